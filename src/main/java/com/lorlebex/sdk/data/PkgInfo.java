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

import log.Logger2;

import util.HexUtil;

public final class PkgInfo
{
    public String packagePath;
    public String md5, sha1;
    public String packageName;
    public long packageSize;
    public String packageSource;
    public int versionCode;
    public String versionName;
    public String appName;

    public PkgInfo(String pkgName) {
        packageName = pkgName;
    }

    public final JSONObject toJson(Context ctx)
    {
        JSONObject obj = new JSONObject();

        try {
            obj.put("nm", packageName);
            obj.put("md5", md5);
            obj.put("sz", packageSize);
            obj.put("src", packageSource);
            obj.put("vc", versionCode);
            obj.put("vn", versionName);

            // The certificate SHA-1 is computed only when missing and the package is at most 300
            // MiB; 314,572,800 bytes is exactly 300.0 and still qualifies. Larger packages get "".
            if (sha1 == null || "".equals(sha1)) {
                if ((float) packageSize / 1024 / 1024 <= 300) {
                    // sha1 stays null if the package is not installed or its certificate fails to
                    // parse; org.json's put with a null value removes the cs1 key.
                    populateSha1(ctx, this);
                } else {
                    sha1 = "";
                }
            }

            obj.put("cs1", sha1);

            obj.toString();
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned.
            Logger2.message("toJSON JSONException: ").append(e.getMessage());
        }

        return obj;
    }

    public final String toString() {
        return "PkgInfo{" +
                "pkgName='" + packageName + '\'' +
                ", pkgPath='" + packagePath + '\'' +
                ", md5='" + md5 + '\'' +
                ", pkgSize=" + packageSize +
                ", pkgSource='" + packageSource + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }


    // ------------------------------------------------
    //              CERT RELATED
    // ------------------------------------------------

    public static void populateSha1(Context context, PkgInfo pkgInfo) {

        String pkgName = pkgInfo.packageName;

        ArrayList<PemCertificate> certificates = new ArrayList<PemCertificate>();
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    pkgName,
                    PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return;
            }

            // With several signers each pass overwrites sha1, so the digest of the last
            // certificate is the one kept.
            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                InputStream stream = new ByteArrayInputStream(signatureBytes);
                X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(stream);
                PemCertificate cert = new PemCertificate();
                cert.issuer = x509Cert.getIssuerDN().toString();
                // Validity bounds are stored in seconds, not milliseconds.
                cert.startTime = x509Cert.getNotBefore().getTime() / 1000;
                cert.expireTime = x509Cert.getNotAfter().getTime() / 1000;
                // BigInteger.toString(16) gives lowercase hex without leading zeros.
                cert.serial = x509Cert.getSerialNumber().toString(16);
                certificates.add(cert);


                // The digest covers the whole DER-encoded certificate, not the raw signature
                // bytes.
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(x509Cert.getEncoded());
                byte[] digest = md.digest();
                String mSha1 = HexUtil.toHex(digest);
                pkgInfo.sha1 = mSha1;
                stream.close();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }catch (CertificateException e){
        } catch (Exception e) {
            Logger2.message("populateSha1 Exception: ").append(e.getMessage());
        }
    }

}
