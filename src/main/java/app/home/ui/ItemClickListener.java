package app.home.ui;

import android.view.View;

/**
 * Click listener interface for settings item.
 */
public interface ItemClickListener {
    /**
     * ClickHandler case 0 calls this with the clicked view and its item.
     */
    void onItemClick(View v, SettingsItem item);
}
