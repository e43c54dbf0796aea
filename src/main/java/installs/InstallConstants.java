package installs;

/**
 * Names of the launcher's installed-packages records.
 */
public final class InstallConstants {
    public static final String prefix = "installed_packages_for_user_";

    private InstallConstants() {
    }
}
