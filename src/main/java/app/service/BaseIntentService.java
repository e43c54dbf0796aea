/*
 * Abstract IntentService base that passes a null worker thread name to the superclass.
 */
package app.service;

import android.app.IntentService;

public abstract class BaseIntentService extends IntentService {

    protected BaseIntentService() {
        super(null);
    }
}
