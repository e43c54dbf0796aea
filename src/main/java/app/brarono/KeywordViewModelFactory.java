/*
 * Supplies ViewModelProvider with BraroNoViewModel instances, each built from the context given to
 * this factory.
 */
package app.brarono;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class KeywordViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public KeywordViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts supertypes of BraroNoViewModel; any unrelated class
        // throws.
        if (cls.isAssignableFrom(BraroNoViewModel.class)) {
            // Each call builds a new view model, and the unchecked cast holds because cls is
            // BraroNoViewModel or one of its supertypes.
            return (T) new BraroNoViewModel(this.context);
        }
        throw new IllegalArgumentException("Unknown ViewModel Class");
    }
}
