/*
 * Abstract ViewDataBinding that adds nothing and passes its three constructor arguments straight
 * to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrequencyBaseBinding extends ViewDataBinding {

    public FrequencyBaseBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
