/*
 * Sends one ad impression report over HTTP as a Runnable, so the network call runs on whichever
 * thread executes it. The constructor captures the two URLs, the event labels, an optional JSON
 * body and the request time. run first checks the URL stored in postUrl. It then POSTs the body to
 * the URL in getUrl, or sends a GET to postUrl, and both carry the same query parameters with a
 * fresh UTC impression timestamp. Failures are only logged, and on success the response is closed.
 */
package app.ads;

import android.net.Uri;


import com.dravirio.home.LauncherApp;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

public final class ImpressionPoster implements Runnable {
    public final SimpleDateFormat dateFormat;
    public final String eventLocation;
    public final String eventSource;
    public final String getUrl;
    public final JSONObject body;
    public final String postUrl;
    public final String requestTime;

    public ImpressionPoster(String getUrl, String postUrl, String eventSource,
                            String eventLocation, JSONObject postBody,
                            String requestTime) {
        // AdImpression passes its post-tracking URL here and its plain impression URL as postUrl,
        // so the POST goes to getUrl and the GET to postUrl.
        this.getUrl         = getUrl;
        this.postUrl        = postUrl;
        this.eventSource    = eventSource;
        this.eventLocation  = eventLocation;
        this.body           = postBody;
        this.requestTime    = requestTime;
        // Six S letters pad the milliseconds to six digits, so 12:30:05.045 UTC formats as
        // 12:30:05.000045; each poster builds its own formatter.
        this.dateFormat     = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSSSSS", Locale.US);
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void run() {
        // Nothing is sent unless this URL is well formed
        try {
            // new URL(null) also throws, so a null postUrl ends the run here even when the POST
            // branch could have used getUrl.
            new URL(postUrl).toURI();
        } catch (Exception exc) {
            return;
        }

        String eventSource = this.eventSource;
        String eventLocation = this.eventLocation;
        JSONObject json = this.body;
        String getUrl = this.getUrl;

        Response response;
        // With a tracking body the impression is posted, otherwise it falls back to a GET
        if (json != null && getUrl != null) {
            // EventSource and EventLocation come from the caller, DesignType is always empty,
            // ClientRequestTime echoes the stored time and ClientImpressionTime is the moment of
            // sending.
            Uri impressionUri = Uri.parse(getUrl).buildUpon().
                    appendQueryParameter("EventSource", eventSource).
                    appendQueryParameter("EventLocation", eventLocation).
                    appendQueryParameter("DesignType", "").
                    appendQueryParameter("ClientRequestTime", requestTime).
                    appendQueryParameter("ClientImpressionTime", dateFormat.format(new Date())).build();

            Timber.a("buzzword impression -> %s", new Object[]{impressionUri});

            MediaType mediaType = MediaType.get("application/json");

            // The body is sent as the JSON object's string form.
            RequestBody requestBody = RequestBody.create(json.toString(), mediaType);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(impressionUri.toString());
            requestBuilder.post(requestBody);

            Request request = requestBuilder.build();
            try {

                OkHttpClient client = LauncherApp.httpClient;
                Call call = client.newCall(request);
                // Runs synchronously, so run blocks until the server answers or the call throws.
                response = FirebasePerfOkHttpClient.execute(call);
                if(response == null) return;
            } catch (Exception e) {
                Timber.j(e, "POST impression failed");
                return;
            }
            // Closing releases the connection; the response content is never read.
            response.close();
            return;
        }

        String url = postUrl;
        if (url != null) {
            Uri getUri = Uri.parse(url).buildUpon().
                    appendQueryParameter("EventSource", eventSource).
                    appendQueryParameter("EventLocation", eventLocation).
                    appendQueryParameter("DesignType", "").
                    appendQueryParameter("ClientRequestTime", requestTime).
                    appendQueryParameter("ClientImpressionTime", dateFormat.format(new Date())).build();
            Request.Builder getRequestBuilder = new Request.Builder();
            getRequestBuilder.url(getUri.toString());
            // A plain GET with no body, carrying the same encoded query values as the POST branch.
            getRequestBuilder.method("GET", null);
            Request getRequest = getRequestBuilder.build();
            try {
                OkHttpClient getClient = LauncherApp.httpClient;
                Call getCall = getClient.newCall(getRequest);
                response = FirebasePerfOkHttpClient.execute(getCall);
                if(response == null) return;
            } catch (Exception e) {
                Timber.j(e, "GET impression failed");
                return;
            }
            response.close();
            return;
        }
    }
}
