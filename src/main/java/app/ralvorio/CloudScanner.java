/*
 * Runs a cloud malware scan of the installed non-system apps. It lists package names, finds each
 * package's APK files and builds per-APK info, either from a SQLite cache or from the package
 * manager. The APKs are processed on a thread pool, and what the tasks return is posted as JSON to
 * a scan endpoint. collectInstalledPackages hands the name list to a ScanRunnable on a new thread;
 * scanInstalledApps, scanBySize and scanWithExecutor fan the work out to TaskRunner tasks, and
 * performRalvoRio verifies the API key, answers from the local verdict cache and posts the rest.
 * Verdicts, errors and cancellation go out as Handler messages through sendMessage, while the
 * volatile cancelled flag set by cancelScan is polled between steps.
 */
package app.ralvorio;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lorlebex.sdk.job.TlJobService;
import com.lorlebex.wifisdk.Utility;

import app.broadcast.EventHandler;
import scan.ScanListener;
import app.codec.HexUtil;
import app.listeners.ScanRunnable;
import app.logging.ScanLog;
import com.dravirio.home.R;
import app.scancache.AppScanInfo;
import app.scancache.CacheOpenHelper;
import app.scancache.ScanCache;
import scandb.ScanCacheDbHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the per-scan state (context, handler, timeouts, host and cancel flag) that every instance
 * method reads. The static helpers reach the same state through the CloudScanner argument they are
 * given.
 */
public final class CloudScanner {
    /**
     * Sent as the "ha" field of every cloud request by putAppInfo. It is static, so all instances
     * share one value, and it must be set before a scan for the field to carry a key.
     */
    public static String apiKey;
    /**
     * Set by scanInstalledApps to the number of APK entries it collected, counting each kept split
     * APK separately, before any hashing starts.
     */
    public int scannedCount;
    /**
     * Receives every message built by sendMessage, so it must be non-null before any scan method
     * runs.
     */
    public EventHandler messageHandler;
    /**
     * Null until performRalvoRio first defaults it to FALSE; cancelScan sets it to TRUE. It is
     * volatile because it is written from the caller's thread and polled by the scan thread
     * between packages, futures and results.
     */
    public volatile Boolean cancelled;
    public Context context;
    public ScanListener scanCallback;
    public int pendingCount;
    /**
     * Must be non-null for the cloud request: performRalvoRio throws ScanException(1) otherwise,
     * which toErrorCode passes through as error code 1.
     */
    public com.lorlebex.sdk.data.d_2 region;
    /**
     * Only checked for null before the request; performRalvoRio then overwrites it with the
     * "host_url" preference, so the request always goes to the stored host.
     */
    public String hostUrl;
    /**
     * Passed, with connectTimeout, both to the key verification connection and to CloudScanClient;
     * HttpURLConnection reads both as milliseconds.
     */
    public int readTimeout;
    public int connectTimeout;
    /**
     * Base URL for each of the three region constants, filled once in the static block below.
     */
    public static final HashMap hostUrls = new HashMap();

    static {
        hostUrls.put(com.lorlebex.sdk.data.d_2.INTL, "https://sla-intl.lorlebex.com/");
        hostUrls.put(com.lorlebex.sdk.data.d_2.CHN, "https://api.luweitech.com/");
        hostUrls.put(com.lorlebex.sdk.data.d_2.BAIDU, "http://queryapi-1431840856.bceapp.com/");
    }

    /**
     * Wraps a type code and payload in a fresh Message and posts it to messageHandler. The type
     * codes 3, 4 and 7 used in this class are passed on unchanged for the handler to interpret.
     */
    public final void sendMessage(int messageType, Serializable data) {
        Message message = new Message();
        message.what = messageType;
        message.obj = data;
        this.messageHandler.sendMessage(message);
    }

