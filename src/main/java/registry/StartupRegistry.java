package registry;

/**
 * Process-wide list of the work started while the launcher comes up, one instance per process.
 */
public final class StartupRegistry {
    public static volatile StartupRegistry instance;

    public final int kind;

    public StartupRegistry(int kind) {
        this.kind = kind;
    }
}
