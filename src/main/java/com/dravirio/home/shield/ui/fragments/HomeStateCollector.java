/*
 * Flow collector for the home screen that handles one of two streams, picked by kind. Kind 0 takes
 * keyword states and fills or hides the keyword section; any other kind takes a millisecond count
 * since the last scan and writes a matching phrase into lastScanText. emit never suspends and
 * returns Unit, and every view write first re-reads the binding so a missing binding or view is
 * just skipped.
 */
package com.dravirio.home.shield.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.dravirio.home.R;
import com.dravirio.home.StringResourceIds;
import com.dravirio.home.ads.brarono.BraroNoView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.FragmentHomeUpdatedBinding;
import androidx.core.text.HtmlCompat;
import app.brarono.EmptyBraroNo;
import app.brarono.BraroNoBase;
import app.brarono.KeywordsError;
import app.brarono.KeywordsSuccess;
import timber.log.Timber;

import kotlin.coroutines.Continuation;

public final class HomeStateCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final HomeFragment fragment;
    /**
     * Chosen once in the constructor; the same instance always handles the same kind of value.
     */
    public final int kind;

    public HomeStateCollector( HomeFragment fragment, int kind ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit( Object obj, Continuation continuation ) {
        int kind = this.kind;
        HomeFragment fragment = this.fragment;
        // Any kind other than 0 goes to the default branch, so the elapsed-time handling is not
        // limited to kind 1.
        switch ( kind ) {
            case 0:
                BraroNoBase braroNoBase = ( BraroNoBase ) obj;
                // An empty state leaves the keyword views as they are.
                if ( braroNoBase instanceof EmptyBraroNo) {
                } else if (braroNoBase instanceof KeywordsSuccess) {
                    FragmentHomeUpdatedBinding homeViews = fragment.getBinding();
                    if ( homeViews != null) {
                        BraroNoView braroNoView = homeViews.homeBrarono;
                        if ( braroNoView != null ) {
                            // Nothing is made visible on success, so the keyword section keeps
                            // whatever visibility it had.
                            braroNoView.addKeywords( fragment.getBraroNoText(), ( List) ((KeywordsSuccess) braroNoBase).getKeywordsList(), false );
                        }
                    }
                } else {
                    // Any other subtype throws, so a new BraroNoBase subclass must be handled
                    // here.
                    if (!(braroNoBase instanceof KeywordsError)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // On a failed load the whole keyword section is set to GONE.
                    Timber.c( "Failed to load keywords" );
                    FragmentHomeUpdatedBinding homeViews2 = fragment.getBinding();
                    if (homeViews2 != null) {
                        View view = homeViews2.keywordSection;
                        if (view != null) {
                            view.setVisibility( 8 );
                        }
                    }
                }
                break;
            default:
                // The value must be a Number; a different type makes this cast throw.
                long longValue = (( Number ) obj).longValue();
                long hours = TimeUnit.MILLISECONDS.toHours(longValue);
                // Both units truncate: 5_400_000 ms gives 1 hour and 90 minutes. A negative count
                // gives minutes below 1 and lands in the first branch.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(longValue);
                // Under one minute shows this string; the rest of the first hour shows the minutes.
                if (minutes < 1 ) {
                    FragmentHomeUpdatedBinding homeViews3 = fragment.getBinding();
                    if (homeViews3 != null) {
                        TextView textView = homeViews3.lastScanText;
                        if (textView != null) {
                            // A 30_000 ms count has minutes 0, so the fixed under-one-minute
                            // string is used without formatting.
                            textView.setText(fragment.getString(StringResourceIds.last_scan_under_one_minute_ago));
                        }
                    }
                } else if (hours < 1) {
                    FragmentHomeUpdatedBinding homeViewsMinutes = fragment.getBinding();
                    if (homeViewsMinutes != null) {
                        TextView minutesText = homeViewsMinutes.lastScanText;
                        if (minutesText != null) {
                            // For 600_000 ms minutes is 10, so the text gets "10". fromHtml with
                            // flag 0 uses legacy mode and renders any HTML tags in the string
                            // resource.
                            minutesText.setText(HtmlCompat.fromHtml(fragment.getString(R.string.av_last_minutes_scanned, String.valueOf(minutes)), 0));
                        }
                    }
                } else if (1 <= hours ? hours < 25 : false) {
                    // One hour uses the singular string; 2 to 24 use the plural one.
                    if (hours == 1) {
                        FragmentHomeUpdatedBinding homeViews4 = fragment.getBinding();
                        if (homeViews4 != null) {
                            TextView textView2 = homeViews4.lastScanText;
                            if (textView2 != null) {
                                textView2.setText(HtmlCompat.fromHtml(fragment.getString(StringResourceIds.av_last_hour_scanned, String.valueOf(hours)), 0));
                            }
                        }
                    } else {
                        FragmentHomeUpdatedBinding homeViews5 = fragment.getBinding();
                        if (homeViews5 != null) {
                            TextView textView3 = homeViews5.lastScanText;
                            if (textView3 != null) {
                                textView3.setText(HtmlCompat.fromHtml(fragment.getString(StringResourceIds.av_last_hours_scanned, String.valueOf(hours)), 0));
                            }
                        }
                    }
                } else if (hours > 24 ) {
                    // Whole days by integer division: 25 to 47 hours give 1 day and the singular
                    // string, 48 hours gives 2 and the plural one.
                    long longValue2 = hours / 24;
                    if (longValue2 == 1) {
                        FragmentHomeUpdatedBinding homeViews6 = fragment.getBinding();
                        if (homeViews6 != null) {
                            TextView textView4 = homeViews6.lastScanText;
                            if (textView4 != null) {
                                textView4.setText(HtmlCompat.fromHtml( fragment.getString( StringResourceIds.av_last_day_scanned, String.valueOf( longValue2 ) ), 0 ) );
                            }
                        }
                    } else {
                        FragmentHomeUpdatedBinding homeViews7 = fragment.getBinding();
                        if (homeViews7 != null) {
                            TextView textView5 = homeViews7.lastScanText;
                            if (textView5 != null) {
                                textView5.setText(HtmlCompat.fromHtml(fragment.getString(StringResourceIds.av_last_days_scanned, String.valueOf(longValue2)), 0));
                            }
                        }
                    }
                }
                break;
        }
        // All paths end here without suspending, so the continuation is never used.
        return kotlin.Unit.INSTANCE;
    }
}
