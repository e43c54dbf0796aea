/*
 * Abstract ViewDataBinding that adds nothing and passes its three constructor arguments straight
 * to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainViewBaseBinding extends ViewDataBinding {

    public MainViewBaseBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
