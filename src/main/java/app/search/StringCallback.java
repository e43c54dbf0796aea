/*
 * Callback that receives a single String result through onResult.
 */
package app.search;

public interface StringCallback {
    void onResult(String result);
}
