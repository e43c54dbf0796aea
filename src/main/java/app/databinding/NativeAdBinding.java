/*
 * Fills a native ad layout from an AdpNativeUnit: setVariable with id 4 stores the unit and
 * schedules a rebind, and executeBindings reads the unit's email content and writes the headline,
 * body and call-to-action text into three views. Bit 0x1 of mDirtyFlags marks a new unit and bit
 * 0x2 marks invalidateAll; either bit makes executeBindings write the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.dravirio.home.R;

public final class NativeAdBinding extends NativeAdBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_native_newsfeed, 4);
    sViewsWithIds.put(R.id.mainContentGroup, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.imageViewUrlContainer, 7);
    sViewsWithIds.put(R.id.imageViewUrl, 8);
    sViewsWithIds.put(R.id.adOverlay, 9);
    sViewsWithIds.put(R.id.textContainer, 10);
    sViewsWithIds.put(R.id.textGuideline, 11);
    sViewsWithIds.put(R.id.textViewDisplayUrl, 12);
    sViewsWithIds.put(R.id.viewSeparator, 13);
    sViewsWithIds.put(R.id.textViewDate, 14);
    sViewsWithIds.put(R.id.newsShareBtn, 15);
    sViewsWithIds.put(R.id.fbShareBtn, 16);
  }

  public long mDirtyFlags;

  public NativeAdBinding(DataBindingComponent bindingComponent, View root, View mediaContainer, View ctaButton, TextView bodyText, TextView headlineText, View separatorView) {
    super(bindingComponent, root, mediaContainer, ctaButton, bodyText, headlineText, separatorView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other id leaves the unit and the flags untouched and returns false.
    boolean variableSet = true;
    // variable id 4 is the native ad unit
    if (4 == variableId) {
      this.mNativeUnit = (AdpNativeUnit) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setVariable that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NativeEmailContent emailContent = null;
    AdpNativeUnit nativeUnit = mNativeUnit;
    String nativeUnitHeadline = null;
    String nativeUnitBody = null;
    String nativeUnitCallToAction = null;

    // Example: after setVariable(4, unit) the flags are 0x1, 0x1 & 0x3 is non-zero, and the texts
    // are read; with flags at 0, nothing is read or written.
    if ((dirtyFlags & 0x3L) != 0) {
      // If the unit or its email content is null, all three strings stay null, and null is what
      // the adapter receives below.
      if (nativeUnit!= null) {emailContent = nativeUnit.getEmailContent();}
      // null checks
      if ((emailContent!= null)) {
        // read emailContent
        nativeUnitBody = emailContent.getBody();
        nativeUnitHeadline = emailContent.getHeadline();
        nativeUnitCallToAction = emailContent.getCallToAction();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // ctaButton is typed as View, so it must be a Button at run time, or this cast throws
      // ClassCastException.
      TextViewBindingAdapter.setText((Button) this.ctaButton, nativeUnitCallToAction);
      TextViewBindingAdapter.setText(this.bodyText, nativeUnitBody);
      TextViewBindingAdapter.setText(this.headlineText, nativeUnitHeadline);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
