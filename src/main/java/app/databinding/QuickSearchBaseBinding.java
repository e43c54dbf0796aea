/*
 * Base binding exposing a search field, a microphone button and their container. Its constructor
 * takes the root first and the binding component last, so callers must follow that order.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuickSearchBaseBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView searchField;
    @NonNull
    public final ImageButton micButton;
    @NonNull
    public final LinearLayout searchContainer;


    public QuickSearchBaseBinding(View _root, AutoCompleteTextView searchField
        , ImageButton micButton
        , LinearLayout searchContainer

        , DataBindingComponent bindingComponent) {
        // A local field count of 0 means nothing observable is tracked.
        super((Object) bindingComponent, _root, 0);
        this.searchField = searchField;
        this.searchContainer = searchContainer;
        this.micButton = micButton;
    }

}
