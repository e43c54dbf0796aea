/*
 * Binds a survey screen with a close button, title, description and four card-and-label pairs. The
 * public constructor maps thirteen view slots by id, passes the close icon, the four cards and the
 * four item labels to the superclass in that order, clears the root tag and marks itself dirty.
 * With no variables or observed fields, the rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;

public final class FragmentNewFeaturesSurveyBindingImpl extends FragmentNewFeaturesSurveyBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Cards take odd slots 5 to 11 and their labels the even slot after each, e.g. survey_cv_2
        // at 7 and survey_item_2 at 8; the superclass receives all cards first, then all labels.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.survey_close_btn, 1);
        sViewsWithIds.put(ResourceIds.textGuideline, 2);
        sViewsWithIds.put(ResourceIds.survey_title, 3);
        sViewsWithIds.put(ResourceIds.survey_description, 4);
        sViewsWithIds.put(ResourceIds.survey_cv_1, 5);
        sViewsWithIds.put(ResourceIds.survey_item_1, 6);
        sViewsWithIds.put(ResourceIds.survey_cv_2, 7);
        sViewsWithIds.put(ResourceIds.survey_item_2, 8);
        sViewsWithIds.put(ResourceIds.survey_cv_3, 9);
        sViewsWithIds.put(ResourceIds.survey_item_3, 10);
        sViewsWithIds.put(ResourceIds.survey_cv_4, 11);
        sViewsWithIds.put(ResourceIds.survey_item_4, 12);
    }

    /**
     * Replaced by 0x1L when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentNewFeaturesSurveyBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Thirteen slots: the root ConstraintLayout at 0 and the twelve ids of sViewsWithIds at 1
        // to 12.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentNewFeaturesSurveyBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
            (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
        );
        final android.widget.TextView _old0 = (android.widget.TextView) bindings[4];
        final android.widget.TextView _old1 = (android.widget.TextView) bindings[3];
        final androidx.constraintlayout.widget.Guideline _old2 = (androidx.constraintlayout.widget.Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view.
        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing a value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
