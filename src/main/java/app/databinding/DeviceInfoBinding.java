/*
 * Binds a device info row. mapBindings fills a 15-slot array from the root using the static
 * id-to-slot table. The private constructor passes four text views to FourTextBinding and casts
 * the guidelines, icon, row layouts and labels into locals. invalidateAll, executeBindings and
 * hasPendingBindings share the dirty flag under the object's lock, and no variable or field change
 * updates the views.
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

import com.dravirio.home.ResourceIds;

public final class DeviceInfoBinding extends FourTextBinding {

   /**
    * Slot table read by mapBindings; the static block fills slots 1 to 14 at class load.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public DeviceInfoBinding(View root, DataBindingComponent bindingComponent) {
      // 15 covers slot 0, the root ConstraintLayout, plus slots 1 to 14.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
   }

   // Views are mapped once and handed to the base constructor.
   private DeviceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base order is first, second, third, fourth, so firstText is slot 14 (tv_device_mac),
      // secondText is slot 11 (tv_device_name), thirdText is slot 8 (tv_device_vendor_name) and
      // fourthText is slot 5 (tv_ip_address). Reordering these arguments changes which view each
      // field names.
      super(bindingComponent, root, (TextView)bindings[14], (TextView)bindings[11], (TextView)bindings[8], (TextView)bindings[5]);
      // Each cast throws ClassCastException if the layout gives that id another view type, so this
      // list and the static table must stay in step.
      Guideline centerVerticalGuidelinePin = (Guideline)bindings[2];
      Guideline endVerticalGuidelinePin = (Guideline)bindings[3];
      ImageView ivAppIcon = (ImageView)bindings[4];
      LinearLayout llMacAddress = (LinearLayout)bindings[12];
      LinearLayout llName = (LinearLayout)bindings[9];
      LinearLayout llVendor = (LinearLayout)bindings[6];
      Guideline startVerticalGuidelinePin = (Guideline)bindings[1];
      TextView tvDeviceMacLabel = (TextView)bindings[13];
      TextView tvDeviceNameLabel = (TextView)bindings[10];
      TextView tvDeviceVendorNameLabel = (TextView)bindings[7];
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      // Clears the root's plain tag, then setRootTag records this binding on root.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the initial -1 in dirtyFlags with 1 and requests a rebind.
      this.invalidateAll();
   }

   static {
      sViewsWithIds.put(ResourceIds.start_vertical_guideline_pin, 1);
      sViewsWithIds.put(ResourceIds.center_vertical_guideline_pin, 2);
      sViewsWithIds.put(ResourceIds.end_vertical_guideline_pin, 3);
      sViewsWithIds.put(ResourceIds.iv_app_icon, 4);
      sViewsWithIds.put(ResourceIds.tv_ip_address, 5);
      sViewsWithIds.put(ResourceIds.ll_vendor, 6);
      sViewsWithIds.put(ResourceIds.tv_device_vendor_name_label, 7);
      sViewsWithIds.put(ResourceIds.tv_device_vendor_name, 8);
      sViewsWithIds.put(ResourceIds.ll_name, 9);
      sViewsWithIds.put(ResourceIds.tv_device_name_label, 10);
      sViewsWithIds.put(ResourceIds.tv_device_name, 11);
      sViewsWithIds.put(ResourceIds.ll_mac_address, 12);
      sViewsWithIds.put(ResourceIds.tv_device_mac_label, 13);
      sViewsWithIds.put(ResourceIds.tv_device_mac, 14);
   }

   /**
    * Nonzero means a rebind is pending; this class reads and writes it only inside synchronized
    * blocks.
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
