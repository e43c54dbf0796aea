/*
 * Fills a native ad layout's call-to-action button, title and description text from the email
 * content of an ad unit. setVariable stores the unit and sets bit 0x1, and invalidateAll sets bit
 * 0x2; either one schedules executeBindings. That pass takes and clears the bits under the lock,
 * then reads the headline, body and call to action. If the unit or its content is null, all three
 * views receive null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarevel.adp.nativead.AdpNativeUnit;
import com.quarevel.adp.nativead.NativeEmailContent;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class LayoutNativeApplovinYahooSettingsBindingImpl extends AdActionBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a changed unit and 0x2 a full invalidation. The field starts at zero, so nothing
   * is pending until one of them is set.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.options_view, 4);
    sViewsWithIds.put(ResourceIds.adp_image_container, 5);
    sViewsWithIds.put(ResourceIds.imageView, 6);
    sViewsWithIds.put(ResourceIds.mediaView, 7);
  }

  public LayoutNativeApplovinYahooSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull MaterialButton btnCta, @NonNull LinearLayout llContent,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    super(bindingComponent, root, btnCta, llContent, tvDescription, tvTitle 
      );
  
  }


  @Override
  public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means that a setVariable call made during
            // this pass sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                // The unit is read once, outside the lock, so this pass works on whichever unit
                // was set last before this line.
                AdpNativeUnit _androidXDataBindingNullNativeUnit = this.nativeUnit;
                NativeEmailContent _androidXDataBindingNullNativeUnitEmailContent =
                        null;
                String androidXDataBindingNullNativeUnitEmailContentCallToAction =
                        null;
                String androidXDataBindingNullNativeUnitEmailContentHeadline =
                        null;
                String androidXDataBindingNullNativeUnitEmailContentBody =
                        null;

        // The mask 0x3 covers both bits, so a changed unit and a full invalidation lead to the
        // same refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (_androidXDataBindingNullNativeUnit != null) {
                _androidXDataBindingNullNativeUnitEmailContent = _androidXDataBindingNullNativeUnit.getEmailContent();
            }

            if (_androidXDataBindingNullNativeUnitEmailContent != null) {
                androidXDataBindingNullNativeUnitEmailContentBody = _androidXDataBindingNullNativeUnitEmailContent.getBody();
                androidXDataBindingNullNativeUnitEmailContentHeadline = _androidXDataBindingNullNativeUnitEmailContent.getHeadline();
                androidXDataBindingNullNativeUnitEmailContentCallToAction = _androidXDataBindingNullNativeUnitEmailContent.getCallToAction();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The call to action goes to the button, the body to the subtitle and the headline to
            // the title.
            TextViewBindingAdapter.setText(this.actionButton, androidXDataBindingNullNativeUnitEmailContentCallToAction);
            TextViewBindingAdapter.setText(this.subtitleView, androidXDataBindingNullNativeUnitEmailContentBody);
            TextViewBindingAdapter.setText(this.titleView, androidXDataBindingNullNativeUnitEmailContentHeadline);
        }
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
    public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x2L;
      }
      requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false and leaves the state
        // unchanged.
        if (4 == variableId) {
      nativeUnit = (com.quarevel.adp.nativead.AdpNativeUnit) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
}
