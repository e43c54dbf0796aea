package com.dravirio.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.AbstractButtonBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.AdDialogBinding;
import app.databinding.AdFeedItemBaseBinding;
import app.databinding.AnimationBinding;
import app.databinding.AppCardBinding2;
import app.databinding.AppCardItemBinding;
import app.databinding.AppItemBinding;
import app.databinding.AppItemBinding2;
import app.databinding.AppListSectionBinding;
import app.databinding.AppLockAdpAdItemBinding;
import app.databinding.AppLockBaseBinding;
import app.databinding.AppLockBinding;
import app.databinding.AppLockCardBinding;
import app.databinding.AppLockListBinding;
import app.databinding.AutoCompleteBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.BasicBinding;
import app.databinding.ConnectedDevicesBinding;
import app.databinding.ContinueListBinding;
import app.databinding.DefaultCardBinding;
import app.databinding.FeaturedSmsBindingImpl;
import app.databinding.FrameBinding;
import app.databinding.LockScreenBinding2;
import app.databinding.LockscreenBinding2;
import app.databinding.NativeAdBaseBinding2;
import app.databinding.NativeAdBinding5;
import app.databinding.NativeAdCardBinding2;
import app.databinding.NewsFeedBinding;
import app.databinding.NotificationPanelBinding;
import app.databinding.OnboardingPermissionBinding;
import app.databinding.PassRecoveryBinding;
import app.databinding.PermissionsBinding;
import app.databinding.PermissionsRiskBinding;
import app.databinding.PinButtonBase;
import app.databinding.PinCardBaseBinding;
import app.databinding.PinCreationExitBinding;
import app.databinding.PrivateModeInfoBinding;
import app.databinding.PrivateModeWarningBinding;
import app.databinding.QuickSearchBindingImpl;
import app.databinding.SecurityStatisticsFragmentBinding;
import app.databinding.SecurityStatsBinding;
import app.databinding.SecurityStatsBinding2;
import app.databinding.ShieldAnnualBinding;
import app.databinding.ShieldBasicBinding;
import app.databinding.ShieldControlCenterFragmentBinding;
import app.databinding.ShieldLockscreenThemeFragmentBinding;
import app.databinding.ShieldMainBinding;
import app.databinding.ShieldMainDrawerBinding;
import app.databinding.ShieldMonthlyBinding;
import app.databinding.ShieldWelcomeBinding;
import app.databinding.SubscriptionPlansBinding;
import app.databinding.SurveyBinding;
import app.databinding.SurveyBinding2;
import app.databinding.SurveyBinding3;
import app.databinding.ThemePreviewBinding;
import app.databinding.ThreatDialogBindingImpl;
import app.databinding.ThreatListBinding;
import app.databinding.VirusAppBindingImpl;
import app.databinding.WalkthroughBinding2;
import app.databinding.WelcomeLauncherBinding;
import app.databinding.WifiResultInfoBinding;
import app.databinding.WifiScannerBinding;

