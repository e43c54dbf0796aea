package com.dravirio.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ads4.TagMessageBuilder;
import databinding.AdFeedIncludeBinding;
import app.databinding.AdLoadingBinding;
import app.databinding.AdapterColorPaletteBinding;
import app.databinding.AntivirusDetailsBinding;
import app.databinding.AntivirusHomeBinding;
import app.databinding.AntivirusMainBinding;
import app.databinding.AntivirusResultIncludeBinding;
import app.databinding.AntivirusScanBinding;
import app.databinding.AntivirusScanBinding2;
import app.databinding.AntivirusScanBinding3;
import app.databinding.AntivirusScanBinding4;
import app.databinding.AppLockBinding2;
import app.databinding.AppUsageBinding2;
import app.databinding.AppsSectionBinding;
import app.databinding.CheckAnswerBinding;
import app.databinding.ConsentBinding;
import app.databinding.DefaultDialogBinding;
import app.databinding.DefaultLayoutBinding;
import app.databinding.DefaultPromptPopupBinding;
import app.databinding.DefaultPromptPopupTestBinding;
import app.databinding.EmailAttachmentBinding;
import app.databinding.FaqDetailBindingImpl;
import app.databinding.FeaturedContentBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.FragmentHideAppsBinding;
import app.databinding.FragmentHomeUpdatedBinding;
import app.databinding.FrameBinding2;
import app.databinding.FrequencySetupBinding;
import app.databinding.GuideBinding;
import app.databinding.HideAppBinding;
import app.databinding.HomeFragmentBinding;
import databinding.HomeIncludeBinding;
import databinding.HomeUpdatedIncludeBinding;
import app.databinding.IapDialogBinding;
import app.databinding.IapPlansBinding;
import databinding.IapPromptIncludeBinding;
import app.databinding.IapPurchaseBinding;
import app.databinding.InterstitialBindingImpl;
import app.databinding.LoadingScanBinding;
import app.databinding.LockButtonBinding;
import databinding.OfferDetailsBinding;
import databinding.OfferHeaderBinding;
import app.databinding.PermissionInfoBinding;
import app.databinding.PhotoViewFullBinding;
import app.databinding.RateUsDialogBinding;
import app.databinding.SecuritySettingsBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShieldDefaultBinding;
import app.databinding.ShieldFaqBindingImpl;
import app.databinding.ShieldProBinding;
import app.databinding.ShieldProBinding2;
import app.databinding.SimpleLayoutBinding;
import app.databinding.StickersBinding;
import app.databinding.ToolbarPagerBinding2;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.TipCardBinding;
import app.databinding.WalkthroughBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ads.brarono.BraroNoView;
import com.dravirio.home.views.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is a dense index over the app's layouts, and this method handles only 1 to 50.
    // Every handled id either returns a binding or throws. Other ids fall through to the null at
    // the end.
    switch(internalId) {
      case 1: {
        // The root tag is "layout/" plus the layout name plus a variant suffix. Only the "_0"
        // variant is accepted, so a view inflated from any other layout or variant falls to the
        // throw below. That happens before any cast could fail on the wrong views.
        if ("layout/activity_animation_settings_0".equals(tag)) {
          return new ToolbarRecyclerBinding(view, component);
        }
        // A tag mismatch means the view tree does not belong to this layout id. Building a binding
        // over it would read the wrong views, so the call fails fast and the received tag is put
        // in the message.
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_animation_settings is invalid. Received: "));
      }
      case 2: {
        if ("layout/activity_app_usage_0".equals(tag)) {
          return new AppUsageBinding2(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_app_usage is invalid. Received: "));
      }
      case 3: {
        if ("layout/activity_auto_lock_0".equals(tag)) {
          return new LockButtonBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_auto_lock is invalid. Received: "));
      }
      case 4: {
        if ("layout/activity_customization_settings_0".equals(tag)) {
          return new SecuritySettingsBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_customization_settings is invalid. Received: "));
      }
      case 5: {
        if ("layout/activity_full_screen_gallery_0".equals(tag)) {
          return new ToolbarPagerBinding2(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_full_screen_gallery is invalid. Received: "));
      }
      case 6: {
        if ("layout/activity_hide_apps_0".equals(tag)) {
          return new HideAppBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_hide_apps is invalid. Received: "));
      }
      case 7: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_settings is invalid. Received: "));
      }
      case 8: {
        if ("layout/activity_test_ad_feed_0".equals(tag)) {
          return new FrameBinding2(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_test_ad_feed is invalid. Received: "));
      }
      case 9: {
        if ("layout/activity_uninstall_opt_out_0".equals(tag)) {
          // A count of 1 with no includes and no id table maps only the root, so index 0 is the
          // whole result. The cast fails with ClassCastException if the layout's root stops being
          // a FrameLayout.
          FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FeaturedContentBindingImpl binding = new FeaturedContentBindingImpl(component, view, frameLayout0);
          binding.mDirtyFlags = -1L;
          // Clears the marker tag the layout put on this view for mapping. By this point the view
          // is held in a field, and leaving the marker would let a later scan of the tree treat it
          // as still unmapped.
          binding.rootLayout.setTag(null);
          // Attaches the finished binding to the root view so later lookups on that view return
          // this instance and do not build a second one. Keep it after the setTag(null) calls, so
          // the new binding is in place only once the marker tags are gone.
          binding.setRootTag(view);
          // Schedules the first rebind. With all dirty bits already set, every expression in the
          // layout is applied at that pass, not only those changed later.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_uninstall_opt_out is invalid. Received: "));
      }
      case 10: {
        if ("layout/activity_web_view_interstitial_0".equals(tag)) {
          return new InterstitialBindingImpl(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for activity_web_view_interstitial is invalid. Received: "));
      }
      case 11: {
        if ("layout/adapter_color_palette_0".equals(tag)) {
          // The local only takes the static table. The same table is passed straight to
          // mapBindings on the next line.
          Object viewsWithIds = AdapterColorPaletteBinding.sViewsWithIds;
          // Views without a binding tag are found through the sViewsWithIds table. The count of 3
          // covers slots 0 to 2, and all three are read below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AdapterColorPaletteBinding.sViewsWithIds);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView1 = (ImageView) bindings[1];
          AdapterColorPaletteBinding binding = new AdapterColorPaletteBinding(component, view, constraintLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for adapter_color_palette is invalid. Received: "));
      }
      case 12: {
        if ("layout/adapter_header_layout_0".equals(tag)) {
          TextView textView0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          SimpleLayoutBinding binding = new SimpleLayoutBinding(component, view, textView0);
          // Same full-dirty start as in the other cases. The header text view is also the root
          // here, so the setTag(null) below clears the root's marker.
          binding.mDirtyFlags = -1L;
          ((TextView) binding.headerText).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for adapter_header_layout is invalid. Received: "));
      }
      case 13: {
        if ("layout/antivirus_scan_result_details_0".equals(tag)) {
          Object includes = AntivirusScanBinding4.sIncludes;
          // The count must cover the highest index the layout uses. Here 37 gives slots 0 to 36,
          // and bindings[36] is the last one read. Lowering the count below a used index throws
          // ArrayIndexOutOfBoundsException at the read.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 37, AntivirusScanBinding4.sIncludes, AntivirusScanBinding4.sViewsWithIds);
          ConstraintLayout constraintLayout29 = (ConstraintLayout) bindings[29];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
          MaterialCardView cardView28 = (MaterialCardView) bindings[28];
          MaterialCardView cardView0 = (MaterialCardView) bindings[0];
          MaterialCardView cardView12 = (MaterialCardView) bindings[12];
          MaterialCardView cardView6 = (MaterialCardView) bindings[6];
          MaterialCardView cardView20 = (MaterialCardView) bindings[20];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          // An include slot holds the include's binding object, not its root view. That is why the
          // cast is to AntivirusResultIncludeBinding. The sIncludes table passed to mapBindings is
          // what makes the slot hold a binding.
          AntivirusResultIncludeBinding include2 = (AntivirusResultIncludeBinding) bindings[2];
          ImageView imageView31 = (ImageView) bindings[31];
          ImageView imageView15 = (ImageView) bindings[15];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView23 = (ImageView) bindings[23];
          LottieAnimationView lottieView5 = (LottieAnimationView) bindings[5];
          LottieAnimationView lottieView35 = (LottieAnimationView) bindings[35];
          LottieAnimationView lottieView19 = (LottieAnimationView) bindings[19];
          LottieAnimationView lottieView27 = (LottieAnimationView) bindings[27];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          LinearLayout linearLayout22 = (LinearLayout) bindings[22];
          LinearLayout linearLayout25 = (LinearLayout) bindings[25];
          LinearLayout linearLayout30 = (LinearLayout) bindings[30];
          LinearLayout linearLayout33 = (LinearLayout) bindings[33];
          LinearLayout linearLayout14 = (LinearLayout) bindings[14];
          LinearLayout linearLayout17 = (LinearLayout) bindings[17];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          MaterialButton button36 = (MaterialButton) bindings[36];
          TextView textView10 = (TextView) bindings[10];
          TextView textView32 = (TextView) bindings[32];
          TextView textView34 = (TextView) bindings[34];
          TextView textView16 = (TextView) bindings[16];
          TextView textView18 = (TextView) bindings[18];
          TextView textView3 = (TextView) bindings[3];
          TextView textView9 = (TextView) bindings[9];
          TextView textView11 = (TextView) bindings[11];
          TextView textView24 = (TextView) bindings[24];
          TextView textView26 = (TextView) bindings[26];
          // Argument order follows the constructor's parameter list, not slot order. Only some of
          // the mapped views are passed in. Swapping two arguments of the same type compiles but
          // binds the wrong view.
          AntivirusScanBinding4 binding = new AntivirusScanBinding4(component, view, constraintLayout29, cardView28, cardView0,
              cardView12, cardView6, cardView20, frameLayout1, include2, imageView31, lottieView5, lottieView35,
              lottieView19, lottieView27, linearLayout4, button36, textView10, textView32, textView34, textView3,
              textView11);
          // Setting the flags to -1L turns on all 64 bits, so every bound expression counts as
          // changed. The first executePendingBindings then evaluates the whole layout instead of
          // only what a setter touched. Keep this before invalidateAll() so the full set is in
          // place when the rebind is scheduled.
          binding.mDirtyFlags = -1L;
          binding.rootCard.setTag(null);
          binding.containerFrame.setTag(null);
          // The include has its own binding object. Registering it here makes it run its pending
          // bindings as part of this binding's pass and follow this binding's lifecycle owner.
          // Drop the call and the include's expressions are no longer driven by the parent.
          binding.setContainedBinding(binding.resultInclude);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for antivirus_scan_result_details is invalid. Received: "));
      }
      case 14: {
        if ("layout/antivirus_scanner_details_card_0".equals(tag)) {
          return new AntivirusScanBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for antivirus_scanner_details_card is invalid. Received: "));
      }
      case 15: {
        if ("layout/antivirus_scanner_loading_card_0".equals(tag)) {
          return new LoadingScanBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for antivirus_scanner_loading_card is invalid. Received: "));
      }
      case 16: {
        if ("layout/antivirus_scanner_walkthrough_details_card_0".equals(tag)) {
          return new AntivirusDetailsBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for antivirus_scanner_walkthrough_details_card is invalid. Received: "));
      }
      case 17: {
        if ("layout/app_list_recycler_view_header_0".equals(tag)) {
          return new PermissionInfoBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for app_list_recycler_view_header is invalid. Received: "));
      }
      case 18: {
        if ("layout/dialog_app_usage_walkthru_0".equals(tag)) {
          return new WalkthroughBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for dialog_app_usage_walkthru is invalid. Received: "));
      }
      case 19: {
        if ("layout/dialog_check_security_answer_0".equals(tag)) {
          return new CheckAnswerBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for dialog_check_security_answer is invalid. Received: "));
      }
      case 20: {
        if ("layout/dialog_fragment_shield_right_swipe_default_0".equals(tag)) {
          return new ShieldDefaultBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for dialog_fragment_shield_right_swipe_default is invalid. Received: "));
      }
      case 21: {
        if ("layout/email_attachment_0".equals(tag)) {
          Object viewsWithIds = EmailAttachmentBinding.sViewsWithIds;
          // Count 4 gives slots 0 to 3. The card at slot 0 is the root, and the text and image
          // views fill slots 1 to 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, EmailAttachmentBinding.sViewsWithIds);
          CardView cardView0 = (CardView) bindings[0];
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          EmailAttachmentBinding binding = new EmailAttachmentBinding(component, view, cardView0);
          binding.mDirtyFlags = -1L;
          binding.rootCard.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for email_attachment is invalid. Received: "));
      }
      case 22: {
        if ("layout/fragment_ad_feed_0".equals(tag)) {
          Object includes = HomeFragmentBinding.sIncludes;
          // This layout has one include, so both the include table and the id table are passed.
          // Count 7 covers slots 0 to 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, HomeFragmentBinding.sIncludes, HomeFragmentBinding.sViewsWithIds);
          CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) bindings[0];
          AppBarLayout appBarLayout3 = (AppBarLayout) bindings[3];
          FloatingActionButton floatingButton6 = (FloatingActionButton) bindings[6];
          AdFeedIncludeBinding include2 = (AdFeedIncludeBinding) bindings[2];
          RecyclerView recyclerView5 = (RecyclerView) bindings[5];
          SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) bindings[4];
          Toolbar toolbar1 = (Toolbar) bindings[1];
          HomeFragmentBinding binding = new HomeFragmentBinding(component, view, coordinatorLayout0, appBarLayout3,
              floatingButton6, include2, recyclerView5, swipeRefreshLayout4, toolbar1);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // Registers the feed include so its bindings run inside this binding's pass. Only a
          // field holding an include binding is passed here, never a plain view.
          binding.setContainedBinding(binding.feedInclude);
          // The toolbar carries its own marker tag from the layout, so it is cleared like the
          // root's.
          binding.toolbar.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_ad_feed is invalid. Received: "));
      }
      case 23: {
        if ("layout/fragment_antivirus_quick_scan_0".equals(tag)) {
          return new AntivirusScanBinding2(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_antivirus_quick_scan is invalid. Received: "));
      }
      case 24: {
        if ("layout/fragment_antivirus_result_0".equals(tag)) {
          return new AntivirusMainBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_antivirus_result is invalid. Received: "));
      }
      case 25: {
        if ("layout/fragment_antivirus_scanner_0".equals(tag)) {
          return new AntivirusScanBinding3(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_antivirus_scanner is invalid. Received: "));
      }
      case 26: {
        if ("layout/fragment_app_lock_0".equals(tag)) {
          return new AppLockBinding2(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_app_lock is invalid. Received: "));
      }
      case 27: {
        if ("layout/fragment_apps_with_permission_list_0".equals(tag)) {
          return new AppsSectionBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_apps_with_permission_list is invalid. Received: "));
      }
      case 28: {
        if ("layout/fragment_av_auto_scan_setup_0".equals(tag)) {
          return new FrequencySetupBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_av_auto_scan_setup is invalid. Received: "));
      }
      case 29: {
        if ("layout/fragment_av_rewarded_ad_request_0".equals(tag)) {
          return new AdLoadingBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_av_rewarded_ad_request is invalid. Received: "));
      }
      case 30: {
        if ("layout/fragment_av_wt_consent_0".equals(tag)) {
          Object viewsWithIds = DefaultDialogBinding.sViewsWithIds;
          // Count 16 gives slots 0 to 15. Only the two buttons and the root frame go to the
          // constructor; the other casts only check that each slot holds the expected type.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, DefaultDialogBinding.sViewsWithIds);
          Guideline guideline12 = (Guideline) bindings[12];
          Guideline guideline11 = (Guideline) bindings[11];
          Button button15 = (Button) bindings[15];
          ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
          Button button14 = (Button) bindings[14];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialButton button13 = (MaterialButton) bindings[13];
          TextView textView6 = (TextView) bindings[6];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          TextView textView7 = (TextView) bindings[7];
          NestedScrollView scrollView2 = (NestedScrollView) bindings[2];
          ImageView imageView8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          // The constructor takes a subset of the mapped views. Any view not passed is reachable
          // only through the bindings array in this method.
          DefaultDialogBinding binding = new DefaultDialogBinding(component, view, button15, button13, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_av_wt_consent is invalid. Received: "));
      }
      case 31: {
        if ("layout/fragment_control_center_table_guide_0".equals(tag)) {
          return new GuideBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_control_center_table_guide is invalid. Received: "));
      }
      case 32: {
        if ("layout/fragment_data_safety_consent_0".equals(tag)) {
          Object viewsWithIds = DefaultLayoutBinding.sViewsWithIds;
          // Same shape as the previous consent screen but one slot larger. Count 17 gives slots 0
          // to 16, and the extra text view at slot 10 goes to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, DefaultLayoutBinding.sViewsWithIds);
          Guideline guideline13 = (Guideline) bindings[13];
          Guideline guideline12 = (Guideline) bindings[12];
          Button button16 = (Button) bindings[16];
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          Button button15 = (Button) bindings[15];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialButton button14 = (MaterialButton) bindings[14];
          TextView textView6 = (TextView) bindings[6];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          TextView textView7 = (TextView) bindings[7];
          NestedScrollView scrollView2 = (NestedScrollView) bindings[2];
          ImageView imageView8 = (ImageView) bindings[8];
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[4];
          TextView textView10 = (TextView) bindings[10];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          DefaultLayoutBinding binding = new DefaultLayoutBinding(component, view, button16, button14, textView10, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_data_safety_consent is invalid. Received: "));
      }
      case 33: {
        if ("layout/fragment_default_prompt_dialog_0".equals(tag)) {
          Object viewsWithIds = DefaultPromptPopupBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DefaultPromptPopupBinding.sViewsWithIds);
          Button button4 = (Button) bindings[4];
          Button button5 = (Button) bindings[5];
          CardView cardView1 = (CardView) bindings[1];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          DefaultPromptPopupBinding binding = new DefaultPromptPopupBinding(component, view, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_default_prompt_dialog is invalid. Received: "));
      }
      case 34: {
        if ("layout/fragment_default_prompt_dialog_test_0".equals(tag)) {
          Object viewsWithIds = DefaultPromptPopupTestBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DefaultPromptPopupTestBinding.sViewsWithIds);
          TextView textView5 = (TextView) bindings[5];
          Button button4 = (Button) bindings[4];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          DefaultPromptPopupTestBinding binding = new DefaultPromptPopupTestBinding(component, view, frameLayout0);
          binding.mDirtyFlags = -1L;
          binding.rootFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_default_prompt_dialog_test is invalid. Received: "));
      }
      case 35: {
        if ("layout/fragment_dialog_rate_us_0".equals(tag)) {
          Object viewsWithIds = RateUsDialogBinding.sViewsWithIds;
          // Count 22 gives slots 0 to 21. Slot 15 must be a MotionLayout, since the constructor
          // parameter is that type.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, RateUsDialogBinding.sViewsWithIds);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout10 = (ConstraintLayout) bindings[10];
          MotionLayout motionLayout15 = (MotionLayout) bindings[15];
          CardView cardView14 = (CardView) bindings[14];
          CardView cardView6 = (CardView) bindings[6];
          CardView cardView8 = (CardView) bindings[8];
          CardView cardView21 = (CardView) bindings[21];
          CardView cardView16 = (CardView) bindings[16];
          EditText editText13 = (EditText) bindings[13];
          FrameLayout frameLayout2 = (FrameLayout) bindings[2];
          FrameLayout frameLayout0 = (FrameLayout) bindings[0];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView9 = (ImageView) bindings[9];
          ImageView imageView17 = (ImageView) bindings[17];
          LinearLayout linearLayout18 = (LinearLayout) bindings[18];
          TextView textView5 = (TextView) bindings[5];
          TextView textView12 = (TextView) bindings[12];
          TextView textView11 = (TextView) bindings[11];
          TextView textView20 = (TextView) bindings[20];
          TextView textView19 = (TextView) bindings[19];
          TextView textView4 = (TextView) bindings[4];
          RateUsDialogBinding binding = new RateUsDialogBinding(component, view, constraintLayout3, constraintLayout10,
              motionLayout15, cardView14, cardView6, cardView8, cardView21, cardView16, editText13, frameLayout2,
              frameLayout0, imageView1, linearLayout18, textView5);
          binding.mDirtyFlags = -1L;
          binding.rootFrame.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_dialog_rate_us is invalid. Received: "));
      }
      case 36: {
        if ("layout/fragment_dialog_stickers_0".equals(tag)) {
          Object viewsWithIds = StickersBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, StickersBinding.sViewsWithIds);
          View bindingView2 = (View) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          StickersBinding binding = new StickersBinding(component, view, bindingView2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_dialog_stickers is invalid. Received: "));
      }
      case 37: {
        if ("layout/fragment_faq_0".equals(tag)) {
          return new ShieldFaqBindingImpl(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_faq is invalid. Received: "));
      }
      case 38: {
        if ("layout/fragment_faq_detail_0".equals(tag)) {
          Object viewsWithIds = FaqDetailBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FaqDetailBindingImpl.sViewsWithIds);
          MaterialButton button4 = (MaterialButton) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          Toolbar toolbar1 = (Toolbar) bindings[1];
          TextView textView5 = (TextView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          FaqDetailBindingImpl binding = new FaqDetailBindingImpl(component, view, button4, textView3, textView2, toolbar1,
              textView5, textView6);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_faq_detail is invalid. Received: "));
      }
      case 39: {
        if ("layout/fragment_hide_apps_0".equals(tag)) {
          return new FragmentHideAppsBinding(view, component);
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_hide_apps is invalid. Received: "));
      }
      case 40: {
        if ("layout/fragment_home_0".equals(tag)) {
          Object includes = AntivirusHomeBinding.sIncludes;
          // Count 33 gives slots 0 to 32. Slot 2 is the include binding, and slot 0 is the scroll
          // view that the constructor receives as the root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 33, AntivirusHomeBinding.sIncludes, AntivirusHomeBinding.sViewsWithIds);
          MaterialButton button7 = (MaterialButton) bindings[7];
          LinearLayout linearLayout27 = (LinearLayout) bindings[27];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          AppCompatImageView appCompatImageView14 = (AppCompatImageView) bindings[14];
          TextView textView15 = (TextView) bindings[15];
          MaterialCardView cardView12 = (MaterialCardView) bindings[12];
          TextView textView8 = (TextView) bindings[8];
          TextView textView32 = (TextView) bindings[32];
          BraroNoView braroNoView31 = (BraroNoView) bindings[31];
          TextView textView5 = (TextView) bindings[5];
          TableRow tableRow20 = (TableRow) bindings[20];
          TextView textView26 = (TextView) bindings[26];
          ConstraintLayout constraintLayout23 = (ConstraintLayout) bindings[23];
          ImageView imageView24 = (ImageView) bindings[24];
          TextView textView25 = (TextView) bindings[25];
          MaterialCardView cardView22 = (MaterialCardView) bindings[22];
          ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
          FrameLayout frameLayout28 = (FrameLayout) bindings[28];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          FrameLayout frameLayout3 = (FrameLayout) bindings[3];
          NestedScrollView scrollView0 = (NestedScrollView) bindings[0];
          HomeIncludeBinding include2 = (HomeIncludeBinding) bindings[2];
          LottieAnimationView lottieView6 = (LottieAnimationView) bindings[6];
          LinearLayout linearLayout29 = (LinearLayout) bindings[29];
          TextView textView30 = (TextView) bindings[30];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          TableRow tableRow10 = (TableRow) bindings[10];
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          TableLayout tableLayout9 = (TableLayout) bindings[9];
          ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
          AppCompatImageView appCompatImageView18 = (AppCompatImageView) bindings[18];
          TextView textView19 = (TextView) bindings[19];
          MaterialCardView cardView16 = (MaterialCardView) bindings[16];
          // Only the top frame, the scroll root and the include go to the constructor. The other
          // views are mapped but not stored by this method.
          AntivirusHomeBinding binding = new AntivirusHomeBinding(component, view, frameLayout1, scrollView0, include2);
          binding.mDirtyFlags = -1L;
          binding.topFrame.setTag(null);
          ((NestedScrollView) binding.scrollRoot).setTag(null);
          // Registers the home include with the parent. The cast matches the type the constructor
          // received for slot 2.
          binding.setContainedBinding((HomeIncludeBinding) binding.homeInclude);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_home is invalid. Received: "));
      }
      case 41: {
        if ("layout/fragment_home_updated_0".equals(tag)) {
          Object includes = FragmentHomeUpdatedBinding.sIncludes;
          // Count 50 gives slots 0 to 49, and bindings[49] is the highest read. This count is the
          // layout's slot total and is unrelated to the 1 to 50 id range of this method.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 50, FragmentHomeUpdatedBinding.sIncludes, FragmentHomeUpdatedBinding.sViewsWithIds);
          MaterialButton button9 = (MaterialButton) bindings[9];
          MaterialCardView cardView2 = (MaterialCardView) bindings[2];
          ConstraintLayout constraintLayout25 = (ConstraintLayout) bindings[25];
          AppCompatImageView appCompatImageView26 = (AppCompatImageView) bindings[26];
          TextView textView32 = (TextView) bindings[32];
          MaterialCardView cardView24 = (MaterialCardView) bindings[24];
          TextView textView10 = (TextView) bindings[10];
          TextView textView49 = (TextView) bindings[49];
          MaterialButton button33 = (MaterialButton) bindings[33];
          MaterialButton button43 = (MaterialButton) bindings[43];
          BraroNoView braroNoView48 = (BraroNoView) bindings[48];
          ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
          TextView textView8 = (TextView) bindings[8];
          ConstraintLayout constraintLayout20 = (ConstraintLayout) bindings[20];
          ImageView imageView21 = (ImageView) bindings[21];
          TextView textView22 = (TextView) bindings[22];
          MaterialCardView cardView12 = (MaterialCardView) bindings[12];
          MaterialCardView cardView19 = (MaterialCardView) bindings[19];
          ConstraintLayout constraintLayout18 = (ConstraintLayout) bindings[18];
          FrameLayout frameLayout44 = (FrameLayout) bindings[44];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          FrameLayout frameLayout5 = (FrameLayout) bindings[5];
          NestedScrollView scrollView0 = (NestedScrollView) bindings[0];
          AppCompatImageView appCompatImageView29 = (AppCompatImageView) bindings[29];
          AppCompatImageView appCompatImageView41 = (AppCompatImageView) bindings[41];
          HomeUpdatedIncludeBinding include4 = (HomeUpdatedIncludeBinding) bindings[4];
          ImageView imageView23 = (ImageView) bindings[23];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          ImageButton imageButton17 = (ImageButton) bindings[17];
          MaterialCardView cardView45 = (MaterialCardView) bindings[45];
          View bindingView3 = (View) bindings[3];
          LinearLayout linearLayout46 = (LinearLayout) bindings[46];
          TextView textView47 = (TextView) bindings[47];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          TextView textView28 = (TextView) bindings[28];
          TextView textView39 = (TextView) bindings[39];
          TextView textView30 = (TextView) bindings[30];
          TextView textView27 = (TextView) bindings[27];
          TextView textView15 = (TextView) bindings[15];
          TextView textView16 = (TextView) bindings[16];
          TextView textView31 = (TextView) bindings[31];
          TextView textView14 = (TextView) bindings[14];
          TextView textView38 = (TextView) bindings[38];
          TextView textView37 = (TextView) bindings[37];
          TextView textView40 = (TextView) bindings[40];
          ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
          ConstraintLayout constraintLayout35 = (ConstraintLayout) bindings[35];
          AppCompatImageView appCompatImageView36 = (AppCompatImageView) bindings[36];
          TextView textView42 = (TextView) bindings[42];
          MaterialCardView cardView34 = (MaterialCardView) bindings[34];
          // Twenty-seven views go in, in the constructor's declared order. Several share a type,
          // so the order, not the compiler, keeps each field on the right view.
          FragmentHomeUpdatedBinding binding = new FragmentHomeUpdatedBinding(component, view, button9, cardView2, cardView24,
              button33, button43, braroNoView48, textView8, cardView19, frameLayout44, frameLayout1, scrollView0,
              include4, linearLayout6, imageButton17, cardView45, bindingView3, linearLayout46, textView28, textView16,
              textView31, textView14, textView38, textView40, constraintLayout11, cardView34);
          binding.mDirtyFlags = -1L;
          // The header card, top frame and scroll root each had a marker tag from the layout. All
          // three are cleared before the root is attached to the binding.
          binding.headerCard.setTag(null);
          binding.topFrame.setTag(null);
          binding.scrollRoot.setTag(null);
          binding.setContainedBinding(binding.homeInclude);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_home_updated is invalid. Received: "));
      }
      case 42: {
        if ("layout/fragment_iap_prompt_alpha_0".equals(tag)) {
          Object includes = IapDialogBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, IapDialogBinding.sIncludes, IapDialogBinding.sViewsWithIds);
          RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
          ImageView imageView5 = (ImageView) bindings[5];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          IapPromptIncludeBinding include2 = (IapPromptIncludeBinding) bindings[2];
          TextView textView8 = (TextView) bindings[8];
          RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          ViewPager2 viewPager7 = (ViewPager2) bindings[7];
          IapDialogBinding binding = new IapDialogBinding(component, view, imageView5, frameLayout1, include2, textView8, viewPager7);
          binding.mDirtyFlags = -1L;
          binding.includeFrame.setTag(null);
          // Registers the prompt include. The root's tag is cleared from slot 0 afterwards because
          // the root is not stored in a field.
          binding.setContainedBinding(binding.promptInclude);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_iap_prompt_alpha is invalid. Received: "));
      }
      case 43: {
        if ("layout/fragment_iap_prompt_alpha_discount_0".equals(tag)) {
          Object includes = IapPlansBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, IapPlansBinding.sIncludes, IapPlansBinding.sViewsWithIds);
          RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          FrameLayout frameLayout2 = (FrameLayout) bindings[2];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          TextView textView12 = (TextView) bindings[12];
          OfferDetailsBinding include4 = (OfferDetailsBinding) bindings[4];
          OfferHeaderBinding include3 = (OfferHeaderBinding) bindings[3];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView7 = (ImageView) bindings[7];
          TextView textView11 = (TextView) bindings[11];
          TextView textView10 = (TextView) bindings[10];
          TextView textView8 = (TextView) bindings[8];
          // Two includes are mapped into slots 3 and 4. Both are passed to the constructor and
          // both are registered below.
          IapPlansBinding binding = new IapPlansBinding(component, view, frameLayout2, frameLayout1, include4, include3);
          binding.mDirtyFlags = -1L;
          binding.lowerFrame.setTag(null);
          ((FrameLayout) binding.upperFrame).setTag(null);
          // Each include is registered on its own. Registering only one leaves the other's
          // expressions outside this binding's pass.
          binding.setContainedBinding((OfferDetailsBinding) binding.offerDetails);
          binding.setContainedBinding((OfferHeaderBinding) binding.offerHeader);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_iap_prompt_alpha_discount is invalid. Received: "));
      }
      case 44: {
        if ("layout/fragment_iap_prompt_beta_0".equals(tag)) {
          Object viewsWithIds = ShieldProBinding.sViewsWithIds;
          // Count 19 gives slots 0 to 18. The constructor here takes no views, so the casts below
          // only check the slot types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, ShieldProBinding.sViewsWithIds);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialCardView cardView16 = (MaterialCardView) bindings[16];
          MaterialCardView cardView17 = (MaterialCardView) bindings[17];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView12 = (ImageView) bindings[12];
          MaterialButton button18 = (MaterialButton) bindings[18];
          TextView textView15 = (TextView) bindings[15];
          TextView textView5 = (TextView) bindings[5];
          TextView textView7 = (TextView) bindings[7];
          TextView textView11 = (TextView) bindings[11];
          TextView textView4 = (TextView) bindings[4];
          TextView textView9 = (TextView) bindings[9];
          TextView textView13 = (TextView) bindings[13];
          TextView textView2 = (TextView) bindings[2];
          // The third argument is a plain 0 rather than a mapped view, so none of the casts above
          // reach the binding object.
          ShieldProBinding binding = new ShieldProBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_iap_prompt_beta is invalid. Received: "));
      }
      case 45: {
        if ("layout/fragment_iap_prompt_charlie_0".equals(tag)) {
          Object viewsWithIds = ShieldProBinding2.sViewsWithIds;
          // Same slot layout as the beta prompt, 19 slots from 0 to 18, but it builds the second
          // binding type.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, ShieldProBinding2.sViewsWithIds);
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          MaterialCardView cardView16 = (MaterialCardView) bindings[16];
          MaterialCardView cardView17 = (MaterialCardView) bindings[17];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView12 = (ImageView) bindings[12];
          MaterialButton button18 = (MaterialButton) bindings[18];
          TextView textView15 = (TextView) bindings[15];
          TextView textView5 = (TextView) bindings[5];
          TextView textView7 = (TextView) bindings[7];
          TextView textView11 = (TextView) bindings[11];
          TextView textView4 = (TextView) bindings[4];
          TextView textView9 = (TextView) bindings[9];
          TextView textView13 = (TextView) bindings[13];
          TextView textView2 = (TextView) bindings[2];
          ShieldProBinding2 binding = new ShieldProBinding2(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_iap_prompt_charlie is invalid. Received: "));
      }
      case 46: {
        if ("layout/fragment_image_gallery_0".equals(tag)) {
          // A single-slot map again: slot 0 is the root, and it must be a PhotoView for the cast
          // to pass.
          PhotoView photoView0 = (PhotoView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          PhotoViewFullBinding binding = new PhotoViewFullBinding(component, view, photoView0);
          binding.mDirtyFlags = -1L;
          binding.photoView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_image_gallery is invalid. Received: "));
      }
      case 47: {
        if ("layout/fragment_launcher_explanation_0".equals(tag)) {
          Object viewsWithIds = FeedbackBinding.sViewsWithIds;
          // Count 9 gives slots 0 to 8. The two text views and the plain view at slot 1 are the
          // only ones kept.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, FeedbackBinding.sViewsWithIds);
          Guideline guideline5 = (Guideline) bindings[5];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          Guideline guideline4 = (Guideline) bindings[4];
          ImageView imageView6 = (ImageView) bindings[6];
          TextView textView8 = (TextView) bindings[8];
          TextView textView7 = (TextView) bindings[7];
          View bindingView1 = (View) bindings[1];
          FeedbackBinding binding = new FeedbackBinding(component, view, textView8, textView7, bindingView1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_launcher_explanation is invalid. Received: "));
      }
      case 48: {
        if ("layout/fragment_launcher_tip_item_0".equals(tag)) {
          Object viewsWithIds = TipCardBinding.sViewsWithIds;
          // Count 8 gives slots 0 to 7. The constructor takes 0 in place of views, as in the
          // prompt cases.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, TipCardBinding.sViewsWithIds);
          CardView cardView7 = (CardView) bindings[7];
          Guideline guideline2 = (Guideline) bindings[2];
          ImageView imageView3 = (ImageView) bindings[3];
          LottieAnimationView lottieView1 = (LottieAnimationView) bindings[1];
          TextView textView6 = (TextView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          TipCardBinding binding = new TipCardBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_launcher_tip_item is invalid. Received: "));
      }
      case 49: {
        if ("layout/fragment_limited_time_offer_0".equals(tag)) {
          Object includes = IapPurchaseBinding.sIncludes;
          // Count 13 gives slots 0 to 12. The two include bindings are at slots 3 and 4, and the
          // frames that hold them are at 1 and 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, IapPurchaseBinding.sIncludes, IapPurchaseBinding.sViewsWithIds);
          FrameLayout frameLayout2 = (FrameLayout) bindings[2];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          Guideline guideline9 = (Guideline) bindings[9];
          Guideline guideline6 = (Guideline) bindings[6];
          Guideline guideline7 = (Guideline) bindings[7];
          Guideline guideline8 = (Guideline) bindings[8];
          TextView textView12 = (TextView) bindings[12];
          OfferDetailsBinding include4 = (OfferDetailsBinding) bindings[4];
          OfferHeaderBinding include3 = (OfferHeaderBinding) bindings[3];
          TextView textView11 = (TextView) bindings[11];
          TextView textView10 = (TextView) bindings[10];
          View bindingView5 = (View) bindings[5];
          IapPurchaseBinding binding = new IapPurchaseBinding(component, view, frameLayout2, frameLayout1, include4, include3, bindingView5);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) binding.lowerFrame).setTag(null);
          ((FrameLayout) binding.upperFrame).setTag(null);
          // Both offer includes are registered so their bindings run with this one.
          binding.setContainedBinding((OfferDetailsBinding) binding.offerDetails);
          binding.setContainedBinding((OfferHeaderBinding) binding.offerHeader);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_limited_time_offer is invalid. Received: "));
      }
      case 50: {
        if ("layout/fragment_location_permission_consent_0".equals(tag)) {
          Object viewsWithIds = ConsentBinding.sViewsWithIds;
          // Count 11 gives slots 0 to 10. Only slots 6, 8, 9 and 10 go to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ConsentBinding.sViewsWithIds);
          Guideline guideline4 = (Guideline) bindings[4];
          Guideline guideline1 = (Guideline) bindings[1];
          Guideline guideline2 = (Guideline) bindings[2];
          Guideline guideline3 = (Guideline) bindings[3];
          LottieAnimationView lottieView6 = (LottieAnimationView) bindings[6];
          MaterialButton button10 = (MaterialButton) bindings[10];
          TextView textView9 = (TextView) bindings[9];
          TextView textView7 = (TextView) bindings[7];
          TextView textView5 = (TextView) bindings[5];
          TextView textView8 = (TextView) bindings[8];
          // This constructor's parameters start with the view and two text views, and the
          // component comes fourth. That differs from the other cases, so argument order has to be
          // checked against this class alone.
          ConsentBinding binding = new ConsentBinding(view, textView9, textView8, component, lottieView6, button10);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(TagMessageBuilder.build(tag,"The tag for fragment_location_permission_consent is invalid. Received: "));
      }
    }
    // Reached only for ids outside 1 to 50. A null here means this method has no layout for the
    // id, which is different from a tag mismatch, since a mismatch throws.
    return null;
  }

}
