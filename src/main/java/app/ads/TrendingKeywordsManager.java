/*
 * Holds the trending-keyword settings and colour palettes that SearchBuzzResponseHandler fills,
 * and darkens an ad's colour when it is too bright to read.
 */
package app.ads;

import android.graphics.Color;

import I1.AdType;

import da.AdsProvider;

import java.util.ArrayList;

public final class TrendingKeywordsManager {

    public KeywordsHolder holder;
    public AdType imageCache;
    public AdEndpoint eventSink;
    public AdsProvider adsProvider;
    public ArrayList ads;

    public String trendingCategory;
    public boolean colorize;
    public boolean reorder;
    public int termCount;
    public String clickUrl;
    public String secondaryClickUrl;
    public String impressionUrl;
    public String secondaryImpressionUrl;
    public String[] organicColors;
    public String[] sponsoredColors;
    public String label;

    public static void ensureReadableColor(TrendingKeywordsManager manager, AdImpression ad) {
        int red = Color.red(ad.adId);
        int green = Color.green(ad.adId);
        int blue = Color.blue(ad.adId);

        // Luma weighs the channels by perceived brightness into 0..1, and anything above 0.6 is
        // replaced. White gives 1.0 and is replaced, while pure red gives 0.299 and is kept.
        double luma = ((0.299 * red + 0.587 * green + 0.114 * blue) / 255.0);
        if (1.0 - luma < 0.4) {
            // Bright colour: the dark text colour is applied instead.
            ad.adId = Color.parseColor("#222222");
        }
    }
}
