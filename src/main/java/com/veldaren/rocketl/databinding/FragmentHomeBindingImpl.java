/*
 * Connects the home layout to FragmentHomeBinding without any binding expressions. The constructor
 * resolves 31 views, passes them to the parent, and marks the binding dirty. Nothing is observed,
 * and executeBindings only clears the dirty flags, so all later changes to these views go through
 * the public fields. sIncludes is null because the layout pulls in no nested binding.
 */
package com.veldaren.rocketl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to the array slot that mapBindings fills for it. Slots 1 to 30 are taken here
    // and slot 0 is the root scroll view, which is why 31 entries are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.applock.launcher.R.id.frame_layout, 1);
    sViewsWithIds.put(com.applock.launcher.R.id.top_blue_section, 2);
    sViewsWithIds.put(com.applock.launcher.R.id.control_center_security_Level_status, 3);
    sViewsWithIds.put(com.applock.launcher.R.id.security_level_anim, 4);
    sViewsWithIds.put(com.applock.launcher.R.id.antivirus_btn, 5);
    sViewsWithIds.put(com.applock.launcher.R.id.av_call_to_action_text, 6);
    sViewsWithIds.put(com.applock.launcher.R.id.vpn_table, 7);
    sViewsWithIds.put(com.applock.launcher.R.id.vpn_btn_row, 8);
    sViewsWithIds.put(com.applock.launcher.R.id.vpn_row_constraint_layout, 9);
    sViewsWithIds.put(com.applock.launcher.R.id.app_lock_row_card_view, 10);
    sViewsWithIds.put(com.applock.launcher.R.id.app_lock_card_view_constraint_layout, 11);
    sViewsWithIds.put(com.applock.launcher.R.id.app_lock_image_view, 12);
    sViewsWithIds.put(com.applock.launcher.R.id.app_lock_main_text_view, 13);
    sViewsWithIds.put(com.applock.launcher.R.id.wifi_scan_row_card_view, 14);
    sViewsWithIds.put(com.applock.launcher.R.id.wifi_scan_card_view_constraint_layout, 15);
    sViewsWithIds.put(com.applock.launcher.R.id.wifi_scan_image_view, 16);
    sViewsWithIds.put(com.applock.launcher.R.id.wifi_scan_main_text_view, 17);
    sViewsWithIds.put(com.applock.launcher.R.id.default_btn_row, 18);
    sViewsWithIds.put(com.applock.launcher.R.id.default_row_constraint_layout, 19);
    sViewsWithIds.put(com.applock.launcher.R.id.default_row_card_view, 20);
    sViewsWithIds.put(com.applock.launcher.R.id.default_card_view_constraint_layout, 21);
    sViewsWithIds.put(com.applock.launcher.R.id.default_image_view, 22);
    sViewsWithIds.put(com.applock.launcher.R.id.default_main_text_view, 23);
    sViewsWithIds.put(com.applock.launcher.R.id.default_call_to_action_text_view, 24);
    sViewsWithIds.put(com.applock.launcher.R.id.app_containers, 25);
    sViewsWithIds.put(com.applock.launcher.R.id.feed_applovin_native_ad_container, 26);
    sViewsWithIds.put(com.applock.launcher.R.id.tag_containers, 27);
    sViewsWithIds.put(com.applock.launcher.R.id.tag_title, 28);
    sViewsWithIds.put(com.applock.launcher.R.id.cc_brarono, 29);
    sViewsWithIds.put(com.applock.launcher.R.id.bottomaf, 30);
  }

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 31 must stay one more than the highest slot in sViewsWithIds; an id put at slot 31
    // without raising it would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order: antivirusBtn
    // comes from slot 5, appContainers from slot 25, and the root from slot 0 is twentieth. Many
    // neighbours share a type, such as the TextViews from slots 13, 6 and 30, so a misplaced index
    // compiles and silently binds the wrong view.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.LinearLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[30]
        , (com.veldaren.rocketl.ads.brarono.BraroNoView) bindings[29]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TableRow) bindings[18]
        , (android.widget.TextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (com.google.android.material.card.MaterialCardView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[26]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TableRow) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TableLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        );
    // Clears the tag by which mapBindings found the root; setRootTag then records this binding on
    // the root view.
    this.homeFragNestedScrollView.setTag(null);
    setRootTag(root);
    // The all-ones field initializer ran after super() returned; this narrows mDirtyFlags to 0x1
    // and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding sets; assigning it marks the whole layout for one
        // rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only the local flags matter, since this binding has no child binding to consult.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no local field exists to report a change, so false is the
    // only result.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since no view value comes from an expression.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