import util.StringConcat;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ads.brarono.BraroNoView;
import com.dravirio.home.lockscreen.newlockscreen.ui.LockscreenCodeView;
import com.dravirio.home.shield.ui.reuseable.button.ShieldActionButton;
import com.dravirio.home.views.CustomSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Maps internal layout ids to their binding classes. Each case ties one id to one layout tag and
 * one binding class. A binding class name need not resemble its layout's name, so the pairing
 * inside each case is what must stay in step with the layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding for internal ids 51 to 100 from an already inflated root view. The tag
   * must equal the "layout/<name>_0" string for that id, or IllegalArgumentException is thrown.
   * Ids outside the range return null. Inline cases clear every plain tag and link every included
   * binding before ending with setRootTag and invalidateAll.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case 51: {
        // Only the "_0" variant tag is accepted for this id. A root inflated from another layout,
        // or with its tag removed, is rejected rather than bound with mismatched views.
        if ("layout/fragment_malware_list_0".equals(tag)) {
          // This binding class does its own setup in its constructor, which takes the view first
          // and the component second. That is the reverse of the argument order used by the inline
          // cases.
          return new AppListSectionBinding(view, component);
        }
        // Any tag other than the exact string above ends up here. That includes null, since equals
        // on a string literal never matches null.
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_malware_list is invalid. Received: "));
      }
      case 52: {
        if ("layout/fragment_manage_subscription_0".equals(tag)) {
          return new SecurityStatsBinding2(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_manage_subscription is invalid. Received: "));
      }
      case 53: {
        if ("layout/fragment_material_lockscreen_0".equals(tag)) {
          Object includedLayouts = LockscreenBinding2.includedLayouts;
          // The count 28 sizes the returned array, indices 0 to 27. Index 0 is the root and the
          // highest index read here is 27, so a tagged view or id added to the layout needs a
          // larger count. Included layouts come back as binding objects rather than Views, which
          // is why index 4 is cast to a binding class.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 28, LockscreenBinding2.includedLayouts, LockscreenBinding2.viewIds);
          // Each cast checks the widget type at that index. If the layout changes a view's class
          // or its slot in the id table, creation fails here with ClassCastException rather than
          // later during binding.
          View viewAt3 = (View) bindings[3];
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          FrameLayout frameAt2 = (FrameLayout) bindings[2];
          FrameLayout frameAt7 = (FrameLayout) bindings[7];
          LockscreenCodeView codeView = (LockscreenCodeView) bindings[12];
          TextView textAt24 = (TextView) bindings[24];
          TextView textAt14 = (TextView) bindings[14];
          TextView textAt15 = (TextView) bindings[15];
          TextView textAt16 = (TextView) bindings[16];
          TextView textAt17 = (TextView) bindings[17];
          TextView textAt18 = (TextView) bindings[18];
          TextView textAt19 = (TextView) bindings[19];
          TextView textAt20 = (TextView) bindings[20];
          TextView textAt21 = (TextView) bindings[21];
          TextView textAt22 = (TextView) bindings[22];
          ImageView imageAt23 = (ImageView) bindings[23];
          ImageView imageAt26 = (ImageView) bindings[26];
          ImageView imageAt25 = (ImageView) bindings[25];
          ImageView imageAt9 = (ImageView) bindings[9];
          ConstraintLayout constraintAt8 = (ConstraintLayout) bindings[8];
          AdFeedItemBaseBinding adBinding = (AdFeedItemBaseBinding) bindings[4];
          LinearLayout linearAt13 = (LinearLayout) bindings[13];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt11 = (TextView) bindings[11];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          LinearLayout linearAt6 = (LinearLayout) bindings[6];
          TextView textAt27 = (TextView) bindings[27];
          ImageView imageAt10 = (ImageView) bindings[10];
          LockscreenBinding2 _binding = new LockscreenBinding2(component, view, viewAt3, frameAt1, frameAt2,
              frameAt7, codeView, textAt24, textAt14, textAt15, textAt16, textAt17, textAt18, textAt19, textAt20,
              textAt21, textAt22, imageAt23, imageAt26, imageAt25, imageAt9, constraintAt8, adBinding, textAt5,
              textAt11, rootLayout, linearAt6, textAt27, imageAt10);
          // Setting all 64 dirty bits makes the first rebind evaluate every binding expression,
          // not only those flagged later by setters.
          _binding.dirtyFlags = -1L;
          // mapBindings has already read the binding tags, so the plain tag on each bound view is
          // no longer needed. Clearing it leaves getTag() free for view code.
          _binding.firstFrame.setTag(null);
          _binding.secondFrame.setTag(null);
          // Links the included ad layout's binding to this one, so rebind requests from the
          // included layout are routed through this parent.
          _binding.setContainedBinding(_binding.adBinding);
          _binding.rootLayout.setTag(null);
          // The binding is stored under a keyed tag on the root, separate from the plain tags
          // cleared above, so those setTag(null) calls do not undo it. DataBindingUtil.getBinding
          // on this root then returns this instance.
          _binding.setRootTag(view);
          // Schedules the first rebind; with every dirty bit set above, nothing is skipped on that
          // pass.
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_material_lockscreen is invalid. Received: "));
      }
      case 54: {
        if ("layout/fragment_multi_keyword_wt_0".equals(tag)) {
          return new ContinueListBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_multi_keyword_wt is invalid. Received: "));
      }
      case 55: {
        if ("layout/fragment_new_features_survey_0".equals(tag)) {
          return new SurveyBinding3(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_new_features_survey is invalid. Received: "));
      }
      case 56: {
        if ("layout/fragment_newsfeed_0".equals(tag)) {
          Object viewIds = NewsFeedBinding.viewIds;
          // Six slots, indices 0 to 5. With null for the include table, every slot holds a plain
          // View.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, NewsFeedBinding.viewIds);
          FrameLayout frameAt4 = (FrameLayout) bindings[4];
          ImageView imageAt3 = (ImageView) bindings[3];
          CircularProgressIndicator progressAt1 = (CircularProgressIndicator) bindings[1];
          RelativeLayout relativeAt2 = (RelativeLayout) bindings[2];
          RecyclerView recyclerAt5 = (RecyclerView) bindings[5];
          SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) bindings[0];
          NewsFeedBinding _binding = new NewsFeedBinding(component, view, rootLayout);
          _binding.dirtyFlags = -1L;
          ((SwipeRefreshLayout) _binding.rootLayout).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_newsfeed is invalid. Received: "));
      }
      case 57: {
        if ("layout/fragment_notification_access_0".equals(tag)) {
          Object viewIds = WelcomeLauncherBinding.viewIds;
          // Sixteen slots, indices 0 to 15. Guidelines take slots too, since any view in the id
          // table gets an index.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, WelcomeLauncherBinding.viewIds);
          Guideline guidelineAt12 = (Guideline) bindings[12];
          Guideline guidelineAt11 = (Guideline) bindings[11];
          ConstraintLayout constraintAt10 = (ConstraintLayout) bindings[10];
          Button buttonAt14 = (Button) bindings[14];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          MaterialButton buttonAt13 = (MaterialButton) bindings[13];
          TextView textAt6 = (TextView) bindings[6];
          LinearLayout linearAt9 = (LinearLayout) bindings[9];
          TextView textAt7 = (TextView) bindings[7];
          NestedScrollView scrollAt2 = (NestedScrollView) bindings[2];
          ImageView imageAt8 = (ImageView) bindings[8];
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          TextView textAt15 = (TextView) bindings[15];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ConstraintLayout constraintAt3 = (ConstraintLayout) bindings[3];
          WelcomeLauncherBinding _binding = new WelcomeLauncherBinding(component, view, buttonAt14, buttonAt13,
              rootLayout);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_notification_access is invalid. Received: "));
      }
      case 58: {
        if ("layout/fragment_notification_panel_0".equals(tag)) {
          return new NotificationPanelBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_notification_panel is invalid. Received: "));
      }
      case 59: {
        if ("layout/fragment_password_recovery_0".equals(tag)) {
          Object viewIds = PassRecoveryBinding.VIEW_IDS;
          // Eight slots, indices 0 to 7. This binding exposes the table under a differently named
          // constant, so a copy of another case must use this one.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PassRecoveryBinding.VIEW_IDS);
          EditText editAt5 = (EditText) bindings[5];
          TextView textAt3 = (TextView) bindings[3];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          ImageView imageAt2 = (ImageView) bindings[2];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView textAt4 = (TextView) bindings[4];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          Toolbar toolbarAt1 = (Toolbar) bindings[1];
          PassRecoveryBinding _binding = new PassRecoveryBinding(component, view, editAt5, textAt3, rootLayout,
              buttonAt6, toolbarAt1);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_password_recovery is invalid. Received: "));
      }
      case 60: {
        if ("layout/fragment_permission_list_0".equals(tag)) {
          return new PermissionsRiskBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_permission_list is invalid. Received: "));
      }
      case 61: {
        if ("layout/fragment_pin_creation_exit_0".equals(tag)) {
          return new PinCreationExitBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_pin_creation_exit is invalid. Received: "));
      }
      case 62: {
        if ("layout/fragment_private_mode_enabled_warning_0".equals(tag)) {
          return new PrivateModeWarningBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_private_mode_enabled_warning is invalid. Received: "));
      }
      case 63: {
        if ("layout/fragment_private_mode_info_0".equals(tag)) {
          return new PrivateModeInfoBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_private_mode_info is invalid. Received: "));
      }
      case 64: {
        if ("layout/fragment_rewarded_ad_request_0".equals(tag)) {
          return new ThemePreviewBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_rewarded_ad_request is invalid. Received: "));
      }
      case 65: {
        if ("layout/fragment_rewarded_scan_and_data_consent_0".equals(tag)) {
          return new AdDialogBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_rewarded_scan_and_data_consent is invalid. Received: "));
      }
      case 66: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new QuickSearchBindingImpl(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_search is invalid. Received: "));
      }
      case 67: {
        if ("layout/fragment_security_statistics_0".equals(tag)) {
          return new SecurityStatisticsFragmentBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_security_statistics is invalid. Received: "));
      }
      case 68: {
        if ("layout/fragment_shield_control_center_0".equals(tag)) {
          return new ShieldControlCenterFragmentBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_shield_control_center is invalid. Received: "));
      }
      case 69: {
        if ("layout/fragment_shield_lockscreen_0".equals(tag)) {
          Object viewIds = LockScreenBinding2.viewIds;
          // Two slots, index 0 for the root and 1 for the frame.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LockScreenBinding2.viewIds);
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          LockScreenBinding2 _binding = new LockScreenBinding2(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_shield_lockscreen is invalid. Received: "));
      }
      case 70: {
        if ("layout/fragment_shield_lockscreen_theme_0".equals(tag)) {
          return new ShieldLockscreenThemeFragmentBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_shield_lockscreen_theme is invalid. Received: "));
      }
      case 71: {
        if ("layout/fragment_shield_main_0".equals(tag)) {
          Object viewsWithIds = ShieldMainBinding.sViewsWithIds;
          // Eleven slots, indices 0 to 10. Only the DrawerLayout at index 0 is passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ShieldMainBinding.sViewsWithIds);
          AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
          BottomNavigationView bottomNavigationAt6 = (BottomNavigationView) bindings[6];
          DrawerLayout rootLayout = (DrawerLayout) bindings[0];
          ImageButton buttonAt3 = (ImageButton) bindings[3];
          NavigationView navigationAt7 = (NavigationView) bindings[7];
          ViewPager2 pagerAt5 = (ViewPager2) bindings[5];
          LinearLayout linearAt10 = (LinearLayout) bindings[10];
          LinearLayout linearAt9 = (LinearLayout) bindings[9];
          TextView textAt8 = (TextView) bindings[8];
          Toolbar toolbarAt2 = (Toolbar) bindings[2];
          TextView textAt4 = (TextView) bindings[4];
          ShieldMainBinding _binding = new ShieldMainBinding(component, view, rootLayout);
          _binding.dirtyFlags = -1L;
          ((DrawerLayout) _binding.rootLayout).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_shield_main is invalid. Received: "));
      }
      case 72: {
        if ("layout/fragment_shield_main_view_0".equals(tag)) {
          Object includedLayouts = ShieldMainDrawerBinding.includedLayouts;
          // Twenty-two slots, indices 0 to 21. Both tables are passed, and index 2 holds the
          // included search layout's binding rather than a View.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, ShieldMainDrawerBinding.includedLayouts, ShieldMainDrawerBinding.sViewsWithIds);
          LinearLayout linearAt8 = (LinearLayout) bindings[8];
          FrameLayout frameAt9 = (FrameLayout) bindings[9];
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          AutoCompleteBinding searchBinding = (AutoCompleteBinding) bindings[2];
          View viewAt10 = (View) bindings[10];
          LinearLayout linearAt20 = (LinearLayout) bindings[20];
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          LinearLayout linearAt17 = (LinearLayout) bindings[17];
          LinearLayout linearAt18 = (LinearLayout) bindings[18];
          ImageButton buttonAt6 = (ImageButton) bindings[6];
          ImageButton buttonAt5 = (ImageButton) bindings[5];
          NavigationView navigationAt11 = (NavigationView) bindings[11];
          ImageButton buttonAt7 = (ImageButton) bindings[7];
          LinearLayout linearAt16 = (LinearLayout) bindings[16];
          LinearLayout linearAt15 = (LinearLayout) bindings[15];
          LinearLayout linearAt13 = (LinearLayout) bindings[13];
          LinearLayout linearAt21 = (LinearLayout) bindings[21];
          LinearLayout linearAt19 = (LinearLayout) bindings[19];
          LinearLayout linearAt14 = (LinearLayout) bindings[14];
          TextView textAt12 = (TextView) bindings[12];
          Toolbar toolbarAt4 = (Toolbar) bindings[4];
          View viewAt3 = (View) bindings[3];
          ShieldMainDrawerBinding _binding = new ShieldMainDrawerBinding(component, view, frameAt1, searchBinding,
              viewAt10, linearAt20, drawerLayout, linearAt17, linearAt18, buttonAt6, buttonAt5, linearAt16,
              linearAt15, linearAt13, linearAt21, linearAt19, linearAt14, viewAt3);
          _binding.dirtyFlags = -1L;
          _binding.contentFrame.setTag(null);
          // Links the included search binding to this parent so its rebind requests go through
          // here.
          _binding.setContainedBinding(_binding.searchBinding);
          _binding.drawerLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_shield_main_view is invalid. Received: "));
      }
      case 73: {
        if ("layout/fragment_shield_walkthrough_0".equals(tag)) {
          // A count of 1 with no include or id table maps only the root, so index 0 is taken
          // straight from the array.
          FrameLayout rootLayout = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          FrameBinding _binding = new FrameBinding(component, view, rootLayout);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_shield_walkthrough is invalid. Received: "));
      }
      case 74: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          Object viewIds = SecurityStatsBinding.viewIds;
          // Eight slots, indices 0 to 7. The root at index 0 is not passed to the constructor and
          // is cleared through the array below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, SecurityStatsBinding.viewIds);
          LinearLayout linearAt6 = (LinearLayout) bindings[6];
          NestedScrollView scrollAt1 = (NestedScrollView) bindings[1];
          TextView textAt7 = (TextView) bindings[7];
          MaterialToolbar toolbarAt2 = (MaterialToolbar) bindings[2];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt3 = (TextView) bindings[3];
          SecurityStatsBinding _binding = new SecurityStatsBinding(component, view, linearAt6, toolbarAt2, textAt5,
              textAt4, textAt3);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_subscription is invalid. Received: "));
      }
      case 75: {
        if ("layout/fragment_threat_descriptions_0".equals(tag)) {
          return new ThreatListBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_threat_descriptions is invalid. Received: "));
      }
      case 76: {
        if ("layout/fragment_uninstall_survey_0".equals(tag)) {
          return new SurveyBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_uninstall_survey is invalid. Received: "));
      }
      case 77: {
        if ("layout/fragment_unsubscribe_premium_0".equals(tag)) {
          return new SurveyBinding2(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_unsubscribe_premium is invalid. Received: "));
      }
      case 78: {
        if ("layout/fragment_updated_iap_0".equals(tag)) {
          return new SubscriptionPlansBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_updated_iap is invalid. Received: "));
      }
      case 79: {
        if ("layout/fragment_vulnerability_list_0".equals(tag)) {
          Object includes = PermissionsBinding.INCLUDES;
          // Twelve slots, indices 0 to 11. Indices 4, 5 and 6 hold included layout bindings rather
          // than Views, and each is cast to its own binding class.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, PermissionsBinding.INCLUDES, PermissionsBinding.VIEWS_WITH_IDS);
          ConstraintLayout constraintAt7 = (ConstraintLayout) bindings[7];
          FrameLayout frameAt2 = (FrameLayout) bindings[2];
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          FrameLayout frameAt3 = (FrameLayout) bindings[3];
          AppLockBaseBinding appLockBinding = (AppLockBaseBinding) bindings[5];
          PinCardBaseBinding pinCardBinding = (PinCardBaseBinding) bindings[4];
          BaseLayoutBinding baseLayoutBinding = (BaseLayoutBinding) bindings[6];
          ImageView imageAt8 = (ImageView) bindings[8];
          RecyclerView recyclerAt11 = (RecyclerView) bindings[11];
          TextView textAt10 = (TextView) bindings[10];
          TextView textAt9 = (TextView) bindings[9];
          PermissionsBinding _binding = new PermissionsBinding(component, view, frameAt2, frameAt1, frameAt3,
              appLockBinding, pinCardBinding, baseLayoutBinding, imageAt8, recyclerAt11, textAt10);
          _binding.dirtyFlags = -1L;
          _binding.firstFrame.setTag(null);
          _binding.secondFrame.setTag(null);
          _binding.thirdFrame.setTag(null);
          // Each of the three included bindings is linked in its own call. An include added to
          // this layout needs a further call here.
          _binding.setContainedBinding(_binding.appLockBinding);
          _binding.setContainedBinding(_binding.pinCardBinding);
          _binding.setContainedBinding(_binding.baseLayoutBinding);
          ((RelativeLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_vulnerability_list is invalid. Received: "));
      }
      case 80: {
        if ("layout/fragment_walkthrough_app_lock_0".equals(tag)) {
          Object viewIdMap = AppLockListBinding.viewIdMap;
          // Nine slots, indices 0 to 8, with the CoordinatorLayout at index 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AppLockListBinding.viewIdMap);
          AppBarLayout appBarAt1 = (AppBarLayout) bindings[1];
          CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
          ProgressBar progressAt7 = (ProgressBar) bindings[7];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          SwipeRefreshLayout refreshAt4 = (SwipeRefreshLayout) bindings[4];
          Toolbar toolbarAt2 = (Toolbar) bindings[2];
          SwitchMaterial switchAt3 = (SwitchMaterial) bindings[3];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          RecyclerView recyclerAt5 = (RecyclerView) bindings[5];
          AppLockListBinding _binding = new AppLockListBinding(component, view, rootLayout);
          _binding.dirtyFlags = -1L;
          ((CoordinatorLayout) _binding.rootLayout).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_walkthrough_app_lock is invalid. Received: "));
      }
      case 81: {
        if ("layout/fragment_walkthrough_app_lock_a_0".equals(tag)) {
          Object viewIdMap = AppLockBinding.viewIdMap;
          // Nineteen slots, indices 0 to 18. Index 9 must be the app's own
          // CustomSwipeRefreshLayout, not the library class used in the previous case.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, AppLockBinding.viewIdMap);
          ProgressBar progressAt11 = (ProgressBar) bindings[11];
          MaterialButton buttonAt13 = (MaterialButton) bindings[13];
          CustomSwipeRefreshLayout refreshAt9 = (CustomSwipeRefreshLayout) bindings[9];
          Guideline guidelineAt16 = (Guideline) bindings[16];
          Guideline guidelineAt15 = (Guideline) bindings[15];
          ConstraintLayout constraintAt14 = (ConstraintLayout) bindings[14];
          ConstraintLayout constraintAt3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          LinearLayout linearAt8 = (LinearLayout) bindings[8];
          TextView textAt12 = (TextView) bindings[12];
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          MaterialButton buttonAt17 = (MaterialButton) bindings[17];
          RecyclerView recyclerAt10 = (RecyclerView) bindings[10];
          NestedScrollView scrollAt2 = (NestedScrollView) bindings[2];
          Button buttonAt18 = (Button) bindings[18];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt6 = (TextView) bindings[6];
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          AppLockBinding _binding = new AppLockBinding(component, view, progressAt11, buttonAt13, refreshAt9,
              textAt12, rootLayout, buttonAt17, recyclerAt10, buttonAt18);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_walkthrough_app_lock_a is invalid. Received: "));
      }
      case 82: {
        if ("layout/fragment_walkthrough_permissions_0".equals(tag)) {
          Object viewIdMap = OnboardingPermissionBinding.viewIdMap;
          // Twenty-four slots, indices 0 to 23. Four cards, four images, eleven texts and four
          // guidelines fill 1 to 23.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 24, null, OnboardingPermissionBinding.viewIdMap);
          MaterialCardView cardAt15 = (MaterialCardView) bindings[15];
          MaterialCardView cardAt19 = (MaterialCardView) bindings[19];
          MaterialCardView cardAt7 = (MaterialCardView) bindings[7];
          MaterialCardView cardAt11 = (MaterialCardView) bindings[11];
          Guideline guidelineAt4 = (Guideline) bindings[4];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          AppCompatImageView imageAt16 = (AppCompatImageView) bindings[16];
          AppCompatImageView imageAt20 = (AppCompatImageView) bindings[20];
          AppCompatImageView imageAt8 = (AppCompatImageView) bindings[8];
          AppCompatImageView imageAt12 = (AppCompatImageView) bindings[12];
          TextView textAt18 = (TextView) bindings[18];
          TextView textAt22 = (TextView) bindings[22];
          TextView textAt17 = (TextView) bindings[17];
          TextView textAt21 = (TextView) bindings[21];
          TextView textAt23 = (TextView) bindings[23];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt10 = (TextView) bindings[10];
          TextView textAt14 = (TextView) bindings[14];
          TextView textAt9 = (TextView) bindings[9];
          TextView textAt13 = (TextView) bindings[13];
          OnboardingPermissionBinding _binding = new OnboardingPermissionBinding(component, view, cardAt15, cardAt19,
              cardAt7, cardAt11, textAt23);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_walkthrough_permissions is invalid. Received: "));
      }
      case 83: {
        if ("layout/fragment_walkthrough_right_swipe_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          // Count 1 with no tables yields only the root at index 0, which is used below only to
          // clear its tag.
          BasicBinding _binding = new BasicBinding(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_walkthrough_right_swipe is invalid. Received: "));
      }
      case 84: {
        if ("layout/fragment_walkthrough_welcome_shield_a_0".equals(tag)) {
          Object viewIds = WalkthroughBinding2.viewIds;
          // Eleven slots, indices 0 to 10.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, WalkthroughBinding2.viewIds);
          LinearLayout linearAt7 = (LinearLayout) bindings[7];
          TextView textAt5 = (TextView) bindings[5];
          FrameLayout frameAt10 = (FrameLayout) bindings[10];
          LinearLayout linearAt2 = (LinearLayout) bindings[2];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          ProgressBar progressAt9 = (ProgressBar) bindings[9];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView textAt6 = (TextView) bindings[6];
          ImageView imageAt4 = (ImageView) bindings[4];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          WalkthroughBinding2 _binding = new WalkthroughBinding2(component, view, rootLayout);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_walkthrough_welcome_shield_a is invalid. Received: "));
      }
      case 85: {
        if ("layout/fragment_welcome_walkthrough_0".equals(tag)) {
          Object viewIds = ShieldWelcomeBinding.viewIds;
          // Thirteen slots, indices 0 to 12. Index 6 must be a LottieAnimationView for the cast to
          // pass.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ShieldWelcomeBinding.viewIds);
          Guideline guidelineAt9 = (Guideline) bindings[9];
          Guideline guidelineAt8 = (Guideline) bindings[8];
          ConstraintLayout constraintAt7 = (ConstraintLayout) bindings[7];
          Button buttonAt11 = (Button) bindings[11];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          MaterialButton buttonAt10 = (MaterialButton) bindings[10];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt5 = (TextView) bindings[5];
          LottieAnimationView animationAt6 = (LottieAnimationView) bindings[6];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          TextView textAt12 = (TextView) bindings[12];
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          ShieldWelcomeBinding _binding = new ShieldWelcomeBinding(component, view, rootLayout, buttonAt10,
              animationAt6, textAt12);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_welcome_walkthrough is invalid. Received: "));
      }
      case 86: {
        if ("layout/fragment_wifi_connected_devices_0".equals(tag)) {
          Object viewIds = ConnectedDevicesBinding.viewIds;
          // Seven slots, indices 0 to 6. The root at index 0 is a RelativeLayout, as cleared
          // below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ConnectedDevicesBinding.viewIds);
          ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
          ImageView imageAt2 = (ImageView) bindings[2];
          ImageView imageAt3 = (ImageView) bindings[3];
          RecyclerView recyclerAt6 = (RecyclerView) bindings[6];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          ConnectedDevicesBinding _binding = new ConnectedDevicesBinding(component, view, imageAt2, recyclerAt6,
              textAt5);
          _binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_wifi_connected_devices is invalid. Received: "));
      }
      case 87: {
        if ("layout/fragment_wifi_result_info_0".equals(tag)) {
          Object viewIds = WifiResultInfoBinding.VIEW_IDS;
          // Three slots: the root at 0 and two text views at 1 and 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, WifiResultInfoBinding.VIEW_IDS);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          WifiResultInfoBinding _binding = new WifiResultInfoBinding(component, view, textAt2, textAt1);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_wifi_result_info is invalid. Received: "));
      }
      case 88: {
        if ("layout/fragment_wifi_scanner_0".equals(tag)) {
          Object includes = WifiScannerBinding.sIncludes;
          // Thirty-two slots, indices 0 to 31. Indices 10 to 18 hold nine included layout
          // bindings; the rest are Views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 32, WifiScannerBinding.sIncludes, WifiScannerBinding.sViewIdIndexMap);
          NativeAdBaseBinding2 nativeAdBinding = (NativeAdBaseBinding2) bindings[12];
          FrameLayout frameAt27 = (FrameLayout) bindings[27];
          TextView textAt31 = (TextView) bindings[31];
          ConstraintLayout constraintAt25 = (ConstraintLayout) bindings[25];
          ConstraintLayout constraintAt19 = (ConstraintLayout) bindings[19];
          FrameLayout frameAt3 = (FrameLayout) bindings[3];
          FrameLayout frameAt7 = (FrameLayout) bindings[7];
          FrameLayout frameAt4 = (FrameLayout) bindings[4];
          FrameLayout frameAt5 = (FrameLayout) bindings[5];
          FrameLayout frameAt9 = (FrameLayout) bindings[9];
          FrameLayout frameAt8 = (FrameLayout) bindings[8];
          FrameLayout frameAt6 = (FrameLayout) bindings[6];
          FrameLayout frameAt2 = (FrameLayout) bindings[2];
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          AppLockBaseBinding appLockBinding = (AppLockBaseBinding) bindings[16];
          AbstractButtonBinding abstractButtonBinding = (AbstractButtonBinding) bindings[13];
          DefaultCardBinding defaultCardBinding = (DefaultCardBinding) bindings[14];
          AnimationBinding animationBinding = (AnimationBinding) bindings[18];
          ActionButtonsBinding actionButtonsBinding = (ActionButtonsBinding) bindings[17];
          PinCardBaseBinding pinCardBinding = (PinCardBaseBinding) bindings[15];
          PinButtonBase pinButtonBinding = (PinButtonBase) bindings[11];
          AppLockCardBinding appLockCardBinding = (AppLockCardBinding) bindings[10];
          ImageView imageAt20 = (ImageView) bindings[20];
          ImageView imageAt21 = (ImageView) bindings[21];
          LinearLayout linearAt28 = (LinearLayout) bindings[28];
          LinearLayout linearAt26 = (LinearLayout) bindings[26];
          RelativeLayout relativeAt24 = (RelativeLayout) bindings[24];
          TextView textAt29 = (TextView) bindings[29];
          TextView textAt23 = (TextView) bindings[23];
          TextView textAt22 = (TextView) bindings[22];
          BraroNoView braroNoAt30 = (BraroNoView) bindings[30];
          WifiScannerBinding _binding = new WifiScannerBinding(component, view, nativeAdBinding, frameAt27,
              frameAt3, frameAt7, frameAt4, frameAt5, frameAt9, frameAt8, frameAt6, frameAt2, frameAt1,
              appLockBinding, abstractButtonBinding, defaultCardBinding, animationBinding, actionButtonsBinding,
              pinCardBinding, pinButtonBinding, appLockCardBinding, imageAt20, linearAt28, textAt23,
              braroNoAt30);
          _binding.dirtyFlags = -1L;
          // Every included binding read from indices 10 to 18 is linked, this one before the frame
          // tags and the others after them. A new include in this layout needs its own call as
          // well.
          _binding.setContainedBinding(_binding.nativeAdBinding);
          // The nine frame fields each have their plain tag cleared in the same way.
          _binding.firstFrame.setTag(null);
          _binding.secondFrame.setTag(null);
          _binding.thirdFrame.setTag(null);
          _binding.fourthFrame.setTag(null);
          _binding.fifthFrame.setTag(null);
          _binding.sixthFrame.setTag(null);
          _binding.seventhFrame.setTag(null);
          _binding.eighthFrame.setTag(null);
          _binding.ninthFrame.setTag(null);
          _binding.setContainedBinding(_binding.appLockBinding);
          _binding.setContainedBinding(_binding.abstractButtonBinding);
          _binding.setContainedBinding(_binding.defaultCardBinding);
          _binding.setContainedBinding(_binding.animationBinding);
          _binding.setContainedBinding(_binding.actionButtonsBinding);
          _binding.setContainedBinding(_binding.pinCardBinding);
          _binding.setContainedBinding(_binding.pinButtonBinding);
          _binding.setContainedBinding(_binding.appLockCardBinding);
          ((RelativeLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for fragment_wifi_scanner is invalid. Received: "));
      }
      case 89: {
        if ("layout/iap_annual_discount_card_0".equals(tag)) {
          Object viewIds = ShieldAnnualBinding.viewIds;
          // Eight slots, indices 0 to 7. Only the root is cleared; the other views are reached by
          // id only.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ShieldAnnualBinding.viewIds);
          MaterialCardView cardAt2 = (MaterialCardView) bindings[2];
          ImageView imageAt1 = (ImageView) bindings[1];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt3 = (TextView) bindings[3];
          ShieldAnnualBinding _binding = new ShieldAnnualBinding(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for iap_annual_discount_card is invalid. Received: "));
      }
      case 90: {
        if ("layout/iap_basic_card_0".equals(tag)) {
          Object viewIds = ShieldBasicBinding.viewIds;
          // Nine slots, indices 0 to 8. Five image views fill indices 3 to 7.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ShieldBasicBinding.viewIds);
          MaterialCardView cardAt1 = (MaterialCardView) bindings[1];
          ImageView imageAt7 = (ImageView) bindings[7];
          ImageView imageAt3 = (ImageView) bindings[3];
          ImageView imageAt5 = (ImageView) bindings[5];
          ImageView imageAt4 = (ImageView) bindings[4];
          ImageView imageAt6 = (ImageView) bindings[6];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          TextView textAt2 = (TextView) bindings[2];
          ShieldBasicBinding _binding = new ShieldBasicBinding(component, view, buttonAt8);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for iap_basic_card is invalid. Received: "));
      }
      case 91: {
        if ("layout/iap_monthly_discount_card_0".equals(tag)) {
          Object idToIndex = ShieldMonthlyBinding.idToIndex;
          // Six slots, indices 0 to 5. This binding's table is exposed under its own constant
          // name.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ShieldMonthlyBinding.idToIndex);
          MaterialCardView cardAt2 = (MaterialCardView) bindings[2];
          ImageView imageAt1 = (ImageView) bindings[1];
          MaterialButton buttonAt5 = (MaterialButton) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt3 = (TextView) bindings[3];
          ShieldMonthlyBinding _binding = new ShieldMonthlyBinding(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for iap_monthly_discount_card is invalid. Received: "));
      }
      case 92: {
        if ("layout/item_adp_ad_0".equals(tag)) {
          Object viewIds = NativeAdBinding5.viewIds;
          // Seven slots, indices 0 to 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, NativeAdBinding5.viewIds);
          TextView textAt2 = (TextView) bindings[2];
          ConstraintLayout constraintAt4 = (ConstraintLayout) bindings[4];
          MaterialButton buttonAt6 = (MaterialButton) bindings[6];
          TextView textAt1 = (TextView) bindings[1];
          ImageView imageAt5 = (ImageView) bindings[5];
          CardView cardAt3 = (CardView) bindings[3];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          NativeAdBinding5 _binding = new NativeAdBinding5(component, view, textAt2, buttonAt6, textAt1, imageAt5,
              cardAt3, rootLayout);
          _binding.dirtyFlags = -1L;
          // The two text fields and the root have their plain tags cleared. Views reached only
          // through the id table are left as they are.
          _binding.firstText.setTag(null);
          _binding.secondText.setTag(null);
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_adp_ad is invalid. Received: "));
      }
      case 93: {
        if ("layout/item_adp_banner_ad_0".equals(tag)) {
          Object includedLayouts = FeaturedSmsBindingImpl.includedLayouts;
          // Includes are passed but no id table, so only the root, the frame and the included
          // binding get slots. That gives 3 slots, indices 0 to 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, FeaturedSmsBindingImpl.includedLayouts, null);
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          NativeAdCardBinding2 nativeAdBinding = (NativeAdCardBinding2) bindings[2];
          FeaturedSmsBindingImpl _binding = new FeaturedSmsBindingImpl(component, view, frameAt1, nativeAdBinding);
          _binding.dirtyFlags = -1L;
          // The frame and the root are both cleared here, before the included binding is linked.
          _binding.adFrame.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          // Links the included native ad binding at index 2 to this parent.
          _binding.setContainedBinding((NativeAdCardBinding2) _binding.nativeAdBinding);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_adp_banner_ad is invalid. Received: "));
      }
      case 94: {
        if ("layout/item_antivirus_result_0".equals(tag)) {
          Object viewIdMap = VirusAppBindingImpl.viewIdMap;
          // Nine slots, indices 0 to 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, VirusAppBindingImpl.viewIdMap);
          LinearLayout linearAt5 = (LinearLayout) bindings[5];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt4 = (TextView) bindings[4];
          LinearLayout linearAt3 = (LinearLayout) bindings[3];
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          MaterialButton buttonAt7 = (MaterialButton) bindings[7];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          VirusAppBindingImpl _binding = new VirusAppBindingImpl(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_antivirus_result is invalid. Received: "));
      }
      case 95: {
        if ("layout/item_app_check_permission_0".equals(tag)) {
          Object viewIdMap = ThreatDialogBindingImpl.viewIdMap;
          // Nine slots, indices 0 to 8. Indices 7 and 8 must be the app's ShieldActionButton.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ThreatDialogBindingImpl.viewIdMap);
          ShieldActionButton actionButtonAt7 = (ShieldActionButton) bindings[7];
          ShieldActionButton actionButtonAt8 = (ShieldActionButton) bindings[8];
          Guideline guidelineAt2 = (Guideline) bindings[2];
          Guideline guidelineAt3 = (Guideline) bindings[3];
          ImageView imageAt4 = (ImageView) bindings[4];
          Guideline guidelineAt1 = (Guideline) bindings[1];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt5 = (TextView) bindings[5];
          ThreatDialogBindingImpl _binding = new ThreatDialogBindingImpl(component, view, actionButtonAt7,
              actionButtonAt8, imageAt4, textAt6, textAt5);
          _binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_app_check_permission is invalid. Received: "));
      }
      case 96: {
        if ("layout/item_app_lock_adp_ad_0".equals(tag)) {
          Object viewIdIndexMap = AppLockAdpAdItemBinding.viewIdIndexMap;
          // Nine slots, indices 0 to 8, with a RelativeLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, AppLockAdpAdItemBinding.viewIdIndexMap);
          FrameLayout frameAt1 = (FrameLayout) bindings[1];
          LottieAnimationView animationAt4 = (LottieAnimationView) bindings[4];
          TextView textAt7 = (TextView) bindings[7];
          ConstraintLayout constraintAt3 = (ConstraintLayout) bindings[3];
          MaterialButton buttonAt8 = (MaterialButton) bindings[8];
          TextView textAt6 = (TextView) bindings[6];
          ImageView imageAt5 = (ImageView) bindings[5];
          CardView cardAt2 = (CardView) bindings[2];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          AppLockAdpAdItemBinding _binding = new AppLockAdpAdItemBinding(component, view, frameAt1, animationAt4,
              textAt7, buttonAt8, textAt6, cardAt2, rootLayout);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_app_lock_adp_ad is invalid. Received: "));
      }
      case 97: {
        if ("layout/item_app_lock_rounded_view_a_0".equals(tag)) {
          Object viewIds = AppItemBinding2.viewIds;
          // Three slots: the CardView root at 0, an image at 1 and a text at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AppItemBinding2.viewIds);
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          AppItemBinding2 _binding = new AppItemBinding2(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_app_lock_rounded_view_a is invalid. Received: "));
      }
      case 98: {
        if ("layout/item_app_lock_rounded_view_b_0".equals(tag)) {
          Object viewIds = AppCardBinding2.viewIds;
          // Same shape as the previous case, three slots with a CardView root, but mapped through
          // this binding's own table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AppCardBinding2.viewIds);
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          AppCardBinding2 _binding = new AppCardBinding2(component, view, 0);
          _binding.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_app_lock_rounded_view_b is invalid. Received: "));
      }
      case 99: {
        if ("layout/item_app_lock_view_0".equals(tag)) {
          Object viewsWithIds = AppItemBinding.sViewsWithIds;
          // Six slots, indices 0 to 5, with a RelativeLayout root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, AppItemBinding.sViewsWithIds);
          ConstraintLayout constraintAt2 = (ConstraintLayout) bindings[2];
          ImageView imageAt3 = (ImageView) bindings[3];
          ImageView imageAt5 = (ImageView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          CardView cardAt1 = (CardView) bindings[1];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          AppItemBinding _binding = new AppItemBinding(component, view, imageAt3, imageAt5, textAt4, cardAt1,
              rootLayout);
          _binding.dirtyFlags = -1L;
          _binding.rootLayout.setTag(null);
          _binding.setRootTag(view);
          _binding.invalidateAll();
          return _binding;
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_app_lock_view is invalid. Received: "));
      }
      case 100: {
        if ("layout/item_app_lock_view_a_0".equals(tag)) {
          // Constructed by the binding class itself, with the view first and the component second.
          return new AppCardItemBinding(view, component);
        }
        throw new IllegalArgumentException(StringConcat.concat(tag, "The tag for item_app_lock_view_a is invalid. Received: "));
      }
    }
    // Any id outside 51 to 100 returns null instead of throwing. Only a known id with a wrong tag
    // throws.
    return null;
  }

}
