package app.iconpack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for an icon pack row: icon and name.
 */
public final class IconPackViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter assigns these views after construction; the constructor leaves them null.
     */
    public ImageView icon;
    public TextView name;

    public IconPackViewHolder(View itemView) {
        super(itemView);
    }
}
