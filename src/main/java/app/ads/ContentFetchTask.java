package app.ads;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.util.AnalyticsUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import kotlin.Pair;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

// Task that loads a page of featured content.
public final class ContentFetchTask implements Callable {

    /**
     * mode is fixed by the constructor: 0, the content fetch, which casts source, tag and target to
     * the types the constructor stored.
     */
    public final int mode;
    // mode 0 = featured content.
    public final Object source;
    public final String tag;
    public final Object target;

    /**
     * The third argument lands in target and is appended verbatim to the request URL, right after
     * the skip count.
     */
    public ContentFetchTask(Pair adList, String name, String url) {
        // Featured content branch: fetch content from the server.
        source = adList; tag = name; target = url; mode = 0;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                ArrayList ads = new ArrayList();
                Locale defaultLoc = Locale.getDefault();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS", defaultLoc);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String userId = (String) target;
                Pair list = (Pair) source;
                String tagVal = tag;
                // A null or "default" tag uses the featured endpoint, and any other tag uses the
                // tag endpoint. skip is the size of list.first, so with 8 items already held the
                // request asks for items 9 to 12 (count=4).
                // The stand-in server's base URL, when one runs, replaces the content service's.
                String base = System.getProperty("stub.server.url", "https://content-api.example");
                String adUrl = (tagVal == null || tagVal.equals("default"))
                        ? base + "/content/featured?count=4&skip=" + ((ArrayList) list.getFirst()).size() + userId
                        : new StringBuilder(base + "/articletag?tags=").append(tagVal).append("&count=4&skip=").append(((ArrayList) list.getFirst()).size()).append("&eventsource=com.applock.launcher").append(userId).toString();
                Timber.a("Featured Content URL: %s", adUrl);
                Request.Builder rb = new Request.Builder();
                rb.url(adUrl);
                rb.method("GET", null);
                Request request = rb.build();
                HashMap extra = new HashMap();
                try {
                    // This is a synchronous OkHttp call that blocks until the response arrives, so
                    // call() must run off the main thread.
                    Response response = FirebasePerfOkHttpClient.execute(LauncherApp.httpClient.newCall(request));
                    // Any throwable while reading closes the response before rethrowing, and a
                    // failure from close is attached as suppressed rather than hiding the first
                    // error.
                    try {
                        ResponseBody body = response.body();
                        // A null body throws here and is reported by the outer catch as
                        // adp_content_failure.
                        Objects.requireNonNull(body);
                        // Malformed JSON is reported as a failure. A well-formed object without a
                        // "Content" array just yields no items and sends no event.
                        JSONArray jsonArray = new JSONObject(body.string()).optJSONArray("Content");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // One bad element stops the loop, but items parsed before it stay
                                // in the returned list.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                AdContent ad = new AdContent(obj);
                                sdf.format(new Date());
                                ads.add(ad);
                            }
                        }
                    } catch (Throwable t) {
                        if (response != null) {
                            try { response.close(); }
                            catch (Throwable t2) { t.addSuppressed(t2); }
                        }
                        throw t;
                    }
                    response.close();
                } catch (Exception ex) {
                    extra.put("error", ex.getLocalizedMessage());
                    AnalyticsUtils.trackEventInternal("adp_content_failure", null, extra, false);
                }
                // Always returns a result, which may be empty or partial after a failure.
                return ads;
            }
        }
        return null;
    }
}
