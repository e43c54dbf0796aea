package app.home.ui;

/**
 * Item model for settings list.
 */
public final class SettingsItem {
    public int iconRes;
    public String title;
    public String summary;
    /**
     * Boxed so it can be null, and it starts null.
     */
    public Integer badgeCount = null;
}
