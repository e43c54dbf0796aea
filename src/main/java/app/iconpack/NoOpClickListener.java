package app.iconpack;

import android.view.View;

/**
 * {@link View.OnClickListener} that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Setting this makes a view clickable while a click does nothing.
     */
    @Override
    public final void onClick(View view) {
        // Intentionally empty.
    }
}
