// Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk): NativeAd, its assets as plain values.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.drawable.Drawable;

public final class NativeAd {
    public enum NativeAdType { NATIVE }

    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public static final class MediaContent {
        public boolean getHasVideoContent() {
            return false;
        }
    }

    private final MediaContent mediaContent = new MediaContent();

    private NativeAd() {
    }

    public String getHeadline() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public Image getImage() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }
}
