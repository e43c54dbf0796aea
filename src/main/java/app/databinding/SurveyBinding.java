package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravirio.home.ResourceIds;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_uninstall_survey: no variables; the views are only looked up.
 */
public final class SurveyBinding extends SurveyBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.cb_question_1, 1);
    sViewsWithIds.put(ResourceIds.cb_question_2, 2);
    sViewsWithIds.put(ResourceIds.cb_question_3, 3);
    sViewsWithIds.put(ResourceIds.cb_question_4, 4);
    sViewsWithIds.put(ResourceIds.cb_question_5, 5);
    sViewsWithIds.put(ResourceIds.et_user_input, 6);
    sViewsWithIds.put(ResourceIds.mb_submit, 7);
    sViewsWithIds.put(ResourceIds.tv_cancel, 8);
    sViewsWithIds.put(ResourceIds.tv_sub_title, 9);
  }

  public long mDirtyFlags = -1L;

  public SurveyBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private SurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CheckBox) bindings[1], (CheckBox) bindings[2], (CheckBox) bindings[3], (CheckBox) bindings[4], (CheckBox) bindings[5], (EditText) bindings[6], (MaterialButton) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
