/*
 * Ties the alpha purchase prompt layout to its parent binding and to the included basic card's own
 * binding. The constructor fills nine slots, links the card as a contained binding, and marks
 * itself dirty. Invalidation, pending checks, the lifecycle owner and each rebind are then passed
 * down to the card. A change the card reports sets bit 0x1, while a full invalidation sets 0x2.
 */
package com.veldaren.rocketl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentIapPromptAlphaBindingImpl extends FragmentIapPromptAlphaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the FrameLayout flBasicCard, hosts the iap_basic_card include, which becomes the
    // child binding in slot 2; the list size of 9 matches the slot count.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
        new String[] {"iap_basic_card"},
        new int[] {2},
        new int[] {com.applock.launcher.R.layout.iap_basic_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.applock.launcher.R.id.top_section, 3);
    sViewsWithIds.put(com.applock.launcher.R.id.top_section_text, 4);
    sViewsWithIds.put(com.applock.launcher.R.id.close_circle, 5);
    sViewsWithIds.put(com.applock.launcher.R.id.bottom_section, 6);
    sViewsWithIds.put(com.applock.launcher.R.id.view_pager, 7);
    sViewsWithIds.put(com.applock.launcher.R.id.iap_terms, 8);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentIapPromptAlphaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentIapPromptAlphaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameters: the bottom section from slot 6 comes first and the
    // top section from slot 3 sixth. Both are RelativeLayouts, so swapping them would compile but
    // bind the wrong views.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (com.veldaren.rocketl.databinding.IapBasicCardBinding) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
    this.flBasicCard.setTag(null);
    setContainedBinding(this.iapBasicCard);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending 0x1 from the card with 0x2, then invalidates the card so that both
        // refresh on the next rebind.
        mDirtyFlags = 0x2L;
    }
    iapBasicCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (iapBasicCard.hasPendingBindings()) {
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
    // The card observes with the same lifecycle owner as this binding.
    iapBasicCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIapBasicCard((com.veldaren.rocketl.databinding.IapBasicCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIapBasicCard(com.veldaren.rocketl.databinding.IapBasicCardBinding IapBasicCard, int fieldId) {
    // Field id 0 signals that all of the card's properties changed; only then is bit 0x1 set and
    // true returned to request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing first under the lock means a card change that arrives during executeBindingsOn
      // sets a new bit rather than being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(iapBasicCard);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
