/*
 * Holds a settings row view for a RecyclerView; settingItem starts null, and the constructor does
 * not set it.
 */
package app.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirio.home.settings.SettingsItemView;

public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {

    public SettingsItemView settingItem;

    public SettingsItemViewHolder(View itemView) {
        super(itemView);
    }
}
