/*
 * Reports how keyword loading ended: a list on success, nothing on failure.
 */
package app.brarono;

import java.util.List;

public interface KeywordsCallback {
    void onSuccess(List list);
    void onFailure();
}
