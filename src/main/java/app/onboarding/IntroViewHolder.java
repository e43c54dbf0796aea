/*
 * A bare RecyclerView holder for an item view, adding no state.
 */
package app.onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IntroViewHolder extends RecyclerView.ViewHolder {
    public IntroViewHolder(View view) {
        super(view);
    }
}
