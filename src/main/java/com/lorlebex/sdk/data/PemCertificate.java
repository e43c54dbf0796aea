package com.lorlebex.sdk.data;

import java.io.Serializable;

/**
 * Times are seconds since the epoch, as set in c_2.populateSha1; toString renders a JSON-style
 * object with pem_ keys.
 */
public final class PemCertificate implements Serializable {
    public String issuer;
    public long startTime;
    public String serial;
    public long expireTime;

    @Override
    public final String toString() {
        return "{" +
                "\"pem_issuer\":\"" + issuer + '\"'+
                ",\"pem_serial\":\"" + serial + '\"'+
                ",\"pem_start\":" + startTime +
                ",\"pem_expire\":" + expireTime +
                '}';
    }
}
