/*
 * Carries a flag, a count, a limit and an AnimRes config, all final fields set once by the
 * constructor.
 */
package app.core;

public final class SettingsHolder {
    public final AnimRes config;
    public final int count;
    public final boolean flag;
    public final int limit;

    public SettingsHolder(boolean flag, int count, int limit, AnimRes config) {
        this.flag = flag;
        this.count = count;
        this.limit = limit;
        this.config = config;
    }
}
