package com.dravirio.home;
import app.databinding.AdOverlayBinding;
import app.databinding.DefaultDialogBinding2;
import app.databinding.DefaultShieldBindingImpl;
import app.databinding.InterstitialItemBinding;
import app.databinding.LauncherWelcomeBinding;
import app.databinding.LayoutWalkthroughIntroDefaultShieldBinding;
import app.databinding.LayoutWalkthroughIntroSwipeableBinding;
import app.databinding.NativeAdBinding2;
import app.databinding.NativeAdCardBinding;
import app.databinding.NativeAdContentBinding2;
import app.databinding.NativeAdEmailBinding;
import app.databinding.NativeNewsfeedBinding;
import app.databinding.NativeNewsfeedBinding2;
import app.databinding.PinRowBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchRowBinding;
import app.databinding.StatsBinding;
import app.databinding.ThreatsBinding;
import app.databinding.TrialBinding;
import app.databinding.VirusAlertBinding;
import app.databinding.WelcomeBinding;
import app.databinding.WelcomeSectionBinding;
import app.databinding.WifiCardBinding;
import app.databinding.WifiPermissionBinding;
import app.databinding.WifiScanDetailsBinding;
import app.ads4.TagMessageBuilder;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.share.widget.ShareButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout tags and ids to generated binding classes and lists the mappers this one depends on.
 * Each case checks the tag, casts the views in the mapped array, builds the binding, clears the
 * view tags and requests its first evaluation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Mapped views are cast to check their types; most of them are not kept.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles layout ids 151 to 175 only. Each case accepts exactly one tag string. A matching tag
    // builds and returns the binding, and any other tag for a handled id throws. A null tag also
    // throws rather than failing with a NullPointerException, because equals is called on the
    // string literal, not on the tag.
    switch(internalId) {
      case 151: {
        // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. A near
        // match is rejected the same way as an unrelated tag.
        if ("layout/layout_stats_info_card_0".equals(tag)) {
          Object viewIds = StatsBinding.sViewsWithIds;
          // The count passed to mapBindings sizes the returned array, and every index read below
          // must be less than it. Here 14 allows bindings[0] through bindings[13], and button13 is
          // the highest index read. Adding a view to this layout means raising the count and
          // reading the new index. A cast of a null slot succeeds, while a view of another type
          // throws ClassCastException at its cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, StatsBinding.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          CardView card8 = (CardView) bindings[8];
          TextView text11 = (TextView) bindings[11];
          MaterialButton button12 = (MaterialButton) bindings[12];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button13 = (MaterialButton) bindings[13];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          // Of the views mapped above, only button13 is handed to the constructor. The others are
          // read only for their casts.
          StatsBinding binding = new StatsBinding(component, view, button13);
          // -1L sets all 64 bits, so every flag the binding keeps counts as dirty until its first
          // evaluation.
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Stores this binding on the root view, so the binding can later be looked up from that
          // view.
          binding.setRootTag(view);
          // This comes last, after the dirty flags, the tag clearing and the root tag, so the
          // binding is fully set up before its first evaluation is requested.
          binding.invalidateAll();
          return binding;
        }
        // Any tag other than the one checked above ends here, including null and the same layout
        // with a different suffix. The message combines the rejected tag with the expected layout
        // name.
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_stats_info_card is invalid. Received: "));
      }
      case 152: {
        if ("layout/layout_threat_info_card_0".equals(tag)) {
          Object viewIds = ThreatsBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, ThreatsBinding.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          CardView card8 = (CardView) bindings[8];
          TextView text11 = (TextView) bindings[11];
          MaterialButton button12 = (MaterialButton) bindings[12];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button13 = (MaterialButton) bindings[13];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          ThreatsBinding binding = new ThreatsBinding(component, view, button13);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_threat_info_card is invalid. Received: "));
      }
      case 153: {
        if ("layout/layout_vpn_trial_time_remaining_counter_card_0".equals(tag)) {
          Object viewIds = TrialBinding.sViewsWithIds;
          // A count of 4 covers bindings[0] to bindings[3]. The three text views are cast but none
          // is passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TrialBinding.sViewsWithIds);
          TextView text3 = (TextView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // This constructor takes 0 in place of views. The same form appears for WifiCardBinding
          // and WifiPermissionBinding.
          TrialBinding binding = new TrialBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_vpn_trial_time_remaining_counter_card is invalid. Received: "));
      }
      case 154: {
        if ("layout/layout_walkthrough_default_launcher_shield_a_0".equals(tag)) {
          Object viewIds = DefaultDialogBinding2.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, DefaultDialogBinding2.sViewsWithIds);
          LinearLayout layout4 = (LinearLayout) bindings[4];
          Button button6 = (Button) bindings[6];
          // Unlike the card layouts, this root is read from bindings[0] and passed into the
          // constructor as layout0.
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialButton button5 = (MaterialButton) bindings[5];
          TextView text2 = (TextView) bindings[2];
          LottieAnimationView animation3 = (LottieAnimationView) bindings[3];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          DefaultDialogBinding2 binding = new DefaultDialogBinding2(component, view, button6, layout0, button5);
          binding.mDirtyFlags = -1L;
          // The root's tag is cleared through the binding's field rather than through bindings[0],
          // which is the view passed in as layout0.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_walkthrough_default_launcher_shield_a is invalid. Received: "));
      }
      case 155: {
        if ("layout/layout_walkthrough_intro_default_0".equals(tag)) {
          Object viewIds = WelcomeSectionBinding.sViewsWithIds;
          // A count of 16 allows indices 0 to 15, and text15 is the highest read. frame0 at index
          // 0 is passed in as the root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, WelcomeSectionBinding.sViewsWithIds);
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline11 = (Guideline) bindings[11];
          ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
          Button button14 = (Button) bindings[14];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          MaterialButton button13 = (MaterialButton) bindings[13];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text15 = (TextView) bindings[15];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          WelcomeSectionBinding binding = new WelcomeSectionBinding(component, view, frame0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_walkthrough_intro_default is invalid. Received: "));
      }
      case 156: {
        if ("layout/layout_walkthrough_intro_default_a_0".equals(tag)) {
          Object viewIds = WelcomeBinding.sViewsWithIds;
          // A count of 14 allows indices 0 to 13. Only button12, image11, text13 and frame0 reach
          // the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, WelcomeBinding.sViewsWithIds);
          Button button12 = (Button) bindings[12];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text10 = (TextView) bindings[10];
          ImageView image11 = (ImageView) bindings[11];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text13 = (TextView) bindings[13];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          WelcomeBinding binding = new WelcomeBinding(component, view, button12, image11, text13, frame0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_walkthrough_intro_default_a is invalid. Received: "));
      }
      case 157: {
        if ("layout/layout_walkthrough_intro_default_b_0".equals(tag)) {
          Object viewIds = LauncherWelcomeBinding.sViewsWithIds;
          // A count of 15 allows indices 0 to 14. This case reads the same indices as
          // layout_walkthrough_intro_default_c, with the same types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, LauncherWelcomeBinding.sViewsWithIds);
          Button button13 = (Button) bindings[13];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image10 = (ImageView) bindings[10];
          ImageView image11 = (ImageView) bindings[11];
          ImageView image12 = (ImageView) bindings[12];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text14 = (TextView) bindings[14];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          LauncherWelcomeBinding binding = new LauncherWelcomeBinding(component, view, button13, image12, text14, frame0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_walkthrough_intro_default_b is invalid. Received: "));
      }
      case 158: {
        if ("layout/layout_walkthrough_intro_default_c_0".equals(tag)) {
          Object viewIds = DefaultShieldBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, DefaultShieldBindingImpl.sViewsWithIds);
          Button button13 = (Button) bindings[13];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          ImageView image10 = (ImageView) bindings[10];
          ImageView image11 = (ImageView) bindings[11];
          ImageView image12 = (ImageView) bindings[12];
          TextView text6 = (TextView) bindings[6];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          TextView text7 = (TextView) bindings[7];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text14 = (TextView) bindings[14];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          DefaultShieldBindingImpl binding = new DefaultShieldBindingImpl(component, view, button13, image12, text14, frame0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_walkthrough_intro_default_c is invalid. Received: "));
      }
      case 159: {
        if ("layout/layout_walkthrough_intro_default_shield_0".equals(tag)) {
          Object viewIds = LayoutWalkthroughIntroDefaultShieldBinding.sViewsWithIds;
          // A count of 17 allows indices 0 to 16, read up to text16. layout6 is one of the views
          // passed on, unlike index 6 in the other intro layouts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, LayoutWalkthroughIntroDefaultShieldBinding.sViewsWithIds);
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline12 = (Guideline) bindings[12];
          ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
          Button button15 = (Button) bindings[15];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          MaterialButton button14 = (MaterialButton) bindings[14];
          TextView text7 = (TextView) bindings[7];
          LinearLayout layout10 = (LinearLayout) bindings[10];
          LinearLayout layout6 = (LinearLayout) bindings[6];
          TextView text8 = (TextView) bindings[8];
          NestedScrollView scroll2 = (NestedScrollView) bindings[2];
          ImageView image9 = (ImageView) bindings[9];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView text16 = (TextView) bindings[16];
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          LayoutWalkthroughIntroDefaultShieldBinding binding = new LayoutWalkthroughIntroDefaultShieldBinding(component, view, button15, button14, layout6, text16, frame0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_walkthrough_intro_default_shield is invalid. Received: "));
      }
      case 160: {
        if ("layout/layout_walkthrough_intro_swipeable_0".equals(tag)) {
          Object viewIds = LayoutWalkthroughIntroSwipeableBinding.sViewsWithIds;
          // A count of 10 allows indices 0 to 9. Here the root at index 0 is a ConstraintLayout,
          // not the FrameLayout root used by the other intro layouts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, LayoutWalkthroughIntroSwipeableBinding.sViewsWithIds);
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline5 = (Guideline) bindings[5];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          Button button8 = (Button) bindings[8];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialButton button7 = (MaterialButton) bindings[7];
          TabLayout tabs3 = (TabLayout) bindings[3];
          ViewPager2 pager2 = (ViewPager2) bindings[2];
          TextView text9 = (TextView) bindings[9];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          LayoutWalkthroughIntroSwipeableBinding binding = new LayoutWalkthroughIntroSwipeableBinding(component, view, button8, layout0, button7, tabs3, pager2, text9);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_walkthrough_intro_swipeable is invalid. Received: "));
      }
      case 161: {
        if ("layout/layout_wifi_scan_card_0".equals(tag)) {
          Object viewIds = WifiCardBinding.sViewsWithIds;
          // This is the same 14-slot shape as the stats card, but the constructor takes 0 instead
          // of a view.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, WifiCardBinding.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline2 = (Guideline) bindings[2];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          CardView card8 = (CardView) bindings[8];
          TextView text11 = (TextView) bindings[11];
          MaterialButton button12 = (MaterialButton) bindings[12];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button13 = (MaterialButton) bindings[13];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          WifiCardBinding binding = new WifiCardBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for layout_wifi_scan_card is invalid. Received: "));
      }
      case 162: {
        if ("layout/lockscreen_native_adp_ad_0".equals(tag)) {
          Object viewIds = NativeAdEmailBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, NativeAdEmailBinding.sViewsWithIds);
          Group group6 = (Group) bindings[6];
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          MaterialButton button3 = (MaterialButton) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ImageView image8 = (ImageView) bindings[8];
          ProgressBar progress7 = (ProgressBar) bindings[7];
          CardView card4 = (CardView) bindings[4];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          NativeAdEmailBinding binding = new NativeAdEmailBinding(component, view, text2, button3, text1, card4, layout0);
          binding.mDirtyFlags = -1L;
          // This layout clears the tags of several views, not only the root. Each view passed to
          // the constructor here has its plain tag cleared through the binding's fields.
          binding.detailText.setTag(null);
          binding.actionButton.setTag(null);
          binding.headerText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for lockscreen_native_adp_ad is invalid. Received: "));
      }
      case 163: {
        if ("layout/main_native_banner_ad_0".equals(tag)) {
          Object viewIds = NativeAdCardBinding.sViewsWithIds;
          // A count of 12 allows indices 0 to 11. Only the root layout at index 0 is passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, NativeAdCardBinding.sViewsWithIds);
          Group group3 = (Group) bindings[3];
          TextView text8 = (TextView) bindings[8];
          TextView text9 = (TextView) bindings[9];
          MaterialButton button10 = (MaterialButton) bindings[10];
          ImageView image4 = (ImageView) bindings[4];
          FrameLayout frame11 = (FrameLayout) bindings[11];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          LinearLayout layout6 = (LinearLayout) bindings[6];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          CardView card1 = (CardView) bindings[1];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          TextView text7 = (TextView) bindings[7];
          NativeAdCardBinding binding = new NativeAdCardBinding(component, view, layout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for main_native_banner_ad is invalid. Received: "));
      }
      case 164: {
        if ("layout/minus_one_fragment_search_0".equals(tag)) {
          Object viewIds = SearchRowBinding.sViewsWithIds;
          // The search input at index 3 is the only view passed on. The root at index 0 has its
          // tag cleared through bindings[0], because no view from that index is passed to the
          // constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, SearchRowBinding.sViewsWithIds);
          AutoCompleteTextView input3 = (AutoCompleteTextView) bindings[3];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          Button button4 = (Button) bindings[4];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          SearchRowBinding binding = new SearchRowBinding(component, view, input3);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for minus_one_fragment_search is invalid. Received: "));
      }
      case 165: {
        if ("layout/native_sms_interstitial_item_43b_0".equals(tag)) {
          Object viewIds = InterstitialItemBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, InterstitialItemBinding.sViewsWithIds);
          FrameLayout frame0 = (FrameLayout) bindings[0];
          ImageButton imageButton6 = (ImageButton) bindings[6];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          LinearLayout layout5 = (LinearLayout) bindings[5];
          TextView text4 = (TextView) bindings[4];
          // These are cast to View, the base type, so any view class is accepted at indices 1 and
          // 2.
          View child1 = (View) bindings[1];
          View child2 = (View) bindings[2];
          InterstitialItemBinding binding = new InterstitialItemBinding(component, view, frame0, child1, child2);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for native_sms_interstitial_item_43b is invalid. Received: "));
      }
      case 166: {
        if ("layout/new_fragment_search_0".equals(tag)) {
          Object viewIds = SearchBarBinding.sViewsWithIds;
          // A count of 6 allows indices 0 to 5, and imageButton5 is the highest read.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, SearchBarBinding.sViewsWithIds);
          AutoCompleteTextView input4 = (AutoCompleteTextView) bindings[4];
          ImageButton imageButton5 = (ImageButton) bindings[5];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          TextView text1 = (TextView) bindings[1];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          // The argument order here differs from every other case: the view comes first and the
          // component last. Keep it as it is rather than aligning it with the component-first
          // order used elsewhere.
          SearchBarBinding binding = new SearchBarBinding(view, input4, imageButton5, layout3, component);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for new_fragment_search is invalid. Received: "));
      }
      case 167: {
        if ("layout/new_item_antivirus_result_0".equals(tag)) {
          Object viewIds = VirusAlertBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, VirusAlertBinding.sViewsWithIds);
          TextView text9 = (TextView) bindings[9];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline1 = (Guideline) bindings[1];
          TextView text11 = (TextView) bindings[11];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline4 = (Guideline) bindings[4];
          CardView card7 = (CardView) bindings[7];
          ImageView image8 = (ImageView) bindings[8];
          MaterialButton button12 = (MaterialButton) bindings[12];
          MaterialButton button13 = (MaterialButton) bindings[13];
          // The root at index 0 is a MaterialCardView. The root cast that clears its tag must
          // change if the layout's root type changes.
          VirusAlertBinding binding = new VirusAlertBinding(component, view, text9, text11, text10, image8, button12, button13);
          binding.mDirtyFlags = -1L;
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for new_item_antivirus_result is invalid. Received: "));
      }
      case 168: {
        if ("layout/notification_permission_item_0".equals(tag)) {
          Object viewIds = NativeAdBinding2.sViewsWithIds;
          // A count of 8 allows indices 0 to 7. Only layout0 is passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, NativeAdBinding2.sViewsWithIds);
          TextView text6 = (TextView) bindings[6];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          TextView text5 = (TextView) bindings[5];
          ImageView image3 = (ImageView) bindings[3];
          ImageView image7 = (ImageView) bindings[7];
          CardView card1 = (CardView) bindings[1];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          NativeAdBinding2 binding = new NativeAdBinding2(component, view, layout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for notification_permission_item is invalid. Received: "));
      }
      case 169: {
        if ("layout/shield_native_adp_0".equals(tag)) {
          Object viewIds = NativeNewsfeedBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, NativeNewsfeedBinding.sViewsWithIds);
          TextView text7 = (TextView) bindings[7];
          ImageView image6 = (ImageView) bindings[6];
          FrameLayout frame5 = (FrameLayout) bindings[5];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          Group group4 = (Group) bindings[4];
          MaterialCardView card0 = (MaterialCardView) bindings[0];
          MaterialButton button9 = (MaterialButton) bindings[9];
          Guideline guideline8 = (Guideline) bindings[8];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The root card and the two text views are the views whose tags are cleared below.
          NativeNewsfeedBinding binding = new NativeNewsfeedBinding(component, view, card0, text2, text1);
          binding.mDirtyFlags = -1L;
          binding.rootCard.setTag(null);
          binding.detailText.setTag(null);
          binding.headerText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for shield_native_adp is invalid. Received: "));
      }
      case 170: {
        if ("layout/shield_native_al_0".equals(tag)) {
          Object viewIds = AdOverlayBinding.sViewsWithIds;
          // A count of 21 allows indices 0 to 20. frame20 is the highest read, and card0 at index
          // 0 is the root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, null, AdOverlayBinding.sViewsWithIds);
          TextView text13 = (TextView) bindings[13];
          MaterialCardView card12 = (MaterialCardView) bindings[12];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline6 = (Guideline) bindings[6];
          TextView text19 = (TextView) bindings[19];
          TextView text17 = (TextView) bindings[17];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline3 = (Guideline) bindings[3];
          MaterialButton button18 = (MaterialButton) bindings[18];
          Guideline guideline8 = (Guideline) bindings[8];
          Guideline guideline4 = (Guideline) bindings[4];
          ImageView image11 = (ImageView) bindings[11];
          FrameLayout frame10 = (FrameLayout) bindings[10];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          FrameLayout frame20 = (FrameLayout) bindings[20];
          LinearLayout layout14 = (LinearLayout) bindings[14];
          MaterialCardView card0 = (MaterialCardView) bindings[0];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline16 = (Guideline) bindings[16];
          TextView text15 = (TextView) bindings[15];
          Guideline guideline5 = (Guideline) bindings[5];
          AdOverlayBinding binding = new AdOverlayBinding(component, view, card0);
          binding.mDirtyFlags = -1L;
          binding.rootCard.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for shield_native_al is invalid. Received: "));
      }
      case 171: {
        if ("layout/wifi_native_adp_0".equals(tag)) {
          Object viewIds = NativeNewsfeedBinding2.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, NativeNewsfeedBinding2.sViewsWithIds);
          TextView text9 = (TextView) bindings[9];
          // Index 16 must stay a ShareButton from the Facebook share widget, or this cast throws.
          ShareButton shareButton16 = (ShareButton) bindings[16];
          ImageView image8 = (ImageView) bindings[8];
          FrameLayout frame7 = (FrameLayout) bindings[7];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          Group group5 = (Group) bindings[5];
          ImageButton imageButton15 = (ImageButton) bindings[15];
          ProgressBar progress6 = (ProgressBar) bindings[6];
          CardView card0 = (CardView) bindings[0];
          Button button3 = (Button) bindings[3];
          ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
          Guideline guideline11 = (Guideline) bindings[11];
          TextView text2 = (TextView) bindings[2];
          TextView text14 = (TextView) bindings[14];
          TextView text12 = (TextView) bindings[12];
          TextView text1 = (TextView) bindings[1];
          View child13 = (View) bindings[13];
          // The root card, the action button and both text views are passed in, and all four have
          // their tags cleared below.
          NativeNewsfeedBinding2 binding = new NativeNewsfeedBinding2(component, view, card0, button3, text2, text1, child13);
          binding.mDirtyFlags = -1L;
          ((CardView) binding.rootCard).setTag(null);
          ((Button) binding.actionButton).setTag(null);
          binding.detailText.setTag(null);
          binding.headerText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for wifi_native_adp is invalid. Received: "));
      }
      case 172: {
        if ("layout/wifi_native_banner_adp_0".equals(tag)) {
          Object viewIds = NativeAdContentBinding2.sViewsWithIds;
          // This reads the same indices and types as lockscreen_native_adp_ad, but the constructor
          // takes no card view.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, NativeAdContentBinding2.sViewsWithIds);
          Group group6 = (Group) bindings[6];
          TextView text2 = (TextView) bindings[2];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          LinearLayout layout9 = (LinearLayout) bindings[9];
          MaterialButton button3 = (MaterialButton) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ImageView image8 = (ImageView) bindings[8];
          ProgressBar progress7 = (ProgressBar) bindings[7];
          CardView card4 = (CardView) bindings[4];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          NativeAdContentBinding2 binding = new NativeAdContentBinding2(component, view, text2, button3, text1, layout0);
          binding.mDirtyFlags = -1L;
          binding.detailText.setTag(null);
          binding.actionButton.setTag(null);
          binding.headerText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for wifi_native_banner_adp is invalid. Received: "));
      }
      case 173: {
        if ("layout/wifi_scanner_details_card_0".equals(tag)) {
          Object viewIds = WifiScanDetailsBinding.sViewsWithIds;
          // A count of 34 allows indices 0 to 33, and text33 is the highest read. image30, text23,
          // text29, text5, text3, text7 and text2 are cast but not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 34, null, WifiScanDetailsBinding.sViewsWithIds);
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          ImageView image12 = (ImageView) bindings[12];
          ImageView image24 = (ImageView) bindings[24];
          ImageView image30 = (ImageView) bindings[30];
          ImageView image21 = (ImageView) bindings[21];
          ImageView image18 = (ImageView) bindings[18];
          ImageView image15 = (ImageView) bindings[15];
          ImageView image9 = (ImageView) bindings[9];
          LottieAnimationView animation13 = (LottieAnimationView) bindings[13];
          LottieAnimationView animation25 = (LottieAnimationView) bindings[25];
          LottieAnimationView animation22 = (LottieAnimationView) bindings[22];
          LottieAnimationView animation19 = (LottieAnimationView) bindings[19];
          LottieAnimationView animation16 = (LottieAnimationView) bindings[16];
          LottieAnimationView animation10 = (LottieAnimationView) bindings[10];
          LinearLayout layout28 = (LinearLayout) bindings[28];
          MaterialButton button31 = (MaterialButton) bindings[31];
          MaterialButton button32 = (MaterialButton) bindings[32];
          RecyclerView list27 = (RecyclerView) bindings[27];
          TextView text11 = (TextView) bindings[11];
          TextView text23 = (TextView) bindings[23];
          TextView text26 = (TextView) bindings[26];
          TextView text29 = (TextView) bindings[29];
          TextView text20 = (TextView) bindings[20];
          TextView text6 = (TextView) bindings[6];
          TextView text5 = (TextView) bindings[5];
          TextView text4 = (TextView) bindings[4];
          TextView text3 = (TextView) bindings[3];
          TextView text17 = (TextView) bindings[17];
          TextView text14 = (TextView) bindings[14];
          TextView text33 = (TextView) bindings[33];
          TextView text8 = (TextView) bindings[8];
          TextView text7 = (TextView) bindings[7];
          TextView text2 = (TextView) bindings[2];
          // The 26 views after component and view are matched to the constructor by position only.
          // Many share a type: six ImageViews, six animation views and nine TextViews. Swapping
          // two arguments of the same type still compiles but hands the binding the wrong view, so
          // keep this order in step with the constructor.
          WifiScanDetailsBinding binding = new WifiScanDetailsBinding(component, view, card1, image12, image24, image21, image18, image15, image9, animation13, animation25,
              animation22, animation19, animation16, animation10, layout28, button31, button32, list27, text11, text26, text20,
              text6, text4, text17, text14, text33, text8);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for wifi_scanner_details_card is invalid. Received: "));
      }
      case 174: {
        if ("layout/wifi_scanner_no_network_card_0".equals(tag)) {
          Object viewIds = PinRowBinding.sViewsWithIds;
          // A count of 13 allows indices 0 to 12. This card has no index 13, unlike the 14-view
          // cards above.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, PinRowBinding.sViewsWithIds);
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline4 = (Guideline) bindings[4];
          CardView card8 = (CardView) bindings[8];
          ImageView image9 = (ImageView) bindings[9];
          MaterialButton button12 = (MaterialButton) bindings[12];
          TextView text11 = (TextView) bindings[11];
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          TextView text10 = (TextView) bindings[10];
          Guideline guideline5 = (Guideline) bindings[5];
          PinRowBinding binding = new PinRowBinding(component, view, button12);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for wifi_scanner_no_network_card is invalid. Received: "));
      }
      case 175: {
        if ("layout/wifi_scanner_permission_card_0".equals(tag)) {
          Object viewIds = WifiPermissionBinding.sViewsWithIds;
          // A count of 4 allows indices 0 to 3. None of the cast views reaches the constructor,
          // which takes 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, WifiPermissionBinding.sViewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          MaterialButton button3 = (MaterialButton) bindings[3];
          TextView text1 = (TextView) bindings[1];
          WifiPermissionBinding binding = new WifiPermissionBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.concat(tag, "The tag for wifi_scanner_permission_card is invalid. Received: "));
      }
    }
    // Reached only for ids outside 151 to 175. A handled id never gets here, because each of its
    // cases either returns a binding or throws.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base adapters mapper, so ids and layouts it knows can be resolved through
    // this mapper's dependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // localId is a BR id. The name is returned exactly as DataBindingKeys.keyNames holds it, with
    // no fallback for an id it lacks.
    String tmpBrId = DataBindingKeys.keyNames.get(localId);
    return tmpBrId;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without reaching the map. 0 is also the result for any tag the map does
    // not hold, so a caller cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutBindingMap.layoutIdsByName.get(tag);
    // The null check guards the unboxing of the Integer, which would throw a NullPointerException
    // for a tag missing from the map.
    return tmpVal == null ? 0 : tmpVal;
  }
}
