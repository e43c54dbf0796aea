/*
 * Binds the quick-scan screen's inflated view tree to typed fields. A walk of the view tree fills
 * a 163-slot array, and each slot is cast into a superclass field. Five slots hold nested bindings
 * for included layouts. These child bindings are registered as contained, share this binding's
 * lifecycle owner, and report changes back through onFieldChange. Dirty state lives in one bit
 * mask, mDirtyFlags, guarded by this object's monitor: the change handlers and invalidateAll set
 * bits, hasPendingBindings reads them along with the children, and executeBindings clears them
 * before running each child's bindings. No variables or expressions of its own are bound.
 */
package com.veldaren.rocketl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applock.launcher.R;

/**
 * The superclass holds the view fields; this class supplies the lookup tables, the slot-to-field
 * casts and the rebind bookkeeping for the five included bindings.
 */
public class FragmentAntivirusQuickScanBindingImpl extends FragmentAntivirusQuickScanBinding {

    /**
     * Tells the view walk which included layouts sit inside which host slots, so their bindings
     * land in the right array slots. It is filled once in the static block and shared by every
     * instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps android:id values to array slots for views that are found by id rather than by tag. The
     * view walk in mapBindings consults it for each view it visits.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 163 is the slot count of the bindings array. Slot 0 is the root, 1 to 5 host included
        // layouts, 6 to 10 are the included bindings, and 11 to 162 are views found by id. The
        // public constructor passes the same count to mapBindings, so both values must change
        // together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(163);
        // Host slot 1 gets one included layout whose binding lands in slot 6. The three arrays are
        // parallel, one entry per include, so their lengths must match.
        sIncludes.setIncludes(1, 
            new String[] {"shield_native_adp"},
            new int[] {6},
            new int[] {com.applock.launcher.R.layout.shield_native_adp});
        // Slot 2 repeats the layout used in slot 1 but gets its own binding in slot 7. Reusing one
        // layout still yields separate binding objects, one per host.
        sIncludes.setIncludes(2, 
            new String[] {"shield_native_adp"},
            new int[] {7},
            new int[] {com.applock.launcher.R.layout.shield_native_adp});
        // Slot 3 uses a banner layout instead, landing in slot 8. The constructor casts that slot
        // to the banner binding type, not the shield one.
        sIncludes.setIncludes(3, 
            new String[] {"wifi_native_banner_adp"},
            new int[] {8},
            new int[] {com.applock.launcher.R.layout.wifi_native_banner_adp});
        // Slot 4 is the third host of the shield layout; its binding is slot 9, the first included
        // binding passed to the superclass.
        sIncludes.setIncludes(4, 
            new String[] {"shield_native_adp"},
            new int[] {9},
            new int[] {com.applock.launcher.R.layout.shield_native_adp});
        // Slot 5 hosts the permission card. Its binding in slot 10 is the one onFieldChange
        // handles as local field 0.
        sIncludes.setIncludes(5, 
            new String[] {"layout_draw_over_apps_permission_card"},
            new int[] {10},
            new int[] {com.applock.launcher.R.layout.layout_draw_over_apps_permission_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 11, right after the last include slot, and run without gaps up to 162.
        // A new entry past 162 would need a larger count in both places that pass 163.
        sViewsWithIds.put(R.id.close_prompt_container, 11);
        sViewsWithIds.put(R.id.close_question, 12);
        sViewsWithIds.put(R.id.close_description, 13);
        sViewsWithIds.put(R.id.scan_now_btn, 14);
        sViewsWithIds.put(R.id.ignore_prompt_tv, 15);
        // Slots 16 to 28 cover the loading state: its container, three guidelines, progress text,
        // app icon and name views, result texts, the progress bar and an ad frame.
        sViewsWithIds.put(R.id.antivirus_loading_container, 16);
        sViewsWithIds.put(R.id.title_horiz_guideline, 17);
        sViewsWithIds.put(R.id.icon_horiz_guideline, 18);
        sViewsWithIds.put(R.id.ad_horiz_guideline, 19);
        sViewsWithIds.put(R.id.antivirus_progress_tv, 20);
        sViewsWithIds.put(R.id.scanned_by_lorlebex, 21);
        sViewsWithIds.put(R.id.loading_app_icons, 22);
        sViewsWithIds.put(R.id.loading_app_names, 23);
        sViewsWithIds.put(R.id.scan_finished_text_view, 24);
        sViewsWithIds.put(R.id.loading_results_text_view, 25);
        sViewsWithIds.put(R.id.scan_progress_bar, 26);
        sViewsWithIds.put(R.id.progress_text_view, 27);
        sViewsWithIds.put(R.id.loading_applovin_native_ad_container, 28);
        // Slots 29 to 43 cover the start state: containers, the scan animation, step and title
        // texts, and the start, view-results, small start and skip controls.
        sViewsWithIds.put(R.id.antivirus_start_container, 29);
        sViewsWithIds.put(R.id.antivirus_start_text_container, 30);
        sViewsWithIds.put(R.id.preview_ad_containers, 31);
        sViewsWithIds.put(R.id.preview_applovin_native_ad_container, 32);
        sViewsWithIds.put(R.id.last_step_lbl, 33);
        sViewsWithIds.put(R.id.antivirus_start_scan_bg, 34);
        sViewsWithIds.put(R.id.start_scan_anim, 35);
        sViewsWithIds.put(R.id.antivirus_start_guideline, 36);
        sViewsWithIds.put(R.id.antivirus_start_step, 37);
        sViewsWithIds.put(R.id.antivirus_start_title, 38);
        sViewsWithIds.put(R.id.antivirus_start_description, 39);
        sViewsWithIds.put(R.id.antivirus_start_btn, 40);
        sViewsWithIds.put(R.id.antivirus_view_results_btn, 41);
        sViewsWithIds.put(R.id.small_antivirus_start_btn, 42);
        sViewsWithIds.put(R.id.skip_text_view, 43);
        sViewsWithIds.put(R.id.antivirus_results_guideline1, 44);
        sViewsWithIds.put(R.id.antivirus_results_guideline2, 45);
        // Slots 44 to 71 cover the results screen: the ad section and back button, the scroll view
        // with its blue and white sections, the totals, malware and PUA counters, and the list
        // containers.
        sViewsWithIds.put(R.id.ad_section, 46);
        sViewsWithIds.put(R.id.back_arrow_image_button, 47);
        sViewsWithIds.put(R.id.applovin_main_native_ad_view, 48);
        sViewsWithIds.put(R.id.results_scroll_view, 49);
        sViewsWithIds.put(R.id.sv_root_constraint, 50);
        sViewsWithIds.put(R.id.top_blue_section, 51);
        sViewsWithIds.put(R.id.antivirus_icon, 52);
        sViewsWithIds.put(R.id.antivirus_result_tv, 53);
        sViewsWithIds.put(R.id.antivirus_description_tv, 54);
        sViewsWithIds.put(R.id.bottom_white_section, 55);
        sViewsWithIds.put(R.id.overview_title, 56);
        sViewsWithIds.put(R.id.total_apps_image_view, 57);
        sViewsWithIds.put(R.id.total_scanned_lbl, 58);
        sViewsWithIds.put(R.id.total_scanned_tv, 59);
        sViewsWithIds.put(R.id.malware_image_view, 60);
        sViewsWithIds.put(R.id.malware_lbl, 61);
        sViewsWithIds.put(R.id.malware_tv, 62);
        sViewsWithIds.put(R.id.pua_image_view, 63);
        sViewsWithIds.put(R.id.pua_lbl, 64);
        sViewsWithIds.put(R.id.pua_tv, 65);
        sViewsWithIds.put(R.id.ok_btn, 66);
        sViewsWithIds.put(R.id.secure_steps_title_text_view, 67);
        sViewsWithIds.put(R.id.virus_details_container, 68);
        sViewsWithIds.put(R.id.results_rv, 69);
        sViewsWithIds.put(R.id.app_containers, 70);
        sViewsWithIds.put(R.id.feed_applovin_native_ad_container, 71);
        // From here the results list repeats one 13-slot pattern per row kind. Each row has a
        // card, six guidelines, an icon card, an icon, a title, a description, an ignore button
        // and a resolve button. The default row takes slots 72 to 84, so the next row starts at
        // 85.
        sViewsWithIds.put(R.id.default_row_card_view, 72);
        sViewsWithIds.put(R.id.start_vertical_guideline_default, 73);
        sViewsWithIds.put(R.id.center_vertical_guideline_default, 74);
        sViewsWithIds.put(R.id.end_vertical_guideline_default, 75);
        sViewsWithIds.put(R.id.top_horizontal_guideline_default, 76);
        sViewsWithIds.put(R.id.description_horizontal_guideline_default, 77);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_default, 78);
        sViewsWithIds.put(R.id.icon_default_card_view, 79);
        sViewsWithIds.put(R.id.icon_default_iv, 80);
        sViewsWithIds.put(R.id.title_default_text_view, 81);
        sViewsWithIds.put(R.id.default_description_text_view, 82);
        sViewsWithIds.put(R.id.default_ignore_btn, 83);
        sViewsWithIds.put(R.id.default_resolve_btn, 84);
        // Pin row: slots 85 to 97, in the same order as the default row.
        sViewsWithIds.put(R.id.pin_row_card_view, 85);
        sViewsWithIds.put(R.id.start_vertical_guideline_pin, 86);
        sViewsWithIds.put(R.id.center_vertical_guideline_pin, 87);
        sViewsWithIds.put(R.id.end_vertical_guideline_pin, 88);
        sViewsWithIds.put(R.id.top_horizontal_guideline_pin, 89);
        sViewsWithIds.put(R.id.description_horizontal_guideline_pin, 90);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_pin, 91);
        sViewsWithIds.put(R.id.icon_pin_card_view, 92);
        sViewsWithIds.put(R.id.icon_pin_iv, 93);
        sViewsWithIds.put(R.id.title_pin_text_view, 94);
        sViewsWithIds.put(R.id.pin_description_text_view, 95);
        sViewsWithIds.put(R.id.pin_ignore_btn, 96);
        sViewsWithIds.put(R.id.pin_resolve_btn, 97);
        // Wifi row: slots 98 to 110. Its icon card id is wifi_card_view, but it holds the same
        // position in the pattern.
        sViewsWithIds.put(R.id.wifi_row_card_view, 98);
        sViewsWithIds.put(R.id.start_vertical_guideline_wifi, 99);
        sViewsWithIds.put(R.id.center_vertical_guideline_wifi, 100);
        sViewsWithIds.put(R.id.end_vertical_guideline_wifi, 101);
        sViewsWithIds.put(R.id.top_horizontal_guideline_wifi, 102);
        sViewsWithIds.put(R.id.description_horizontal_guideline_wifi, 103);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_wifi, 104);
        sViewsWithIds.put(R.id.wifi_card_view, 105);
        sViewsWithIds.put(R.id.wifi_iv, 106);
        sViewsWithIds.put(R.id.title_wifi_text_view, 107);
        sViewsWithIds.put(R.id.wifi_description_text_view, 108);
        sViewsWithIds.put(R.id.wifi_ignore_btn, 109);
        sViewsWithIds.put(R.id.wifi_resolve_btn, 110);
        // App lock row: slots 111 to 123.
        sViewsWithIds.put(R.id.app_lock_row_card_view, 111);
        sViewsWithIds.put(R.id.start_vertical_guideline_app_lock, 112);
        sViewsWithIds.put(R.id.center_vertical_guideline_app_lock, 113);
        sViewsWithIds.put(R.id.end_vertical_guideline_app_lock, 114);
        sViewsWithIds.put(R.id.top_horizontal_guideline_app_lock, 115);
        sViewsWithIds.put(R.id.description_horizontal_guideline_app_lock, 116);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_app_lock, 117);
        sViewsWithIds.put(R.id.app_lock_card_view, 118);
        sViewsWithIds.put(R.id.app_lock_iv, 119);
        sViewsWithIds.put(R.id.title_app_lock_text_view, 120);
        sViewsWithIds.put(R.id.app_lock_description_text_view, 121);
        sViewsWithIds.put(R.id.app_lock_ignore_btn, 122);
        sViewsWithIds.put(R.id.app_lock_resolve_btn, 123);
        // IAP row: slots 124 to 136.
        sViewsWithIds.put(R.id.iap_row_card_view, 124);
        sViewsWithIds.put(R.id.start_vertical_guideline_iap, 125);
        sViewsWithIds.put(R.id.center_vertical_guideline_iap, 126);
        sViewsWithIds.put(R.id.end_vertical_guideline_iap, 127);
        sViewsWithIds.put(R.id.top_horizontal_guideline_iap, 128);
        sViewsWithIds.put(R.id.description_horizontal_guideline_iap, 129);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_iap, 130);
        sViewsWithIds.put(R.id.icon_iap_card_view, 131);
        sViewsWithIds.put(R.id.icon_iap_iv, 132);
        sViewsWithIds.put(R.id.title_iap_text_view, 133);
        sViewsWithIds.put(R.id.iap_description_text_view, 134);
        sViewsWithIds.put(R.id.iap_ignore_btn, 135);
        sViewsWithIds.put(R.id.iap_resolve_btn, 136);
        // Threats row: slots 137 to 149.
        sViewsWithIds.put(R.id.threats_row_card_view, 137);
        sViewsWithIds.put(R.id.start_vertical_guideline_threats, 138);
        sViewsWithIds.put(R.id.center_vertical_guideline_threats, 139);
        sViewsWithIds.put(R.id.end_vertical_guideline_threats, 140);
        sViewsWithIds.put(R.id.top_horizontal_guideline_threats, 141);
        sViewsWithIds.put(R.id.description_horizontal_guideline_threats, 142);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_threats, 143);
        sViewsWithIds.put(R.id.threats_card_view, 144);
        sViewsWithIds.put(R.id.threats_iv, 145);
        sViewsWithIds.put(R.id.title_threats_text_view, 146);
        sViewsWithIds.put(R.id.threats_description_text_view, 147);
        sViewsWithIds.put(R.id.threats_ignore_btn, 148);
        sViewsWithIds.put(R.id.threats_resolve_btn, 149);
        // Stats row: slots 150 to 162. This is the last row, so 162 is the highest slot, and 162 +
        // 1 gives the array size of 163.
        sViewsWithIds.put(R.id.stats_row_card_view, 150);
        sViewsWithIds.put(R.id.start_vertical_guideline_stats, 151);
        sViewsWithIds.put(R.id.center_vertical_guideline_stats, 152);
        sViewsWithIds.put(R.id.end_vertical_guideline_stats, 153);
        sViewsWithIds.put(R.id.top_horizontal_guideline_stats, 154);
        sViewsWithIds.put(R.id.description_horizontal_guideline_stats, 155);
        sViewsWithIds.put(R.id.bottom_horizontal_guideline_stats, 156);
        sViewsWithIds.put(R.id.stats_card_view, 157);
        sViewsWithIds.put(R.id.stats_iv, 158);
        sViewsWithIds.put(R.id.title_stats_text_view, 159);
        sViewsWithIds.put(R.id.stats_description_text_view, 160);
        sViewsWithIds.put(R.id.stats_ignore_btn, 161);
        sViewsWithIds.put(R.id.stats_resolve_btn, 162);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // State
    private long mDirtyFlags = -1L;

    /**
     * Entry point for inflation. mapBindings walks the tree under root and fills a 163-element
     * array. It finds views by tag or through sViewsWithIds and inflates included bindings as
     * sIncludes describes. It then hands the array to the private constructor.
     */
    public FragmentAntivirusQuickScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 163, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument passed below is one slot cast to the type of the view at that position. For
     * example, the id table puts ad_horiz_guideline in slot 19, hence the Guideline cast on
     * bindings[19]. A slot whose view has another type throws ClassCastException here, so the
     * layout and this list must agree.
     */
    private FragmentAntivirusQuickScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one per included binding. It matches the five
        // cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) bindings[9]
            , (android.widget.TextView) bindings[54]
            , (com.airbnb.lottie.LottieAnimationView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.veldaren.rocketl.databinding.WifiNativeBannerAdpBinding) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[41]
            , (android.widget.LinearLayout) bindings[70]
            , (androidx.cardview.widget.CardView) bindings[118]
            , (android.widget.TextView) bindings[121]
            , (com.google.android.material.button.MaterialButton) bindings[122]
            , (android.widget.ImageView) bindings[119]
            , (com.google.android.material.button.MaterialButton) bindings[123]
            , (com.google.android.material.card.MaterialCardView) bindings[111]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.ImageButton) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[117]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (androidx.constraintlayout.widget.Guideline) bindings[130]
            , (androidx.constraintlayout.widget.Guideline) bindings[91]
            , (androidx.constraintlayout.widget.Guideline) bindings[156]
            , (androidx.constraintlayout.widget.Guideline) bindings[143]
            , (androidx.constraintlayout.widget.Guideline) bindings[104]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[113]
            , (androidx.constraintlayout.widget.Guideline) bindings[74]
            , (androidx.constraintlayout.widget.Guideline) bindings[126]
            , (androidx.constraintlayout.widget.Guideline) bindings[87]
            , (androidx.constraintlayout.widget.Guideline) bindings[152]
            , (androidx.constraintlayout.widget.Guideline) bindings[139]
            , (androidx.constraintlayout.widget.Guideline) bindings[100]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[82]
            , (com.google.android.material.button.MaterialButton) bindings[83]
            , (com.google.android.material.button.MaterialButton) bindings[84]
            , (com.google.android.material.card.MaterialCardView) bindings[72]
            , (androidx.constraintlayout.widget.Guideline) bindings[116]
            , (androidx.constraintlayout.widget.Guideline) bindings[77]
            , (androidx.constraintlayout.widget.Guideline) bindings[129]
            , (androidx.constraintlayout.widget.Guideline) bindings[90]
            , (androidx.constraintlayout.widget.Guideline) bindings[155]
            , (androidx.constraintlayout.widget.Guideline) bindings[142]
            , (androidx.constraintlayout.widget.Guideline) bindings[103]
            , (androidx.constraintlayout.widget.Guideline) bindings[114]
            , (androidx.constraintlayout.widget.Guideline) bindings[75]
            , (androidx.constraintlayout.widget.Guideline) bindings[127]
            , (androidx.constraintlayout.widget.Guideline) bindings[88]
            , (androidx.constraintlayout.widget.Guideline) bindings[153]
            , (androidx.constraintlayout.widget.Guideline) bindings[140]
            , (androidx.constraintlayout.widget.Guideline) bindings[101]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[71]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[134]
            , (com.google.android.material.button.MaterialButton) bindings[135]
            , (com.google.android.material.button.MaterialButton) bindings[136]
            , (com.google.android.material.card.MaterialCardView) bindings[124]
            , (androidx.cardview.widget.CardView) bindings[79]
            , (android.widget.ImageView) bindings[80]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[131]
            , (android.widget.ImageView) bindings[132]
            , (androidx.cardview.widget.CardView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.TextView) bindings[15]
            , (com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[66]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[95]
            , (com.google.android.material.button.MaterialButton) bindings[96]
            , (com.google.android.material.button.MaterialButton) bindings[97]
            , (com.google.android.material.card.MaterialCardView) bindings[85]
            , (android.widget.LinearLayout) bindings[31]
            , (com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.core.widget.NestedScrollView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[43]
            , (com.google.android.material.button.MaterialButton) bindings[42]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[112]
            , (androidx.constraintlayout.widget.Guideline) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[125]
            , (androidx.constraintlayout.widget.Guideline) bindings[86]
            , (androidx.constraintlayout.widget.Guideline) bindings[151]
            , (androidx.constraintlayout.widget.Guideline) bindings[138]
            , (androidx.constraintlayout.widget.Guideline) bindings[99]
            , (androidx.cardview.widget.CardView) bindings[157]
            , (android.widget.TextView) bindings[160]
            , (com.google.android.material.button.MaterialButton) bindings[161]
            , (android.widget.ImageView) bindings[158]
            , (com.google.android.material.button.MaterialButton) bindings[162]
            , (com.google.android.material.card.MaterialCardView) bindings[150]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[144]
            , (android.widget.TextView) bindings[147]
            , (com.google.android.material.button.MaterialButton) bindings[148]
            , (android.widget.ImageView) bindings[145]
            , (com.google.android.material.button.MaterialButton) bindings[149]
            , (com.google.android.material.card.MaterialCardView) bindings[137]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[81]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[107]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[115]
            , (androidx.constraintlayout.widget.Guideline) bindings[76]
            , (androidx.constraintlayout.widget.Guideline) bindings[128]
            , (androidx.constraintlayout.widget.Guideline) bindings[89]
            , (androidx.constraintlayout.widget.Guideline) bindings[154]
            , (androidx.constraintlayout.widget.Guideline) bindings[141]
            , (androidx.constraintlayout.widget.Guideline) bindings[102]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[68]
            , (androidx.cardview.widget.CardView) bindings[105]
            , (android.widget.TextView) bindings[108]
            , (com.google.android.material.button.MaterialButton) bindings[109]
            , (android.widget.ImageView) bindings[106]
            , (com.google.android.material.button.MaterialButton) bindings[110]
            , (com.google.android.material.card.MaterialCardView) bindings[98]
            );
        // Registering a child as contained makes it report to this binding, so its pending changes
        // join the rebind that this binding schedules.
        setContainedBinding(this.adpAd);
        setContainedBinding(this.antivirusNativeAd);
        // The host frames and the root were found by their tags during the view walk. Their tags
        // are reset to null once the references are stored.
        this.fallbackNativeAdContainer.setTag(null);
        this.flDrawPermissionRow.setTag(null);
        setContainedBinding(this.incDrawPermissionRow);
        setContainedBinding(this.loadingAdpAd);
        this.loadingFallbackNativeAdContainer.setTag(null);
        // Slot 0 is the root ConstraintLayout; this class keeps its own reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeAdContainer.setTag(null);
        setContainedBinding(this.previewAdpAd);
        this.previewFallbackNativeAdContainer.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding can later find the
        // binding from the view.
        setRootTag(root);
        // Runs last, so every field and child is set before the first rebind is requested. It
        // marks all state dirty, so the first pass executes every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the mask to exactly 0x20, the bit above the five child bits 0x1 to 0x10. Any single
        // child bits are dropped, since a full pass covers them. Children are invalidated before
        // requestRebind, so the scheduled pass finds them dirty too.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loadingAdpAd.invalidateAll();
        previewAdpAd.invalidateAll();
        antivirusNativeAd.invalidateAll();
        adpAd.invalidateAll();
        incDrawPermissionRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingAdpAd.hasPendingBindings()) {
            return true;
        }
        if (previewAdpAd.hasPendingBindings()) {
            return true;
        }
        if (antivirusNativeAd.hasPendingBindings()) {
            return true;
        }
        if (adpAd.hasPendingBindings()) {
            return true;
        }
        if (incDrawPermissionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingAdpAd.setLifecycleOwner(lifecycleOwner);
        previewAdpAd.setLifecycleOwner(lifecycleOwner);
        antivirusNativeAd.setLifecycleOwner(lifecycleOwner);
        adpAd.setLifecycleOwner(lifecycleOwner);
        incDrawPermissionRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncDrawPermissionRow((com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding) object, fieldId);
            case 1 :
                return onChangeAdpAd((com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) object, fieldId);
            case 2 :
                return onChangeAntivirusNativeAd((com.veldaren.rocketl.databinding.WifiNativeBannerAdpBinding) object, fieldId);
            case 3 :
                return onChangePreviewAdpAd((com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) object, fieldId);
            case 4 :
                return onChangeLoadingAdpAd((com.veldaren.rocketl.databinding.ShieldNativeAdpBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    private boolean onChangeIncDrawPermissionRow(com.veldaren.rocketl.databinding.LayoutDrawOverAppsPermissionCardBinding IncDrawPermissionRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks local field 0. Bits are ORed in, so a change to one child
                    // keeps bits already set by others: if 0x2 is already set, the mask becomes
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdpAd(com.veldaren.rocketl.databinding.ShieldNativeAdpBinding AdpAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks local field 1, the shield-layout child held in adpAd.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAntivirusNativeAd(com.veldaren.rocketl.databinding.WifiNativeBannerAdpBinding AntivirusNativeAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 marks the banner child. If invalidateAll left 0x20, the mask becomes
                    // 0x24 and stays nonzero until executeBindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewAdpAd(com.veldaren.rocketl.databinding.ShieldNativeAdpBinding PreviewAdpAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 marks the preview child, local field 3.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingAdpAd(com.veldaren.rocketl.databinding.ShieldNativeAdpBinding LoadingAdpAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 marks local field 4. It is the highest child bit, one below the
                    // 0x20 bit that invalidateAll uses.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Set to 0, not to some remaining bits: every pending flag is covered by the child
            // passes that follow.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings. This binding has no expressions of
        // its own, so the child passes are the whole pass. They run in the same order
        // invalidateAll uses: loading, preview, banner, main ad, then the permission card.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingAdpAd);
        androidx.databinding.ViewDataBinding.executeBindingsOn(previewAdpAd);
        androidx.databinding.ViewDataBinding.executeBindingsOn(antivirusNativeAd);
        androidx.databinding.ViewDataBinding.executeBindingsOn(adpAd);
        androidx.databinding.ViewDataBinding.executeBindingsOn(incDrawPermissionRow);
    }
}
