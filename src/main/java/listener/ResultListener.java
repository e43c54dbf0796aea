/*
 * Callback interface with one method that receives a PinResult.
 */
package listener;

import pin.PinResult;

public interface ResultListener {
    void onResult(PinResult res);
}
