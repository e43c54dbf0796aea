/*
 * Wraps a threat-description screen: a toolbar, a scroll view, a title row and ten threat groups,
 * each with a layout, an image and a description text. In the public constructor, mapBindings
 * fills a 34-slot array from the root. The private constructor passes thirty-one of those views to
 * ThreatDescriptionBinding and keeps the scroll view and title layout as locals. It then clears
 * the root's tag, registers the binding on the root and calls invalidateAll. From there the
 * synchronized flag word drives hasPendingBindings until executeBindings clears it.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ThreatListBinding extends app.databinding.ThreatDescriptionBinding  {

    /**
     * The scroll view, toolbar and title row take slots 1 to 3. Slots 4 to 33 follow in runs of
     * three per threat: layout, image, description (for example trojan 4, 5, 6; adware 31, 32,
     * 33).
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravirio.home.ResourceIds.threats_nested_scrollview, 1);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.threat_toolbar, 2);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.title_linear_layout, 3);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.trojan_linear_layout, 4);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.trojan_imageview, 5);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.trojan_description_textview, 6);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.worm_linear_layout, 7);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.worm_imageview, 8);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.worm_description_textview, 9);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.ransomeware_linear_layout, 10);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.ransomware_imageview, 11);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.ransomeware_description_textview, 12);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.backdoor_linear_layout, 13);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.backdoor_imageview, 14);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.backdoor_description_textview, 15);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.riskware_linear_layout, 16);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.riskware_imageview, 17);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.riskware_description_textview, 18);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tool_linear_layout, 19);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tool_imageview, 20);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.tool_description_textview, 21);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.spyware_linear_layout, 22);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.spyware_imageview, 23);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.spyware_description_textview, 24);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.hacking_tool_linear_layout, 25);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.hacking_tool_imageview, 26);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.hacking_tool_description_textview, 27);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.payware_linear_layout, 28);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.payware_imageview, 29);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.payware_description_textview, 30);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.adware_linear_layout, 31);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.adware_imageview, 32);
        sViewsWithIds.put(com.dravirio.home.ResourceIds.adware_description_textview, 33);
    }
    /**
     * The -1 start value is overwritten by the constructor's invalidateAll before use.
     */
    public long mDirtyFlags = -1L;

    public ThreatListBinding(@NonNull android.view.View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // 34 is one past the highest slot (33); every index read from the array below must stay
        // under it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private ThreatListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments are positional and follow the base constructor's parameter order, not slot
        // order. Adware comes first (33, 32, 31), then backdoor, hacking tool, payware,
        // ransomware, riskware and spyware, then the toolbar (2), tool, trojan and worm. Most
        // groups pass description, image, layout, but ransomware passes layout (10) before image
        // (11). Reordering a group would either not compile or silently hand views of the same
        // type to the wrong base fields.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Mapped views that the base binding does not keep
        androidx.core.widget.NestedScrollView threatsScrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        android.widget.LinearLayout titleLayout = (android.widget.LinearLayout) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after slot 0's tag has been cleared.
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the binding starts with pending work.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same monitor that invalidateAll and executeBindings write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is claimed as handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag only; no view is updated, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
