/*
 * Gives typed access to a dialog's message text and its positive and negative buttons, which a
 * subclass supplies to the constructor after finding them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final android.widget.Button positiveButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView messageText;

  @androidx.annotation.NonNull
  public final android.widget.Button negativeButton;

  public DialogButtonsBinding(final DataBindingComponent _bindingComponent, final View _root,
      final android.widget.Button positiveButton,
      final TextView messageText,
      final Button negativeButton) {
    // Zero local fields: this base observes nothing and only stores the three views.
    super((Object) _bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
  }
}
