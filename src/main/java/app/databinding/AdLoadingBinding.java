/*
 * Binds the ad loading layout. mapBindings fills a 15-slot array from the root view using the
 * static id-to-slot table. The private constructor hands the background view in slot 2 to
 * SingleViewBinding as contentView and keeps the loading circle, submit text and cancel text as
 * fields, while the guidelines, icon, inner layouts and other texts stay in locals. A dirty flag
 * shared by invalidateAll, executeBindings and hasPendingBindings tracks pending rebinds under the
 * object's lock, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ResourceIds;

public final class AdLoadingBinding extends SingleViewBinding {

   /**
    * Filled by the static block at class load, before any constructor reads it; it uses slots 1 to
    * 14.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /** The request's loading circle, its submit ("watch") button and its cancel text. */
   public final LottieAnimationView loadingCircle;
   public final TextView submitText;
   public final TextView cancelText;

   public AdLoadingBinding(View root, DataBindingComponent bindingComponent) {
      // 15 is slot 14, the highest in sViewsWithIds, plus one for slot 0, the root
      // ConstraintLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
   }

   // Views are mapped once and handed to the base constructor.
   private AdLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 holds the background view. Java requires the super call first, so the fields below
      // are assigned after it.
      super(bindingComponent, root, (View)bindings[2]);
      ConstraintLayout bottomAdLayout = (ConstraintLayout)bindings[3];
      Guideline bottomGuideline = (Guideline)bindings[7];
      Guideline endGuideline = (Guideline)bindings[4];
      Guideline startGuideline = (Guideline)bindings[5];
      Guideline topGuideline = (Guideline)bindings[6];
      ImageView appIcon = (ImageView)bindings[9];
      // Slots 1, 13 and 14 are kept as fields. Each cast throws ClassCastException if the layout
      // gives that id another view type, so the table and these casts must stay in step.
      this.loadingCircle = (LottieAnimationView)bindings[1];
      LinearLayout iconTextLayout = (LinearLayout)bindings[8];
      this.submitText = (TextView)bindings[13];
      TextView descriptionText = (TextView)bindings[12];
      this.cancelText = (TextView)bindings[14];
      TextView subTitleText = (TextView)bindings[11];
      TextView titleText = (TextView)bindings[10];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      // The root's plain tag is cleared and this binding is recorded on the root before the first
      // invalidateAll.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   static {
      sViewsWithIds.put(ResourceIds.la_loading_circle, 1);
      sViewsWithIds.put(ResourceIds.view_background, 2);
      sViewsWithIds.put(ResourceIds.cl_bottom_ad_load, 3);
      sViewsWithIds.put(ResourceIds.gl_end_vert, 4);
      sViewsWithIds.put(ResourceIds.gl_start_vert, 5);
      sViewsWithIds.put(ResourceIds.gl_top_horiz, 6);
      sViewsWithIds.put(ResourceIds.gl_bottom_horiz, 7);
      sViewsWithIds.put(ResourceIds.ll_icon_text, 8);
      sViewsWithIds.put(ResourceIds.iv_app_icon, 9);
      sViewsWithIds.put(ResourceIds.tv_title, 10);
      sViewsWithIds.put(ResourceIds.tv_sub_title, 11);
      sViewsWithIds.put(ResourceIds.tv_ad_show_description, 12);
      sViewsWithIds.put(ResourceIds.mb_submit, 13);
      sViewsWithIds.put(ResourceIds.tv_cancel, 14);
   }

   /**
    * Starts at -1 and becomes 1 when the constructor calls invalidateAll; any nonzero value means
    * a rebind is pending.
    */
   public long dirtyFlags = -1L;

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0;
      }
   }
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable)  {
        return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
