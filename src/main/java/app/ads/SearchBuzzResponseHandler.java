/*
 * Handles the raw bytes of a response that carries trending search settings and ads. On success, j
 * decodes the bytes as UTF-8 and copies any SearchBuzz settings onto the TrendingKeywordsManager
 * held as the source of the injected ShieldDatabaseCallable. It then turns each Ads entry into a
 * coloured AdImpression, tags its URLs with the colour and appends it to the shared list. On
 * error, i hands the decoded bytes and the Throwable to a TaskRunnable on the main thread.
 */
package app.ads;

import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;

import androidx.recyclerview.widget.E_2;

import app.dao.ShieldDatabaseCallable;

import A.MessageFormatter;

import com.dravirio.home.LauncherApp;
import com.dravirio.home.util.AnalyticsUtils;

import i6.ScanListener;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public final class SearchBuzzResponseHandler extends E_2 {
    /**
     * Its source must be a TrendingKeywordsManager. j casts it, and a ClassCastException ends up
     * in j's catch as an analytics event.
     */
    public final ShieldDatabaseCallable trendingHolder;
    /**
     * This list is shared with the caller and appended to in place. Nothing here clears it, so ads
     * from repeated responses accumulate.
     */
    public final ArrayList ads;
    public final SimpleDateFormat dateFormat;

    public SearchBuzzResponseHandler(ShieldDatabaseCallable callable, SimpleDateFormat simpleDateFormat, ArrayList arrayList) {
        super(2);
        this.trendingHolder = callable;
        this.dateFormat = simpleDateFormat;
        this.ads = arrayList;
    }

    /**
     * Returns null when responseBytes is null, or when charsetName is unsupported (that case is
     * logged). Otherwise it returns the text without one leading U+FEFF, so U+FEFF followed by {}
     * comes back as {}.
     */
    public static String decodeResponse(String charsetName, byte[] responseBytes) {
        try {
            String response = responseBytes == null ? null : new String(responseBytes, charsetName);
            // Strip a leading byte order mark.
            if (response != null && response.startsWith("\uFEFF")) {
                return response.substring(1);
            }
            return response;
        } catch (UnsupportedEncodingException e) {
            ScanListener.logError("TextHttpRH", "Encoding response into string failed", e);
            return null;
        }
    }

    @Override
    public final void i(byte[] responseBytes, Throwable error) {
        // A null body decodes to null, so the log line and the runnable receive null rather than
        // text.
        String rawJsonResponse = decodeResponse("UTF-8", responseBytes);
        Timber.a(MessageFormatter.concat("FAIL! With Response: ", rawJsonResponse));

        // this just posts to the ui/main thread
        Handler uiHandler = new Handler(LauncherApp.instance.getMainLooper());
        Runnable runnable = new TaskRunnable(0, error, rawJsonResponse);
        uiHandler.post(runnable);
    }

    @Override
    public final void j(byte[] responseBytes) {
        String rawJsonResponse = decodeResponse("UTF-8", responseBytes);
        try {
            JSONObject respObj = new JSONObject(rawJsonResponse);
            JSONObject searchBuzz = respObj.optJSONObject("SearchBuzz");

            // A missing SearchBuzz object leaves every setting as it was, and ads are still parsed
            // below.
            if (searchBuzz != null) {
                TrendingKeywordsManager settings = (TrendingKeywordsManager) trendingHolder.source;
                // Each optX call falls back to the current value, so a key absent from this
                // response keeps the previous setting.
                settings.trendingCategory = searchBuzz.optString("TrendingCategory", settings.trendingCategory);
                settings.colorize = searchBuzz.optBoolean("Colorize", settings.colorize);
                settings.reorder = searchBuzz.optBoolean("Reorder", settings.reorder);
                settings.termCount = searchBuzz.optInt("TermCount", settings.termCount);
                // The literal text "null" means no URL.
                settings.clickUrl = searchBuzz.optString("ClickUrl", settings.clickUrl);
                // The literal "null" is cleared after assignment, so it also wipes a URL set by an
                // earlier response.
                if ("null".equals(settings.clickUrl)) {
                    settings.clickUrl = null;
                }
                settings.secondaryClickUrl = searchBuzz.optString("SecondaryClickUrl", settings.secondaryClickUrl);
                if ("null".equals(settings.secondaryClickUrl)) {
                    settings.secondaryClickUrl = null;
                }
                settings.impressionUrl = searchBuzz.optString("ImpressionUrl", settings.impressionUrl);
                if ("null".equals(settings.impressionUrl)) {
                    settings.impressionUrl = null;
                }
                settings.secondaryImpressionUrl = searchBuzz.optString("SecondaryImpressionUrl", settings.secondaryImpressionUrl);
                if ("null".equals(settings.secondaryImpressionUrl)) {
                    settings.secondaryImpressionUrl = null;
                }
                JSONArray organic = searchBuzz.optJSONArray("OrganicColors");
                // An empty or missing array keeps the previous colours. A non-empty one replaces
                // them all, so going from 5 colours to 2 leaves no stale entries.
                if (organic != null && organic.length() != 0) {
                    settings.organicColors = new String[organic.length()];
                    for (int i = 0; i < organic.length(); i++) {
                        settings.organicColors[i] = organic.getString(i);
                    }
                }
                JSONArray sponsored = searchBuzz.optJSONArray("SponsoredColors");
                if (sponsored != null && sponsored.length() != 0) {
                    settings.sponsoredColors = new String[sponsored.length()];
                    for (int i = 0; i < sponsored.length(); i++) {
                        settings.sponsoredColors[i] = sponsored.getString(i);
                    }
                }
            }

            TrendingKeywordsManager holder = (TrendingKeywordsManager) trendingHolder.source;
            JSONArray adArray = respObj.optJSONArray("Ads");
            if (adArray != null) {
                for (int i = 0; i < adArray.length(); i++) {
                    JSONObject jsonAd = adArray.getJSONObject(i);
                    AdImpression ad = new AdImpression(jsonAd);

                    if (holder.colorize) {
                        // Sponsored colours go only to ads with notTrends set. Such an ad falls
                        // back to the organic palette when no sponsored colours are held.
                        if (ad.notTrends && holder.sponsoredColors != null && holder.sponsoredColors.length != 0) {
                            // Colours cycle by the ad's position in the whole Ads array, not by
                            // its count within its kind: with 3 colours, the ad at index 4 gets
                            // colour 1.
                            String colorHexString = holder.sponsoredColors[i % holder.sponsoredColors.length];
                            try {
                                // If parsing fails, the error is logged and the ad keeps the adId
                                // it was constructed with, never checked for readability.
                                ad.adId = Color.parseColor(colorHexString);
                                TrendingKeywordsManager.ensureReadableColor(holder, ad);
                            } catch (Exception e) {
                                Timber.h(e, "TrendingKeywordsManager: invalid sponsored color");
                            }
                        } else if (holder.organicColors != null && holder.organicColors.length != 0) {
                            String colorHexString = holder.organicColors[i % holder.organicColors.length];
                            try {
                                ad.adId = Color.parseColor(colorHexString);
                                TrendingKeywordsManager.ensureReadableColor(holder, ad);
                            } catch (Exception e) {
                                Timber.h(e, "TrendingKeywordsManager: invalid organic color");
                            }
                        }
                    }

                    Integer color = ad.adId;
                    String colorHexString;
                    // The ARGB int becomes lowercase hex with no #, so 0xFF222222 gives ff222222.
                    // An uncoloured ad sends the literal text null.
                    if (color != null) {
                        colorHexString = Integer.toHexString(color);
                    } else {
                        colorHexString = "null";
                    }
                    ad.impressionUrl = Uri.parse(ad.impressionUrl).buildUpon()
                            .appendQueryParameter("color", colorHexString)
                            .toString();
                    ad.clickUrl = Uri.parse(ad.clickUrl).buildUpon()
                            .appendQueryParameter("color", colorHexString)
                            .toString();
                    ad.clientRequestTime = dateFormat.format(new Date());
                    ads.add(ad);
                }
            }
        } catch (Exception e) {
            // Any failure abandons the remaining ads, but those already added stay in the list.
            Timber.j(e, "error");
            HashMap extras = new HashMap();
            extras.put("error", e.getMessage());
            AnalyticsUtils.trackEventInternal("adp_buzz_failure", null, extras, false);
        }
    }
}