    /**
     * Gets verdicts for a list of package entries in three stages: key verification, local verdict
     * cache, then one cloud request for whatever is left. Each verdict is also sent as a type 3
     * message as it is found. Returns null on an empty list or failed verification. It removes
     * cache hits from the caller's list.
     */
    public final ScanResultHolder performRalvoRio(List packages) {
        Context context = this.context;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        int readTimeout = this.readTimeout;
        int connectTimeout = this.connectTimeout;
        // Verification only runs when a network is active and connected; with no
        // ConnectivityManager or no connected network the method goes straight to the cache and
        // cloud stages.
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                int statusCode;
                // retryCount runs 3, 2, 1, 0 before the check at the top sees -1, so up to four
                // attempts are made and status 0 is used once they all throw.
                int retryCount = 3;
                // Verify the API key unless still valid; only attempts that throw are retried
                while (true) {
                    if (retryCount < 0) {
                        statusCode = 0;
                        break;
                    }
                    retryCount--;
                    try {
                        long keyExpire = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", 0).getLong("key_expire", 0L);
                        // key_expire is stored in epoch seconds, and its default of 0 makes the
                        // first scan after install always verify.
                        if (System.currentTimeMillis() / 1000 >= keyExpire) {
                            String str = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", 0).getString("host_url", "https://sla-intl.lorlebex.com/");
                            URL url3 = new URL(str + "verify");
                            url3.toString();
                            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url3.openConnection());
                            Utility.getLorlebexApiKey(context);
                            // Output is enabled before the body is written, as the SDK's Wi-Fi verify does.
                            urlConnection.setDoOutput(true);
                            urlConnection.setRequestMethod("POST");
                            urlConnection.setRequestProperty("Content-Type", "application/json");
                            urlConnection.setRequestProperty("Accept", "application/json");
                            urlConnection.setRequestProperty("X-TL-APIKEY", Utility.getLorlebexApiKey(context));
                            urlConnection.setConnectTimeout(connectTimeout);
                            urlConnection.setReadTimeout(readTimeout);
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("host_pkg_name", context.getPackageName());
                            // Sends the host app's signing certificate SHA-1 so the server can
                            // match the package name against its signer.
                            jSONObject.put("hcs", this.getSignatureSha1());
                            jSONObject.toString();
                            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
                            bufferedWriter.write(jSONObject.toString());
                            bufferedWriter.close();
                            // Reading the response code completes the request; only the 200 branch
                            // updates stored state.
                            statusCode = urlConnection.getResponseCode();
                            if (statusCode == 200) {
                                String cacheControl = urlConnection.getHeaderField("Cache-Control");
                                // The header value is split on "=" and the second part taken as
                                // seconds. For "max-age=3600" at epoch second 1000 the stored
                                // expiry becomes 4600, so no verification runs until that second.
                                if (cacheControl.contains("=")) {
                                    long expiryTimestamp = Integer.valueOf(cacheControl.split("=")[1]).intValue()
                                            + System.currentTimeMillis() / 1000;
                                    SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", 0).edit();
                                    editor.putLong("key_expire", expiryTimestamp);
                                    editor.commit();
                                    // Stored verdicts are dropped on every fresh verification, so
                                    // the cache stage below only returns verdicts obtained under
                                    // the current key period.
                                    ScanCacheDbHelper.openDatabase(context).clearVerdicts();
                                }
                            }
                        } else {
                            // An unexpired key counts as a successful verification without any
                            // network call.
                            statusCode = 200;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                        // Only thrown exceptions lead to another attempt; any response code,
                        // including 403 or 500, reaches the break below and is handled once.
                        continue;
                    }
                    break;
                }
                // A 403 from verification is reported as error code 8 and any other non-200
                // result, including status 0 after four failed attempts, as code 12; both end the
                // scan with null.
                if (statusCode == 403) {
                    this.sendMessage(4, 8);
                    return null;
                }
                if (statusCode != 200) {
                    this.sendMessage(4, 12);
                    return null;
                }
            }
        }
        // An empty list returns null, which scanWithExecutor treats as neither results nor failure
        // and returns its empty list.
        if (packages.size() == 0) {
            return null;
        }
        packages.size();
        packages.size();
        ScanResultHolder scanResultHolder = new ScanResultHolder();
        ArrayList results = new ArrayList();
        ArrayList localMatches = new ArrayList();
        // Answer what the local cache already knows before asking the server
        for (Object item : packages) {
            com.lorlebex.sdk.data.c_2 pkgInfo = (com.lorlebex.sdk.data.c_2) item;
            try {
                com.lorlebex.sdk.data.b_2 scanResult = ScanCacheDbHelper.openDatabase(context).findVerdict(pkgInfo);
                // Cached verdicts with a negative e field are treated as unknown and the package
                // is still sent to the cloud.
                if (scanResult != null && scanResult.e >= 0) {
                    results.add(scanResult);
                    localMatches.add(pkgInfo);
                    this.sendMessage(3, scanResult);
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        // Hits are removed after the loop rather than inside it, because removing from the list
        // during its for-each iteration would throw ConcurrentModificationException.
        if (!localMatches.isEmpty()) {
            for (Object pkgInfo : localMatches) {
                packages.remove(pkgInfo);
            }
        }
        // Local hits alone mark the holder successful, so a later cloud failure still returns
        // these results with success true.
        if (!results.isEmpty()) {
            scanResultHolder.results = results;
            scanResultHolder.success = true;
        }
        results.size();
        packages.size();
        // When every package was answered locally no request is made.
        if (packages.size() == 0) {
            scanResultHolder.success = true;
            return scanResultHolder;
        }
        // Defaulting to FALSE here lets the unboxing checks in the result loop and in
        // scanWithExecutor work when cancelScan was never called.
        if (this.cancelled == null) {
            this.cancelled = Boolean.FALSE;
        }
        ScanResultHolder cloudResult = new ScanResultHolder();
        new ArrayList();
        // The labelled block lets a cancel inside the result loop jump past all database work with
        // cloudResult set to null.
        ralvoRio:
        {
            try {
                if (this.hostUrl == null || this.region == null) {
                    throw new ScanException(1);
                }
                JSONArray packageInfoArray = new JSONArray();
                // Each remaining package contributes its own JSON object to the "pks" array, in
                // list order.
                for (Object item : packages) {
                    packageInfoArray.put(((com.lorlebex.sdk.data.c_2) item).toJSON(context));
                }
                JSONObject requestBody = new JSONObject();
                // The request is assembled as host app fields, then "pks", then device "info",
                // then the optional "exif" block.
                this.putAppInfo(requestBody);
                requestBody.put("pks", packageInfoArray);
                requestBody.getString("pks");
                this.putDeviceInfo(requestBody);
                CloudScanClient scanner = new CloudScanClient(connectTimeout, readTimeout, 0, context);
                // The API version defaults to "5", so with the default host the endpoint is the
                // host URL followed by "v5/virus/scan".
                String apiVersion = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).getString("sdk_info_api_version", "5");
                this.putExtraInfo(requestBody);
                this.hostUrl = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).getString("host_url", "https://sla-intl.lorlebex.com/");
                requestBody.toString();
                List apiResults = scanner.queryScanResults(this.hostUrl + "v" + apiVersion + "/virus/scan", requestBody.toString(), packages);
                // An empty result list is reported as error code 13, the same as no verdicts at
                // all.
                if (!apiResults.isEmpty()) {
                    apiResults.size();
                    // "exif" is only present when putExtraInfo found a value to send; recording
                    // extra_info_sent after a non-empty reply makes later requests filter the
                    // field list down to location names.
                    if (requestBody.has("exif")) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("extra_info_sent", true);
                        editor.commit();
                    }
                    ArrayList malwareResults = new ArrayList();
                    for (Object item : apiResults) {
                        com.lorlebex.sdk.data.b_2 result = (com.lorlebex.sdk.data.b_2) item;
                        // Cancellation is checked before each verdict is reported; on cancel a
                        // type 7 message is sent and no verdict list is returned from the cloud
                        // stage.
                        if (this.cancelled) {
                            this.sendMessage(7, 0);
                            cloudResult = null;
                            break ralvoRio;
                        }
                        // Verdicts whose i field is 1 are collected and stored together through
                        // HexUtil.saveMalwareResults after the loop.
                        if (result.i == 1) {
                            malwareResults.add(result);
                        }
                        // May change the verdict's e and h fields before the verdict is sent as a
                        // message.
                        checkEicarTestFile(result);
                        this.sendMessage(3, result);
                    }
                    if (malwareResults.size() > 0) {
                        HexUtil.saveMalwareResults(context, malwareResults);
                    }
                    long limit = 500;
                    com.facebook.applinks.a_2 appInfoStore = ScanCacheDbHelper.openDatabase(context);
                    ((SQLiteDatabase) appInfoStore.b).execSQL("DROP TRIGGER if exists delete_app_info");
                    // With a limit of 500, an insert that makes 503 rows fires the trigger, the
                    // subquery limit becomes 503 - 500 = 3, and the three rows with the smallest
                    // _id are deleted.
                    String limitStr = String.valueOf(limit);
                    // Keep table_appinfo at no more than the limit, dropping the oldest rows
                    String triggerSql = String.format("CREATE TRIGGER if not exists delete_app_info AFTER INSERT ON table_appinfo WHEN (select count(*) from table_appinfo) > %1$s BEGIN DELETE FROM table_appinfo WHERE table_appinfo._id IN  (SELECT table_appinfo._id FROM table_appinfo ORDER BY table_appinfo._id limit (select count(*) -%1$s from table_appinfo )); END", limitStr);
                    ((SQLiteDatabase) appInfoStore.b).execSQL(triggerSql);
                    // The writable database for the simplifiedapp table is opened lazily here;
                    // cacheScanResult writes through the same primary handle.
                    ScanCache appContainer2 = ScanCache.getDatabase(context);
                    if ((SQLiteDatabase) appContainer2.primary == null) {
                        appContainer2.primary = ((CacheOpenHelper) appContainer2.secondary).getWritableDatabase();
                    }
                    DatabaseUtils.queryNumEntries((SQLiteDatabase) appContainer2.primary, "simplifiedapp");
                    // Only the cloud verdicts are placed here; the merge below joins them with any
                    // local hits.
                    cloudResult.success = true;
                    cloudResult.results = apiResults;
                } else {
                    this.sendMessage(4, 13);
                    cloudResult.success = false;
                    cloudResult.errorCode = 13;
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                // Any failure in building, sending or parsing the request is mapped to a numeric
                // code, sent as a type 4 message and stored on the holder.
                int toErrorCode = toErrorCode(e);
                this.sendMessage(4, toErrorCode);
                cloudResult.success = false;
                cloudResult.errorCode = toErrorCode;
            }
        }
        // Merge rules: cloud verdicts are appended to local hits, or replace the empty holder; a
        // failed cloud holder is returned only when there were no local hits; after a cancel the
        // local holder is returned as is.
        if (cloudResult != null) {
            List cloudResults = (ArrayList) cloudResult.results;
            if (cloudResults != null) {
                cloudResults.size();
                List combinedResults = (ArrayList) scanResultHolder.results;
                if (combinedResults != null) {
                    combinedResults.addAll((ArrayList) cloudResult.results);
                } else {
                    scanResultHolder = cloudResult;
                }
                scanResultHolder.success = true;
            } else if (scanResultHolder.results == null) {
                scanResultHolder = cloudResult;
            }
        }
        return scanResultHolder;
    }

    /**
     * Returns the uppercase-or-lowercase hex form produced by HexUtil.toHex of the SHA-1 over the
     * first signing certificate of the host app, or null when there is no signature or any step
     * throws.
     */
    public final String getSignatureSha1() {
        Context context = this.context;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array read
            // below.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            if (signatures.length > 0) {
                byte[] publicKey = signatures[0].toByteArray();
                InputStream bais = new ByteArrayInputStream(publicKey);
                X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
                cert.getIssuerDN().toString();
                cert.getNotBefore().getTime();
                cert.getNotAfter().getTime();
                cert.getSerialNumber().toString(16);
                MessageDigest md = MessageDigest.getInstance("SHA1");
                // The digest covers the full DER encoding of the certificate, not just its public
                // key, so it matches the certificate fingerprint.
                md.update(cert.getEncoded());
                byte[] digest = md.digest();
                bais.close();
                return HexUtil.toHex(digest);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Splits the apps at 100 MiB (104857600 bytes) and runs smaller APKs first, then larger ones.
     * Each group goes through scanWithExecutor on the same pool with its own cloud request. A
     * group returning null, from cancel or failure, just adds nothing.
     */
    public final ArrayList scanBySize(ThreadPoolExecutor threadPool, ArrayList appInfoList, ScanCache dbHelper, HashMap sizeToPathMap) {
        ArrayList smallFiles = new ArrayList();
        ArrayList largeFiles = new ArrayList();
        for (int i = 0; i < appInfoList.size(); i++) {
            AppScanInfo appInfo = (AppScanInfo) appInfoList.get(i);
            File apkFile = new File(appInfo.apkPath);
            // A file that does not exist reports length 0 and so lands in the small group.
            if (apkFile.length() <= 100 * 1024 * 1024) {
                smallFiles.add(appInfo);
            } else {
                largeFiles.add(appInfo);
            }
        }
        smallFiles.size();
        System.currentTimeMillis();
        ArrayList results = new ArrayList();
        ArrayList smallResults = scanWithExecutor(threadPool, smallFiles, dbHelper, sizeToPathMap);
        if (smallResults != null && smallResults.size() > 0) {
            results.addAll(smallResults);
        }
        System.currentTimeMillis();
        largeFiles.size();
        // If the first pass was cancelled it already shut the pool down, so this pass sends
        // another type 7 message and returns null.
        ArrayList largeResults = scanWithExecutor(threadPool, largeFiles, dbHelper, sizeToPathMap);
        if (largeResults != null && largeResults.size() > 0) {
            results.addAll(largeResults);
        }
        System.currentTimeMillis();
        return results;
    }

    /**
     * Submits one TaskRunner per app, waits for the futures in submission order, and caches each
     * returned package entry. All entries then go to performRalvoRio together. Returns cloud
     * verdicts, an empty list, or null on cancel, shutdown or a failed cloud request.
     */
    public final ArrayList scanWithExecutor(ThreadPoolExecutor threadPool, ArrayList appInfoList, ScanCache dbHelper, HashMap appInfoMap) {
        ArrayList futures = new ArrayList();
        ArrayList localDbPkgInfos = new ArrayList();
        ArrayList localDbResults = new ArrayList();
        for (int i = 0; i < appInfoList.size(); i++) {
            AppScanInfo appInfo = (AppScanInfo) appInfoList.get(i);
            Context context = this.context;
            TaskRunner packageCallable = new TaskRunner(appInfo, 0);
            try {
                // Once the pool is shut down no more tasks are submitted; the method reports a
                // type 7 message and returns null.
                if (!threadPool.isShutdown() && !threadPool.isTerminated()) {
                    File apkFile = new File(appInfo.apkPath);
                    // Both sizes are whole mebibytes after integer division; a 250 MiB APK with
                    // 180 MiB of available memory is skipped, while one equal to free memory is
                    // submitted.
                    long apkSizeMb = apkFile.length() / 1024 / 1024;
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    long freeRam = memoryInfo.availMem / 1024 / 1024;
                    // Skip APKs bigger than the memory currently available
                    if (apkSizeMb > freeRam) {
                        // Skipped apps produce no future and therefore no verdict and no cache
                        // entry.
                        continue;
                    }
                    futures.add(threadPool.submit(packageCallable));
                    continue;
                }
                this.sendMessage(7, 0);
                return null;
            } catch (RejectedExecutionException e) {
                e.getMessage();
            } catch (NullPointerException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        for (int i = 0; i < futures.size(); i++) {
            try {
                Future future = (Future) futures.get(i);
                // Cancel is checked before blocking on each future; shutdownNow interrupts running
                // tasks before the type 7 message is sent.
                if (this.cancelled) {
                    threadPool.shutdownNow();
                    this.sendMessage(7, 0);
                    return null;
                }
                // get blocks until that task finishes; a task that threw surfaces as
                // ExecutionException and is skipped.
                com.lorlebex.sdk.data.c_2 pkgInfo = (com.lorlebex.sdk.data.c_2) future.get();
                if (pkgInfo != null) {
                    localDbPkgInfos.add(pkgInfo);
                    // The APK's info is written to the simplifiedapp cache even if the cloud
                    // request below fails.
                    cacheScanResult(dbHelper, pkgInfo, appInfoMap);
                }
            } catch (InterruptedException e) {
                e.getMessage();
            } catch (ExecutionException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // performRalvoRio may remove entries answered from the verdict cache from localDbPkgInfos.
        ScanResultHolder cloudResult = performRalvoRio(localDbPkgInfos);
        if (cloudResult != null) {
            ArrayList cloudResults = (ArrayList) cloudResult.results;
            if (cloudResults != null) {
                localDbResults.addAll(cloudResults);
                ((ArrayList) cloudResult.results).size();
                return localDbResults;
            }
        }
        // A null holder, from an empty list, failed verification or cancel, falls through to
        // return the empty list rather than null.
        if (cloudResult != null && !cloudResult.success) {
            return null;
        }
        return localDbResults;
    }

    /**
     * Adds an "info" object with locale, model, OS release, security patch and device id, skipping
     * each value that is null. A JSONException inside is swallowed, so whatever was added before
     * it is still attached.
     */
    public final void putDeviceInfo(JSONObject requestBody) throws JSONException {
        JSONObject deviceInfo = new JSONObject();
        Context context = this.context;
        try {
            if (context != null) {
                Objects.toString(context.getResources().getConfiguration().locale);
                Locale locale = context.getResources().getConfiguration().locale;
                if (locale != null) {
                    // The locale is lowercased, so en_US is sent as "en_us"; without a locale the
                    // same "en_us" is used.
                    deviceInfo.put("lc", locale.toString().toLowerCase());
                } else {
                    deviceInfo.put("lc", Locale.US.toString().toLowerCase());
                }
            }
            String model = Build.MODEL;
            if (model != null) {
                deviceInfo.put("mod", model);
            }
            String osVersion = Build.VERSION.RELEASE;
            if (osVersion != null) {
                deviceInfo.put("os", osVersion);
            }
            String securityPatch = Build.VERSION.SECURITY_PATCH;
            if (securityPatch != null) {
                deviceInfo.put("pat", securityPatch);
            }
            if (io.sentry.config.CloudScanDeviceId.get() != null) {
                deviceInfo.put("di", io.sentry.config.CloudScanDeviceId.get());
            }
        } catch (JSONException e) {
        }
        // "info" is always attached, even as an empty object when the context is null and every
        // build value is missing.
        requestBody.put("info", deviceInfo);
    }

    /**
     * Adds an "exif" object built from the comma-separated field names in the "extra_info_field"
     * preference; an empty or missing preference adds nothing.
     */
    public final void putExtraInfo(JSONObject requestBody) throws JSONException {
        Context context = this.context;
        SharedPreferences sharedPref = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
        String extraInfoFields = sharedPref.getString("extra_info_field", "");
        if (TextUtils.isEmpty(extraInfoFields)) {
            return;
        }
        String[] fields = extraInfoFields.split(",");
        ArrayList locationFields = new ArrayList();
        List validFields = locationFields;
        SharedPreferences sharedPref2 = context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
        // Once the extra info was sent, only location fields are sent again
        if (sharedPref2.getBoolean("extra_info_sent", false)) {
            for (int i = 0; i < fields.length; i++) {
                String field = fields[i];
                if (field.equals("longitude") || field.equals("latitude")) {
                    locationFields.add(field);
                }
            }
        } else {
            validFields = Arrays.asList(fields);
        }
        ArrayList extraInfoList = new ArrayList();
        for (int i = 0; i < validFields.size(); i++) {
            String fieldName = (String) validFields.get(i);
            com.lorlebex.sdk.data.ExtraInfoValue valueHolder = null;
            // Only "device_id" produces a value, so after extra_info_sent the filtered list never
            // yields one and "exif" is not added again. For "device_id,latitude" the first request
            // sends only the device id.
            if (fieldName.equals("device_id")) {
                com.lorlebex.sdk.data.ExtraInfoValue deviceId = new com.lorlebex.sdk.data.ExtraInfoValue();
                deviceId.value = io.sentry.config.CloudScanDeviceId.get();
                valueHolder = deviceId;
            }
            if (valueHolder != null) {
                String value = valueHolder.value;
                // Null or empty values are dropped, so a missing device id also leaves "exif" out.
                if (value != null && !value.isEmpty()) {
                    extraInfoList.add(valueHolder);
                }
            }
        }
        if (extraInfoList.size() >= 1) {
            JSONObject exifInfo = new JSONObject();
            for (int j = 0; j < extraInfoList.size(); j++) {
                com.lorlebex.sdk.data.ExtraInfoValue valueHolder = (com.lorlebex.sdk.data.ExtraInfoValue) extraInfoList.get(j);
                // Every kept value is written under the same "di" key, so only the last one
                // remains in the object.
                exifInfo.put("di", valueHolder.value);
            }
            requestBody.put("exif", exifInfo);
            requestBody.getString("exif");
        }
    }

    /**
     * Adds the host app fields: a fixed SDK version string as "sv", the package name as "hpn", the
     * signing certificate hash as "hcs1", the static apiKey as "ha", and version name and code.
     */
    public final void putAppInfo(JSONObject requestBody) throws JSONException {
        requestBody.put("sv", "5.0.5.20220926");
        Context context = this.context;
        String packageName = context.getPackageName();
        requestBody.put("hpn", packageName);
        String signature = this.getSignatureSha1();
        // The certificate hash is only added when getSignatureSha1 succeeded.
        if (signature != null) {
            requestBody.put("hcs1", signature);
        }
        // JSONObject.put with a null value removes the key, so without a set apiKey the request
        // has no "ha" field.
        requestBody.put("ha", apiKey);
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            String packageName2 = context.getPackageName();
            PackageInfo packageInfo = pm.getPackageInfo(packageName2, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        if (versionName != null) {
            requestBody.put("hvn", versionName);
        }
        // A failed package lookup leaves versionCode null and "hvc" is left out, just as
        // versionName controls "hvn".
        Integer versionCode = null;
        try {
            PackageManager pm = context.getPackageManager();
            String packageName2 = context.getPackageName();
            PackageInfo packageInfo = pm.getPackageInfo(packageName2, 0);
            versionCode = Integer.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
        }
        if (versionCode != null) {
            // The version code is sent as a string, for example 42 as "42".
            String codeString = versionCode.toString();
            requestBody.put("hvc", codeString);
        }
    }

    /**
     * Relabels a verdict when the file at its b path contains a fixed byte pattern: e becomes 8
     * and h the test file name. Only verdicts with e at most 7 and a non-empty path are checked.
     */
    public static void checkEicarTestFile(com.lorlebex.sdk.data.b_2 scanResultItem) {
        // The pattern is kept in shifted form and turned back at run time by the loop below,
        // lowercased first so only lowercase letters need shifting.
        String encodedPattern = "z7q!r%@cr[6\\rbz76(r^)9ee)9}$gkect-uvcpfctf-cpvkxktwu-vguv-hkng!$j+j*".toLowerCase();
        StringBuffer patternBuffer = new StringBuffer();
        int stringLength = encodedPattern.length();
        int chunkCount = 0;
        // Shift letters and digits back by two, wrapping within their range
        for (int i5 = 0; i5 < stringLength; i5++) {
            int i = encodedPattern.charAt(i5);
            if (i >= 97 && i <= 122) {
                i -= 2;
                if (i < 97) {
                    i += 26;
                }
            }
            // Digits get the same shift with wrap-around inside 0 to 9.
            if (i >= 48 && i <= 57) {
                i -= 2;
                if (i < 48) {
                    i += 10;
                }
            }
            patternBuffer.append((char) i);
        }
        // The decoded text is uppercased and encoded with the platform default charset before the
        // byte search.
        byte[] patternBytes = patternBuffer.toString().toUpperCase().getBytes();
        // The buffer holds 524288 bytes, so only the first 512 KiB read is searched; a pattern
        // placed beyond that is not found.
        byte[] fileData = new byte[524288];
        if (scanResultItem.e <= 7) {
            String path = scanResultItem.b;
            if (path != null && !path.isEmpty()) {
                try {
                    FileInputStream fis = new FileInputStream(scanResultItem.b);
                    try {
                        // Only the first chunk of the file is searched
                        while (fis.read(fileData) != -1 && chunkCount < 1) {
                            // chunkCount reaches 1 after the first buffer, so the loop ends at the
                            // next check; that check comes after a second read, which consumes
                            // data that is never searched.
                            chunkCount++;
                            if (TaskRunner.indexOfBytes(fileData, patternBytes) > -1) {
                                scanResultItem.e = 8;
                                scanResultItem.h = "EICAR-Test-File (not a virus)";
                                break;
                            }
                        }
                    } finally {
                        // The finally block closes the stream whether or not the pattern was found
                        // or the search threw.
                        fis.close();
                    }
                } catch (IOException ex) {
                    ex.getMessage();
                }
            }
        }
    }

    /**
     * Only sets the flag; running work stops at its next poll, each poll site sending its own type
     * 7 message.
     */
    public final void cancelScan() {
        this.cancelled = Boolean.TRUE;
    }

    /**
     * Builds the list of installed package names other than this app and system apps, then starts
     * a ScanRunnable with that list on a new thread. It returns before any scanning happens.
     */
    public final void collectInstalledPackages(ScanListener scanListener) {
        ArrayList packageNameList = new ArrayList();
        Context context = this.context;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages;
        try {
            // Any exception from the package query is logged and treated as an empty result, which
            // triggers the shell fallback below.
            packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            ScanLog.log("getInstalledPackages failed:").append(e.getMessage());
            packages = null;
        }
        if (packages != null) {
            packages.size();
            for (PackageInfo pi : packages) {
                if (pi.packageName.equals(context.getPackageName())) {
                    continue;
                }
                try {
                    // A package whose applicationInfo cannot be read throws here; it is logged and
                    // left out rather than scanned.
                    if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                } catch (Exception e) {
                    ScanLog.log("Can not find ").append(pi.packageName).append("installed on device");
                    continue;
                }
                packageNameList.add(pi.packageName);
            }
        }
        // Fall back to the package manager shell command when the list is empty
        if (packageNameList.size() == 0) {
            packageNameList = new ArrayList();
            try {
                PackageManager pm2 = context.getPackageManager();
                Runtime runtime = Runtime.getRuntime();
                // Runs the pm shell tool and reads its standard output one line at a time.
                Process process = runtime.exec("pm list package");
                InputStream is = process.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    try {
                        // A line such as "package:com.example.app" yields "com.example.app"; a
                        // line without the prefix throws out of bounds and is skipped by the catch
                        // below.
                        String packageName = line.split("package:", 2)[1];
                        // Names the package manager cannot resolve throw here and are skipped too.
                        PackageInfo packageInfo = pm2.getPackageInfo(packageName, 0);
                        if (packageName.equals(context.getPackageName())) {
                            continue;
                        } else {
                            int flags = packageInfo.applicationInfo.flags;
                            // Flag value 1 is ApplicationInfo.FLAG_SYSTEM, the same filter as in
                            // the first pass.
                            if ((flags & 1) != 0) {
                                continue;
                            } else {
                                packageNameList.add(packageName);
                            }
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            } catch (Exception e) {
                ScanLog.log("getInstalledPackageNameListFromRuntime error2:").append(e.getMessage());
            }
            packageNameList.size();
        }
        ScanRunnable runnable = new ScanRunnable(this, scanListener, 1, packageNameList);
        new Thread(runnable).start();
    }

    /**
     * For each package name, gathers its APK paths, loads per-APK info from the simplifiedapp
     * cache or builds it from PackageInfo, and runs the hashing and cloud scan on a fresh pool.
     * Returns null when cancelled between packages and an empty list when pool setup or scanning
     * throws.
     */
    public static ArrayList scanInstalledApps(CloudScanner cloudScanner, ArrayList packageNameList) {
        ArrayList results = new ArrayList();
        Context context = cloudScanner.context;
        PackageManager pm = context.getPackageManager();
        // Only apps built from the package manager are put in this map; cacheScanResult uses it to
        // write them to the cache once hashed.
        HashMap apkFileNameToAppInfoMap = new HashMap();
        ScanCache appContainer = ScanCache.getDatabase(context);
        ArrayList cachedApps = new ArrayList();
        Iterator<String> it = packageNameList.iterator();
        PackageInfo packageInfo = null;
        // Becomes 1 once any APK had to be built from PackageInfo, which switches the run to the
        // size-split path.
        int i = 0;
        while (it.hasNext()) {
            String str = it.next();
            // Cancel is checked once per package name before any file work.
            if (cloudScanner.cancelled) {
                cloudScanner.sendMessage(7, 0);
                return null;
            }
            ArrayList apkPaths = new ArrayList();
            try {
                try {
                    packageInfo = pm.getPackageInfo(str, PackageManager.GET_SIGNATURES);
                } catch (PackageManager.NameNotFoundException ex) {
                    // Packages uninstalled since the list was built are skipped.
                    continue;
                }
                String baseApkPath = packageInfo.applicationInfo.publicSourceDir;
                File baseApkFile = new File(baseApkPath);
                String apkDir = baseApkFile.getParent();
                File dir = new File(apkDir);
                // listFiles returns null when the directory cannot be listed; then only the base
                // APK is used, and only if it exists and ends in ".apk".
                File[] apkFiles = dir.listFiles();
                String[] languages = context.getResources().getStringArray(R.array.languages);
                if (apkFiles == null) {
                    dir.toString();
                    if (!baseApkFile.exists() || !baseApkPath.endsWith(".apk")) {
                        continue;
                    }
                    apkPaths.add(baseApkPath);
                } else {
                    // Collect the APKs of the package, leaving out density and language splits
                    for (int i4 = 0; i4 < apkFiles.length; i4++) {
                        File apkFile = apkFiles[i4];
                        String apkExtension = ".apk";
                        // Density split APKs, whose names contain "dpi.apk", are left out.
                        if (apkFile.getName().endsWith(apkExtension) && !apkFile.getName().contains("dpi.apk")) {
                            boolean isLanguageSplit = false;
                            for (int i2 = 0; i2 < languages.length; i2++) {
                                String language = languages[i2];
                                StringBuilder languageExtensionBuilder = new StringBuilder();
                                languageExtensionBuilder.append(".");
                                languageExtensionBuilder.append(language);
                                languageExtensionBuilder.append(apkExtension);
                                String languageExtension = languageExtensionBuilder.toString();
                                // A name containing "." + language + ".apk" is a language split;
                                // if the array held "fr", "split_config.fr.apk" would be left out.
                                if (apkFile.getName().contains(languageExtension)) {
                                    apkFile.getName();
                                    isLanguageSplit = true;
                                    break;
                                }
                            }
                            if (!isLanguageSplit) {
                                apkPaths.add(apkDir + "/" + apkFile.getName());
                            }
                        } else {
                            apkFile.getName();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
            Iterator apkPathIterator = apkPaths.iterator();
            while (apkPathIterator.hasNext()) {
                String apkPath = (String) apkPathIterator.next();
                // The cache is keyed by APK path, so each split APK has its own entry.
                String packageInfoFromCache = appContainer.getPackageInfoFromCache(apkPath);
                AppScanInfo cachedAppInfo = null;
                if (!TextUtils.isEmpty(packageInfoFromCache)) {
                    AppScanInfo appInfoFromCache = new AppScanInfo();
                    cachedAppInfo = appInfoFromCache;
                    try {
                        JSONObject appInfoJson = new JSONObject(packageInfoFromCache);
                        // Keys stored as JSON null become Java null fields.
                        String md5 = appInfoJson.isNull("md5") ? null : appInfoJson.getString("md5");
                        String pkgName = appInfoJson.isNull("packageName") ? null : appInfoJson.getString("packageName");
                        String version = appInfoJson.isNull("versionName") ? null : appInfoJson.getString("versionName");
                        String appName = appInfoJson.isNull("appName") ? null : appInfoJson.getString("appName");
                        Integer versionCode = appInfoJson.isNull("versionCode") ? null : appInfoJson.getInt("versionCode");
                        String certificate = appInfoJson.isNull("certSha1") ? null : appInfoJson.getString("certSha1");
                        appInfoFromCache.md5 = md5;
                        appInfoFromCache.packageName = pkgName;
                        appInfoFromCache.appName = appName;
                        appInfoFromCache.apkPath = apkPath;
                        appInfoFromCache.versionCode = versionCode;
                        appInfoFromCache.versionName = version;
                        appInfoFromCache.certSha1 = certificate;
                    } catch (JSONException ex) {
                        ex.getMessage();
                    }
                }
                // Built from PackageInfo; every APK path of one package gets the same name,
                // version and certificate hash.
                if (cachedAppInfo == null) {
                    String appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
                    // Only the first signer's certificate is hashed.
                    byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
                    String certificateSha1;
                    try {
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
                        X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(signatureBytes));
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                        messageDigest.update(x509Certificate.getEncoded());
                        certificateSha1 = HexUtil.toHex(messageDigest.digest());
                    } catch (CertificateException ex) {
                        ScanLog.log("populateApkCertificate certificate error ").append(ex.getMessage());
                        // A certificate that cannot be parsed or hashed is stored as an empty
                        // string, not null.
                        certificateSha1 = "";
                    } catch (Exception ex) {
                        ScanLog.log("populateApkCertificate Exception: ").append(ex.getMessage());
                        certificateSha1 = "";
                    }
                    boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    int versionCode = packageInfo.versionCode;
                    String versionName = packageInfo.versionName;
                    String pkgName = packageInfo.packageName;
                    AppScanInfo appInfoFromPackage = new AppScanInfo();
                    appInfoFromPackage.isSystemApp = isSystemApp;
                    appInfoFromPackage.versionCode = versionCode;
                    appInfoFromPackage.versionName = versionName;
                    appInfoFromPackage.apkPath = apkPath;
                    appInfoFromPackage.appName = appName;
                    appInfoFromPackage.packageName = pkgName;
                    appInfoFromPackage.certSha1 = certificateSha1;
                    apkFileNameToAppInfoMap.put(apkPath, appInfoFromPackage);
                    i = 1;
                    cachedAppInfo = appInfoFromPackage;
                }
                cachedAppInfo.toString();
                cachedApps.add(cachedAppInfo);
            }
        }
        // Counts APK entries, not packages; a package with a base APK and two feature splits adds
        // three.
        cloudScanner.scannedCount = cachedApps.size();
        try {
            int availableProcessorCount = Runtime.getRuntime().availableProcessors();
            TimeUnit timeoutUnit = TimeUnit.SECONDS;
            // With 4 processors the pool has 5 core and 9 maximum threads; with an unbounded
            // LinkedBlockingQueue it never grows past the core size.
            ThreadPoolExecutor threadPool = new ThreadPoolExecutor(availableProcessorCount + 1, availableProcessorCount * 2 + 1, 5L, timeoutUnit, new LinkedBlockingQueue<Runnable>());
            // Apps not found in the cache are scanned in two passes by APK size
            if (i != 0) {
                results = cloudScanner.scanBySize(threadPool, cachedApps, appContainer, apkFileNameToAppInfoMap);
            } else {
                results = cloudScanner.scanWithExecutor(threadPool, cachedApps, appContainer, apkFileNameToAppInfoMap);
            }
            try {
                // shutdown lets queued tasks finish but refuses new ones.
                threadPool.shutdown();
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e) {
            // Any exception leaves results as the empty list created at the start.
            e.getMessage();
        }
        return results;
    }

    /**
     * Writes an APK's info into the simplifiedapp table after hashing, using the c_2 entry's b
     * field as the path and c field as the MD5. It only writes when the path has no cache row and
     * a matching entry exists in the map from scanInstalledApps.
     */
    public static void cacheScanResult(ScanCache appContainer, com.lorlebex.sdk.data.c_2 pkgInfo, HashMap apkFileNameToAppInfoMap) {
        if (appContainer.getPackageInfoFromCache(pkgInfo.b) == null) {
            AppScanInfo appInfo = null;
            String path = pkgInfo.b;
            Iterator hashMapIterator = apkFileNameToAppInfoMap.entrySet().iterator();
            while (hashMapIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) hashMapIterator.next();
                // Paths are matched ignoring case by a linear scan over every map entry.
                if (((String) entry.getKey()).equalsIgnoreCase(path)) {
                    Objects.toString(entry.getValue());
                    appInfo = (AppScanInfo) entry.getValue();
                    break;
                }
            }
            if (appInfo != null) {
                appInfo.md5 = pkgInfo.c;
                String packagePath2 = pkgInfo.b;
                JSONObject appJson = new JSONObject();
                try {
                    appJson.put("isSystemAp", appInfo.isSystemApp);
                    appJson.put("packageName", appInfo.packageName);
                    appJson.put("appName", appInfo.appName);
                    appJson.put("md5", appInfo.md5);
                    appJson.put("versionCode", appInfo.versionCode);
                    appJson.put("versionName", appInfo.versionName);
                    appJson.put("apkPath", appInfo.apkPath);
                    appJson.put("certSha1", appInfo.certSha1);
                    appJson.toString();
                } catch (JSONException jsonException) {
                    ScanLog.log("toJSON JSONException: ").append(jsonException.getMessage());
                }
                // A failed put leaves earlier keys in the object, and the partial JSON is still
                // stored.
                String jsonString = appJson.toString();
                File packageFile = new File(packagePath2);
                // lastModified is 0 for a missing file, stored as the string "0".
                long lastModified = packageFile.lastModified();
                String lastModifiedStr = Long.toString(lastModified);
                ContentValues values = new ContentValues();
                values.put("apk_path", packagePath2);
                values.put("last_updated", lastModifiedStr);
                values.put("pkginfo", jsonString);
                try {
                    SQLiteDatabase sqliteDb = (SQLiteDatabase) appContainer.primary;
                    // CONFLICT_REPLACE overwrites any row with the same key instead of failing.
                    sqliteDb.insertWithOnConflict("simplifiedapp", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (SQLiteDatabaseLockedException e) {
                    ScanLog.log("insertSimplifiedApp SQLiteDatabaseLockedException: ").append(e.getMessage());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Maps a scan failure to a numeric code. HTTP errors: 403 becomes 8, 406 becomes 2, 502 and
     * 504 become 9, and other codes pass through unchanged. JSON errors give 4, unknown host 6,
     * socket timeout 7, other I/O 5, and anything else 0.
     */
    public static int toErrorCode(Exception exception) {
        int errorCode;
        if (exception instanceof ScanException) {
            StringBuilder errorLog = ScanLog.log("========== HTTP_REQUEST_EXCEPTION: ");
            ScanException httpException = (ScanException) exception;
            errorLog.append(httpException.errorCode).append(" ========");
            errorCode = httpException.errorCode;
            if (errorCode == 403) {
                errorCode = 8;
            } else if (errorCode == 406) {
                errorCode = 2;
            } else if (errorCode == 504 || errorCode == 502) {
                errorCode = 9;
            }
            ScanLog.log("handleExceptions HttpRequestException: ").append(exception.getMessage());
        } else if (exception instanceof JSONException) {
            exception.getMessage();
            errorCode = 4;
        } else if (exception instanceof UnknownHostException) {
            exception.getMessage();
            errorCode = 6;
        } else if (exception instanceof SocketTimeoutException) {
            exception.getMessage();
            errorCode = 7;
        } else if (exception instanceof IOException) {
            exception.printStackTrace();
            exception.getMessage();
            errorCode = 5;
        } else {
            exception.printStackTrace();
            exception.getMessage();
            errorCode = 0;
        }
        return errorCode;
    }


    /**
     * Returns the MD5 of the whole file as 32 uppercase hex digits, or null if MD5 is unavailable
     * or the file cannot be opened. A read error becomes a RuntimeException.
     */
    public static String md5Hex(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignore) {
            return null;
        }

        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }

        byte[] buffer = new byte[8192];
        try {
            int len;
            // Reads in 8 KiB blocks until end of file.
            while ((len = inputStream.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            byte[] mdbytes = digest.digest();
            BigInteger bigInt = new BigInteger(1, mdbytes);
            // BigInteger drops leading zeros, so the string is left-padded back to 32 digits; a
            // digest whose hex is "abc" becomes 29 zeros followed by "ABC".
            return String.format("%32s", bigInt.toString(16)).replace(' ', '0').toUpperCase(Locale.US);
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                // The stream is closed on both the normal and the error path; a close failure is
                // ignored.
                inputStream.close();
            } catch (IOException ex) {
                ex.toString();
            }
        }
    }

    /**
     * Schedules TlJobService as periodic job 1, but only when the device currently reports more
     * than 1024 MiB of available memory. Otherwise nothing is scheduled or changed.
     */
    public static void schedulePeriodicScan(CloudScanner cloudScanner) {
        Context context = cloudScanner.context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Only schedule when more than 1 GB of memory is available
        if (memoryInfo.availMem / 1024L / 1024L > 1024L) {
            ComponentName componentName = new ComponentName(context, TlJobService.class);
            // The job needs an unmetered network and charging and repeats every 10800000 ms, which
            // is three hours. Scheduling with the same job id replaces an earlier job with that
            // id.
            JobInfo jobInfo = new JobInfo.Builder(1, componentName).setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED).setRequiresCharging(true)
                    .setPeriodic(10800000L).build();
            ((JobScheduler) context.getSystemService("jobscheduler")).schedule(jobInfo);
        }
    }

}
