/*
 * Holds one ad unit read from a server JSON object and reports its impression. The JSON
 * constructor copies the impression and click URLs, the keyword and optional post-tracking
 * metadata. trackImpression then takes one of two paths: it records an analytics failure event
 * when no usable URL exists, or it queues an ImpressionPoster on the shared executor. The poster
 * gets the post-tracking URL, the plain impression URL, the body and clientRequestTime.
 */
package app.ads;

import android.text.TextUtils;

import app.source.UrlSource;
import app.tracking.Trackable;

import com.dravirio.home.SearchUtils;
import com.dravirio.home.util.AnalyticsUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

import timber.log.Timber;

public final class AdImpression implements Trackable, UrlSource, Serializable {
    public String clickUrl;
    public String clientRequestTime;
    public String impressionUrl;
    public String keyword;
    public JSONObject postBody;
    public String postImpressionUrl;
    public Integer adId;
    public boolean notTrends;

    public AdImpression() {
    }

    public AdImpression(JSONObject json) {
        this.adId = null;
        this.notTrends = true;
        json.optInt("AdId");
        this.impressionUrl = json.optString("ImpressionUrl");
        this.clickUrl = json.optString("ClickUrl");
        json.optString("SecondaryImpressionUrl");
        json.optString("SecondaryClickUrl");
        json.optString("FirstClickEventUrl");
        json.optString("PrimaryTag");
        json.optBoolean("ShowCategory");
        json.optString("TagClickUrl");
        json.optString("TagImpressionUrl");
        json.optString("TagToKeywordClickUrl");
        json.optString("TagToKeywordImpressionUrl");
        // notTrends stays true unless Selector equals "trends" in any letter case; a missing
        // Selector reads as "" and keeps it true.
        this.notTrends = !"trends".equalsIgnoreCase(json.optString("Selector", ""));
        String keywordValue = json.optString("Keyword");
        if (!TextUtils.isEmpty(keywordValue)) {
            // replaceAll takes a regex, so the plus is escaped; "cheap+flights" becomes "cheap
            // flights".
            this.keyword = keywordValue.replaceAll("\\+", " ");
        }
        // Guarantees a non-null keyword, using "" when the JSON value is missing or empty.
        if (keyword == null) {
            keyword = "";
        }
        JSONObject trackingMeta = json.optJSONObject("PostTrackingMeta");
        if (trackingMeta != null) {
            // Both stay null when PostTrackingMeta is absent; if the metadata exists without
            // ImpressionURL, optString yields "" and trackImpression then reports the failure
            // event instead of sending.
            this.postBody = trackingMeta.optJSONObject("Body");
            this.postImpressionUrl = trackingMeta.optString("ImpressionURL");
        }
    }

    public final void trackImpression(String eventSource, String eventLocation) {
        try {
            // Report the missing URL instead of sending a request
            if ((postImpressionUrl == null && this.impressionUrl == null) || (postImpressionUrl != null && (postImpressionUrl.equalsIgnoreCase("null") || postImpressionUrl.isEmpty()))) {
                HashMap params = new HashMap();
                params.put("error_message", "Impression url or body is null");
                AnalyticsUtils.trackEventWithOptions("buzz_word_impression_failed", null, 8, params);
            } else {
                // The post happens off the calling thread; if the executor refuses the task, the
                // catch below logs it and nothing is sent.
                SearchUtils.executor.execute(new ImpressionPoster(this.postImpressionUrl, this.impressionUrl, eventSource, eventLocation, this.postBody, this.clientRequestTime));
            }
        } catch (RejectedExecutionException e) {
            Timber.j(e, "error");
        }
    }
}
