package com.dravirio.home;

import java.lang.ref.WeakReference;

/**
 * The model's link to the launcher it binds to. A bind task started for one launcher does
 * nothing once another launcher has taken its place (resolveLauncher returns null).
 */
public class BindingHost {
    public final LauncherRef launcherProvider;
    public volatile boolean deferBinding;

    public BindingHost(LauncherBase launcher) {
        this.launcherProvider = new LauncherRef(launcher);
    }

    public LauncherBase resolveLauncher(LauncherBase requested) {
        LauncherBase current = launcherProvider.getLauncher();
        return current != null && current == requested ? current : null;
    }

    /** A weak reference to the bound launcher. */
    public static class LauncherRef {
        public final WeakReference<LauncherBase> ref;

        public LauncherRef(LauncherBase launcher) {
            ref = new WeakReference<>(launcher);
        }

        public LauncherBase getLauncher() {
            LauncherBase launcher = ref.get();
            return launcher == null || launcher.isDestroyed() ? null : launcher;
        }
    }
}
