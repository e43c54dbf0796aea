/*
 * Binds a row card layout: a ConstraintLayout root with guidelines and a card that holds an icon,
 * a title, a description and two action buttons. The public constructor maps fourteen slots using
 * viewIds. The private constructor type-checks each slot by casting it, clears the root's tag,
 * attaches this binding to the root and calls invalidateAll, which requests a rebind. No variables
 * or observable fields are bound, so executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class RowCardBinding extends IndexedBaseBinding {

    /**
     * Thirteen ids take slots 1 to 13 and slot 0 is the root, which gives the size 14 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ResourceIds.row_card_view, 1);
        viewIds.put(ResourceIds.start_vertical_guideline, 2);
        viewIds.put(ResourceIds.center_vertical_guideline, 3);
        viewIds.put(ResourceIds.end_vertical_guideline, 4);
        viewIds.put(ResourceIds.top_horizontal_guideline, 5);
        viewIds.put(ResourceIds.description_horizontal_guideline, 6);
        viewIds.put(ResourceIds.bottom_horizontal_guideline, 7);
        viewIds.put(ResourceIds.card_view, 8);
        viewIds.put(ResourceIds.iv_icon, 9);
        viewIds.put(ResourceIds.title_text_view, 10);
        viewIds.put(ResourceIds.wifi_description_text_view, 11);
        viewIds.put(ResourceIds.ignore_btn, 12);
        viewIds.put(ResourceIds.resolve_btn, 13);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private RowCardBinding(DataBindingComponent bindingComponent, View view, Object... objects) {
        super(bindingComponent, view, 0);
        Guideline bottomHorizontalGuideline = (Guideline) objects[7];
        // Slot 8 comes from card_view, while row_card_view at slot 1 is a MaterialCardView, so the
        // two card ids resolve to different view types.
        CardView cardView = (CardView) objects[8];
        Guideline centerVerticalGuideline = (Guideline) objects[3];
        Guideline descriptionHorizontalGuideline = (Guideline) objects[6];
        Guideline endVerticalGuideline = (Guideline) objects[4];
        // If a slot holds a view of another type, its cast throws ClassCastException and
        // construction fails.
        MaterialButton ignoreButton = (MaterialButton) objects[12];
        ImageView iconView = (ImageView) objects[9];
        MaterialButton resolveButton = (MaterialButton) objects[13];
        MaterialCardView rowCardView = (MaterialCardView) objects[1];
        Guideline startVerticalGuideline = (Guideline) objects[2];
        TextView titleTextView = (TextView) objects[10];
        Guideline topHorizontalGuideline = (Guideline) objects[5];
        TextView wifiDescriptionTextView = (TextView) objects[11];
        // Set to -1 first; invalidateAll then sets it to 1 before requesting a rebind.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public RowCardBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings searches the view tree under view and returns the slots array that this
        // constructor forwards to the private one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, viewIds));
    }
}
