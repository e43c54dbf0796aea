package app.brarono;

import android.content.Context;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.z0_2;

public final class KeywordViewModelFactory implements z0_2 {
    public final Context context;

    public KeywordViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    public final w0_2 a(Class cls) {
        // isAssignableFrom also accepts supertypes of BraroNoViewModel; any unrelated class
        // throws.
        if (cls.isAssignableFrom(BraroNoViewModel.class)) {
            return new BraroNoViewModel(this.context);
        }
        throw new IllegalArgumentException("Unknown ViewModel Class");
    }
}
