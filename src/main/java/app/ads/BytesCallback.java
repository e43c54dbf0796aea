/*
 * Passes a response code to its superclass and overrides both byte callbacks with empty bodies, so
 * the bytes and errors they receive are discarded.
 */
package app.ads;

import androidx.recyclerview.widget.E_2;

public final class BytesCallback extends E_2 {

    public BytesCallback(int responseCode) {
        super(responseCode);
    }

    @Override
    public final void j(byte[] bytes) {
    }

    @Override
    public final void i(byte[] bytes, Throwable error) {
    }
}
