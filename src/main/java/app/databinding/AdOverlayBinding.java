package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirio.home.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of shield_native_al, built by the mapper. It declares no variables, so it gives view
 * lookup alone.
 */
public final class AdOverlayBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_native_newsfeed, 1);
    sViewsWithIds.put(R.id.start_vertical_guideline, 2);
    sViewsWithIds.put(R.id.center_vertical_guideline, 3);
    sViewsWithIds.put(R.id.end_vertical_guideline, 4);
    sViewsWithIds.put(R.id.top_horizontal_guideline, 5);
    sViewsWithIds.put(R.id.ad_overlay_top_horizontal_guideline, 6);
    sViewsWithIds.put(R.id.ad_overlay_start_vertical_guideline, 7);
    sViewsWithIds.put(R.id.description_horizontal_guideline, 8);
    sViewsWithIds.put(R.id.bottom_horizontal_guideline, 9);
    sViewsWithIds.put(R.id.imageViewUrlContainer, 10);
    sViewsWithIds.put(R.id.icon_image_view, 11);
    sViewsWithIds.put(R.id.ad_overlay_card_view, 12);
    sViewsWithIds.put(R.id.adOverlay, 13);
    sViewsWithIds.put(R.id.options_view, 14);
    sViewsWithIds.put(R.id.title_text_view, 15);
    sViewsWithIds.put(R.id.textGuideline, 16);
    sViewsWithIds.put(R.id.body_text_view, 17);
    sViewsWithIds.put(R.id.cta_button, 18);
    sViewsWithIds.put(R.id.advertiser_textView, 19);
    sViewsWithIds.put(R.id.media_view_container, 20);
  }

  public final MaterialCardView rootCard;

  public long mDirtyFlags;

  public AdOverlayBinding(DataBindingComponent bindingComponent, View root, MaterialCardView rootCard) {
    super(bindingComponent, root, 0);
    this.rootCard = rootCard;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
