/*
 * Abstract binding base that keeps an edit field, an action button and a label passed in by a
 * subclass constructor, and registers no observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView label;

  public TextInputBinding(DataBindingComponent _bindingComponent, View _root, EditText inputField,
      MaterialButton actionButton, TextView label) {
    super((Object) _bindingComponent, _root, 0);
    this.inputField = inputField;
    this.actionButton = actionButton;
    this.label = label;
  }

}
