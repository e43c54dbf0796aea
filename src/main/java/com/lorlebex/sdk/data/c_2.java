/*
 * Holds one package's scan data and turns it into a JSON object with short keys. When f is not yet
 * set, toJSON calls populateSha1, which reads the installed package's signing certificates and
 * stores a hex SHA-1 in f. Packages over 300 MiB skip that lookup and get an empty cs1 instead.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.ScanLog;

import app.codec.HexUtil;

/**
 * One package to scan: a package name, b APK path, c MD5, d size, e installer, f certificate SHA-1,
 * g version code, h version name, i app name.
 */
public final class c_2
{
    public String b;
    public String c, f;
    public String a;
    public long d;
    public String e;
    public int g;
    public String h;
    public String i;

    /**
     * Only the package name is set, so the other fields start as null or 0 until a caller fills
     * them.
     */
    public c_2(String pkgName) {
        a = pkgName;
    }

    public final JSONObject toJSON(Context ctx)
    {
        JSONObject obj = new JSONObject();

        try {
            obj.put("nm", a);
            obj.put("md5", c);
            obj.put("sz", d);
            obj.put("src", e);
            obj.put("vc", g);
            obj.put("vn", h);

            if (f == null || "".equals(f)) {
                // Treats d as bytes and converts to MiB: 314,572,800 bytes is exactly 300.0 and
                // still gets a lookup, while one byte more sets f to "".
                if ((float) d / 1024 / 1024 <= 300) {
                    // f stays null if the package is not installed or its certificate fails to
                    // parse; org.json's put with a null value removes the cs1 key.
                    populateSha1(ctx, this);
                } else {
                    f = "";
                }
            }

            obj.put("cs1", f);

            obj.toString();
        } catch (JSONException e) {
            // A failed put is only logged, so the object is returned holding whatever keys were
            // added before the error.
            ScanLog.message("toJSON JSONException: ").append(e.getMessage());
        }

        return obj;
    }

    /**
     * Leaves out the certificate digest and the version fields.
     */
    public final String toString() {
        return "PkgInfo{" +
                "pkgName='" + a + '\'' +
                ", pkgPath='" + b + '\'' +
                ", md5='" + c + '\'' +
                ", pkgSize=" + d +
                ", pkgSource='" + e + '\'' +
                ", appName='" + i + '\'' +
                '}';
    }


    // ------------------------------------------------
    //              CERT RELATED
    // ------------------------------------------------

    public static void populateSha1(Context context, c_2 pkgInfo) {

        String pkgName = pkgInfo.a;

        ArrayList<PemCertificate> certificates = new ArrayList<PemCertificate>();
        try {
            // One factory is reused to parse every signature of the package.
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkgName,
                    PackageManager.GET_SIGNATURES);
            // Returning here leaves f as it was, so cs1 is omitted from the JSON.
            if (packageInfo == null) {
                return;
            }

            // With several signers each pass overwrites f, so the digest of the last
            // certificate is the one kept.
            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                InputStream stream = new ByteArrayInputStream(signatureBytes);
                X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(stream);
                PemCertificate cert = new PemCertificate();
                cert.issuer = x509Cert.getIssuerDN().toString();
                // Milliseconds become whole seconds by truncation: 1,700,000,000,999 becomes
                // 1,700,000,000.
                cert.startTime = x509Cert.getNotBefore().getTime() / 1000;
                cert.expireTime = x509Cert.getNotAfter().getTime() / 1000;
                // Written in base 16 with no leading zeros, so serial 255 becomes "ff".
                cert.serial = x509Cert.getSerialNumber().toString(16);
                certificates.add(cert);


                // The digest covers the DER encoding returned by getEncoded, not the raw signature
                // bytes.
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(x509Cert.getEncoded());
                byte[] digest = md.digest();
                String mSha1 = HexUtil.toHex(digest);
                pkgInfo.f = mSha1;
                stream.close();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }catch (CertificateException e){
        } catch (Exception e) {
            // Other failures, such as a missing SHA1 algorithm, are logged, and f keeps any digest
            // from an earlier signature.
            ScanLog.message("populateSha1 Exception: ").append(e.getMessage());
        }
    }

}
