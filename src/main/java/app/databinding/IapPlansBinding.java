/*
 * Binding for the plans screen that nests two child bindings, a ShieldMonthlyBaseBinding and a
 * PlainBinding, and keeps them in step with itself. Rebinding, invalidation, pending checks and
 * the lifecycle owner are each forwarded to both children, so a single call on this binding drives
 * the whole tree. In mDirtyFlags, bit 0x1 records a change from the shield card, 0x2 a change from
 * the annual card, and 0x4 an invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirio.home.R;

public final class IapPlansBinding extends IapDiscountBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // For a 13-slot layout, records that the view in slot 1 includes the monthly discount card
    // layout at slot 3, and the view in slot 2 includes the annual card layout at slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
        new String[] {"iap_monthly_discount_card"},
        new int[] {3},
        new int[] {R.layout.iap_monthly_discount_card});
    sIncludes.setIncludes(2, 
        new String[] {"iap_annual_discount_card"},
        new int[] {4},
        new int[] {R.layout.iap_annual_discount_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top_section, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
    sViewsWithIds.put(R.id.iv_close_placeholder, 7);
    sViewsWithIds.put(R.id.tv_top_section_title, 8);
    sViewsWithIds.put(R.id.bottom_section, 9);
    sViewsWithIds.put(R.id.tv_cards_title, 10);
    sViewsWithIds.put(R.id.tv_cards_description, 11);
    sViewsWithIds.put(R.id.iap_terms, 12);
  }

  public long mDirtyFlags;

  public IapPlansBinding(DataBindingComponent bindingComponent, View root, FrameLayout iapAnnualDiscountCard, FrameLayout iapMonthlyDiscountCard, PlainBinding iapAnnualCard, ShieldMonthlyBaseBinding iapDiscountShieldCard) {
    super(bindingComponent, root, iapAnnualDiscountCard, iapMonthlyDiscountCard, iapAnnualCard, iapDiscountShieldCard);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(iapDiscountShieldCard);
    executeBindingsOn(iapAnnualCard);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits with 0x4 instead of adding to them.
      mDirtyFlags = 0x4L;
    }
    iapDiscountShieldCard.invalidateAll();
    iapAnnualCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work held by either child even when this binding's own flags are 0.
    if (iapDiscountShieldCard.hasPendingBindings()) {
        return true;
      }
    if (iapAnnualCard.hasPendingBindings()) {
        return true;
      }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the shield card and 1 is the annual card; when this returns true,
    // ViewDataBinding requests a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeIapDiscountShieldCard((ShieldMonthlyBaseBinding) object, fieldId);
      case 1 :
        return onChangeIapAnnualCard((PlainBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIapDiscountShieldCard(ShieldMonthlyBaseBinding IapDiscountShieldCard, int fieldId) {
    // Only field id 0 marks the binding dirty. For example, a shield card report with id 0 sets
    // bit 0x1 and returns true, while any other id returns false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIapAnnualCard(PlainBinding IapAnnualCard, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    iapDiscountShieldCard.setLifecycleOwner(lifecycleOwner);
    iapAnnualCard.setLifecycleOwner(lifecycleOwner);
  }

}
