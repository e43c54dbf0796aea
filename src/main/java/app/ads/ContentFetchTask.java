package app.ads;

import app.ads4.TagMessageBuilder;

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

import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

// Task that loads featured content.
public final class ContentFetchTask implements Callable {

    /**
     * mode is fixed by the constructor: 0, the featured content fetch. call() casts source, tag
     * and target to the types that constructor stored.
     */
    public final int mode;
    public final Object source;
    public final String tag;
    public final Object target;

    /**
     * The third argument lands in target and is appended verbatim to the request URL, right after
     * the skip count.
     */
    public ContentFetchTask(I6.ResourceHolder adList, String name, String url) {
        // Featured content branch: fetch content from the server.
        source = adList; tag = name; target = url; mode = 0;
    }

    @Override
    public final Object call() {
        switch (mode) {
            default: {
                ArrayList ads = new ArrayList();
                Locale defaultLoc = Locale.getDefault();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS", defaultLoc);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String userId = (String) target;
                I6.ResourceHolder list = (I6.ResourceHolder) source;
                String tagVal = tag;
                // A null or "default" tag uses the featured endpoint, and any other tag uses the
                // tag endpoint. skip is the size of list.first, so with 8 items already held the
                // request asks for items 9 to 12 (count=4).
                String adUrl = (tagVal == null || tagVal.equals("default"))
                        ? "https://content-api.example/content/featured?count=4&skip=" + ((ArrayList) list.first).size() + userId
                        : TagMessageBuilder.startUrl("https://content-api.example/articletag?tags=", tagVal, "&count=4&skip=").append(((ArrayList) list.first).size()).append("&eventsource=com.applock.launcher").append(userId).toString();
                Timber.a("Featured Content URL: %s", adUrl);
                HttpRequestBuilder rb = new HttpRequestBuilder();
                rb.url(adUrl);
                rb.method("GET", null);
                HttpRequest request = rb.build();
                HashMap extra = new HashMap();
                try {
                    // This is a synchronous OkHttp call that blocks until the response arrives, so
                    // call() must run off the main thread.
                    HttpResponse response = FirebasePerfOkHttpClient.execute(LauncherApp.httpClient.newCall(request));
                    // Any throwable while reading closes the response before rethrowing, and a
                    // failure from close is attached as suppressed rather than hiding the first
                    // error.
                    try {
                        HttpResponseBody body = response.body;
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
                return new D5.Result2(ads);
            }
        }
    }
}
