// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters, not served on Maven Central).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** Binding adapter for android:text. */
public class TextViewBindingAdapter {
  /** Sets the text unless it is already shown, so that a rebind keeps the cursor and spans. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    if (text instanceof Spanned) {
      if (text.equals(oldText)) {
        return;
      }
    } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
      return;
    }
    view.setText(text);
  }
}
