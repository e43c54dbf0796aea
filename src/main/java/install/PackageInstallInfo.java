package install;

/**
 * Progress of an app install: package, state (0 none, 1 installing, 2 done) and percent.
 */
public final class PackageInstallInfo {
    public final String packageName;
    public final int state;
    public final int progress;

    public PackageInstallInfo(String packageName, int state, int progress) {
        this.packageName = packageName;
        this.state = state;
        this.progress = progress;
    }
}
