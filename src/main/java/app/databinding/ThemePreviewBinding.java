/*
 * Binds a theme-preview dialog layout. It maps ten view slots by id and passes five of them, plus
 * the root and the component, to the animated dialog base. There are no variables, so construction
 * marks the binding dirty and the first executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

public final class ThemePreviewBinding extends AnimatedDialogBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    // view ids mapped to their binding indices
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.la_loading_circle, 1);
        sViewsWithIds.put(ResourceIds.tv_loading_message, 2);
        sViewsWithIds.put(ResourceIds.guideline4, 3);
        sViewsWithIds.put(ResourceIds.theme_preview_bottom, 4);
        sViewsWithIds.put(ResourceIds.theme_preview_cta, 5);
        sViewsWithIds.put(ResourceIds.theme_preview_smaller_cta, 6);
        sViewsWithIds.put(ResourceIds.preview_no_thanks, 7);
        sViewsWithIds.put(ResourceIds.preview_sure, 8);
        sViewsWithIds.put(ResourceIds.loader, 9);
    }

    /**
     * Looks up 10 slots: the 9 ids in sViewsWithIds fill slots 1 to 9, and the root takes slot 0.
     */
    public ThemePreviewBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Passes sViewsWithIds so each id resolves to its listed slot; the null means there are no
        // included layouts.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ThemePreviewBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        // Unlike the other bases, this one takes the root first and the component fourth. The
        // slots follow the table: preview_no_thanks is bindings[7], tv_loading_message
        // bindings[2], la_loading_circle bindings[1], preview_sure bindings[8] and loader
        // bindings[9].
        super(root, (TextView) bindings[7], (TextView) bindings[2], bindingComponent, (LottieAnimationView) bindings[1], (MaterialButton) bindings[8], (ProgressBar) bindings[9]);
        Guideline guideline4 = (Guideline) bindings[3];
        ConstraintLayout themePreviewBottom = (ConstraintLayout) bindings[4];
        TextView themePreviewCta = (TextView) bindings[5];
        TextView themePreviewSmallerCta = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root after the root's tag has been cleared.
        setRootTag(root);
        // Narrows the all-ones value from the field initializer to 0x1 and schedules the first
        // pass.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so this only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
