/*
 * Handles the install-referrer broadcast: when the action matches and a referrer extra is present,
 * it URL-decodes the referrer and extracts the placement, pbid and subid parameter values. Each
 * value is stored in shared preferences only when that key is not stored yet, so the first value
 * seen is kept. Finding pbid or subid also logs analytics events, and pbid is sent to Firebase
 * Analytics as a pubid_conversion event. An analytics event is logged for every broadcast
 * received, whether it matches or not.
 */
package com.dravirio.home.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravirio.home.util.AnalyticsUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public class TrackingReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AnalyticsUtils.trackEvent("tracking_receiver_fired");
        Timber.a("Tracking: Intent received");
        String referrer = intent.getStringExtra("referrer");
        // Ensure this is INSTALL_REFERRER intent with valid data
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) &&
                !TextUtils.isEmpty(referrer)) {
            AnalyticsUtils.trackEvent("tracking_receiver_referrer_found");
            SharedPreferences preferences = PreferenceUtils.getPreferences(context);
            // Decode the referrer parameter of the intent
            String referrerUrl = null;
            try {
                // The referrer arrives URL-encoded, so it is decoded before the key=value pairs
                // are searched.
                referrerUrl = URLDecoder.decode(referrer, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected; if it ran, referrerUrl would stay null and parsing would be skipped.
                Timber.j(e, "Tracking: UTF-8 decode failed");
            }
            if (referrerUrl != null) {
                /* Parse out the placement */
                if (referrerUrl.lastIndexOf("placement=") >= 0) {
                    try {
                        // lastIndexOf means a repeated key uses its last occurrence; the value
                        // runs from after the equals sign to the next ampersand or the end, so
                        // "a=1&placement=top&b=2" yields "top".
                        int placement = referrerUrl.lastIndexOf("placement=") + "placement=".length();
                        String finalPlacement = referrerUrl.substring(placement);
                        int mid2 = finalPlacement.indexOf("&");
                        if (mid2 >= 0) {
                            finalPlacement = finalPlacement.substring(0, mid2);
                        }
                        Timber.c("Tracking: placement: " + finalPlacement);
                        // The contains check keeps any value stored earlier; apply writes the
                        // change asynchronously.
                        if (!preferences.contains("placement")) {
                            preferences.edit().putString("placement", finalPlacement).apply();
                        }
                    } catch (Exception e) {
                        Timber.e(e, "Error parsing placement from referrer");
                    }
                } else {
                    Timber.c("Tracking: No pbid found on Campaign Referral");
                }
                /* Look for the pbid and capture it if found */
                if (referrerUrl.lastIndexOf("pbid=") >= 0) {
                    int mid = referrerUrl.lastIndexOf("pbid=") + "pbid=".length();
                    String finalPubid = referrerUrl.substring(mid);
                    int mid2 = finalPubid.indexOf("&");
                    if (mid2 >= 0) {
                        finalPubid = finalPubid.substring(0, mid2);
                    }
                    Timber.c("Tracking: pbid: " + finalPubid);
                    if (!preferences.contains("pbid")) {
                        preferences.edit().putString("pbid", finalPubid).apply();
                    }
                    // These events are logged even when a pbid was already stored, so each
                    // matching broadcast logs them again.
                    AnalyticsUtils.trackEventWithOptions("pubid_set", "tracking_receiver", 12, null);
                    Bundle bundle = new Bundle();
                    bundle.putString("pubid", finalPubid);
                    FirebaseAnalytics.getInstance(context).logEvent("pubid_conversion", bundle);
                } else {
                    Timber.c("Tracking: No pbid found on Campaign Referral");
                }
                /* Look for the subid and capture it if found */
                if (referrerUrl.lastIndexOf("subid=") >= 0) {
                    // finalPubid here holds the subid value, extracted the same way as placement.
                    int mid = referrerUrl.lastIndexOf("subid=") + "subid=".length();
                    String finalPubid = referrerUrl.substring(mid);
                    int mid2 = finalPubid.indexOf("&");
                    if (mid2 >= 0) {
                        finalPubid = finalPubid.substring(0, mid2);
                    }
                    Timber.c("Tracking: subid: " + finalPubid);
                    if (!preferences.contains("subid")) {
                        preferences.edit().putString("subid", finalPubid).apply();
                    }
                    AnalyticsUtils.trackEventWithOptions("subid_set", "tracking_receiver", 12, null);
                } else {
                    Timber.c("Tracking: No subid found on Campaign Referral");
                }
            }
        }
    }
}
