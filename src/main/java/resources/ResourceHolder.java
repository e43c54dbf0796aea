package resources;

/**
 * Told when the settings dialog's settings action is clicked.
 */
public interface ResourceHolder {
    void onSettingsClicked();
}
