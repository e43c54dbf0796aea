package app.scancache;

/**
 * One installed APK as the scan sees it; certSha1 is the hex SHA-1 of its signing certificate.
 */
public final class AppScanInfo {
    public String md5;
    public String packageName;
    public String appName;
    public String apkPath;
    public Integer versionCode;
    public String versionName;
    public String certSha1;
    public boolean isSystemApp;
}
