/*
 * Fills the headline, body and call-to-action texts of a featured-content card from an ad unit's
 * email content. setVariable stores the unit under variable id 4 and marks bit 0x1 dirty, while
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears the flags, then rebinds the
 * three texts when either bit is set. A missing unit or missing content leaves all three values
 * null, which clears the texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.R;

public final class NewsfeedItemBinding extends LayoutFeaturedContentViewSmsBinding {
  @Nullable
  public static final android.util.SparseIntArray viewIds;

  static {
    // Gives thirteen view ids the slots 4 to 16.
    viewIds = new android.util.SparseIntArray();
    viewIds.put(R.id.layout_native_newsfeed, 4);
    viewIds.put(R.id.mainContentGroup, 5);
    viewIds.put(R.id.progressBar, 6);
    viewIds.put(R.id.imageViewUrlContainer, 7);
    viewIds.put(R.id.imageViewUrl, 8);
    viewIds.put(R.id.adOverlay, 9);
    viewIds.put(R.id.textContainer, 10);
    viewIds.put(R.id.textGuideline, 11);
    viewIds.put(R.id.textViewDisplayUrl, 12);
    viewIds.put(R.id.viewSeparator, 13);
    viewIds.put(R.id.textViewDate, 14);
    viewIds.put(R.id.newsShareBtn, 15);
    viewIds.put(R.id.fbShareBtn, 16);
  }

  /**
   * Bit 0x1 means the native unit changed and 0x2 means a full invalidation; zero means nothing is
   * pending.
   */
  public long mDirtyFlags;

  public NewsfeedItemBinding(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root,
      final androidx.cardview.widget.CardView cardView,
      final android.widget.Button callToActionButton,
      final android.widget.TextView bodyTextView,
      final android.widget.TextView headlineTextView, final android.view.View separatorView) {
    super(bindingComponent, root, cardView, callToActionButton, bodyTextView, headlineTextView, separatorView);}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only id 4 is accepted; any other id makes the method return false.
      switch(variableId) {
          // binding variable id of the native unit
          case 4 :
              this.mNativeUnit = (com.quarevel.adp.nativead.AdpNativeUnit) variable;
              synchronized(this) {
                  // The bit is set before the rebind is requested, so the next executeBindings
                  // sees it when it tests the 0x3 mask.
                  mDirtyFlags |= 0x1L;
              }
              // Tells observers of this binding that variable 4 changed.
              notifyPropertyChanged(4);
              // Schedules the pass that copies the new unit's texts into the views.
              super.requestRebind();
              break;
          default :
              variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setVariable that arrives during this pass sets a
    // new bit and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.quarevel.adp.nativead.NativeEmailContent emailContent = null;
    java.lang.String nativeUnitEmailContentBody = null;
    java.lang.String nativeUnitEmailContentCallToAction = null;
    com.quarevel.adp.nativead.AdpNativeUnit nativeUnit = mNativeUnit;
    java.lang.String nativeUnitEmailContentHeadline = null;

    // 0x3 covers both the unit bit and the invalidation bit. For example, after setVariable alone
    // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the values are read.
    if ((dirtyFlags & 0x3L) != 0) {

        // Each read is guarded, so a null unit or null content leaves the three strings null
        // rather than throwing.
        if (nativeUnit != null) {
            // read nativeUnit.emailContent
            emailContent = nativeUnit.getEmailContent();
        }

        if (emailContent != null) {
            // read nativeUnit.emailContent.body
            nativeUnitEmailContentBody = emailContent.getBody();
            // read nativeUnit.emailContent.headline
            nativeUnitEmailContentHeadline = emailContent.getHeadline();
            // read nativeUnit.emailContent.callToAction
            nativeUnitEmailContentCallToAction = emailContent.getCallToAction();
        }
    }
    // The values are written even when they are null, so stale text from a previous unit is
    // cleared.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callToActionButton, nativeUnitEmailContentCallToAction);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, nativeUnitEmailContentBody);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineTextView, nativeUnitEmailContentHeadline);
    }
  }
}
