/*
 * Runs one of two small launcher jobs. Type 0 posts a kind-5 MainLauncherTask to the main handler
 * one second later, but only if the binding host still has a launcher. Any other type stores the
 * value, as a String, under the "device_carrier" preference.
 */
package com.dravirio.home;

import prefs.PreferenceUtils;

public final class LauncherCallbackTask implements Runnable {
    public final int type;
    public final Object value;

    public LauncherCallbackTask(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LauncherBase launcherBase = ((BindingHost) this.value).launcherProvider.getLauncher();
                if (launcherBase != null) {
                    MainLauncher launcher = (MainLauncher) launcherBase;
                    LauncherApp.mainHandler.postDelayed(new MainLauncherTask(launcher, 5), 1000L);
                }
                return;
            default:
                String tag = MainLauncher.TAG;
                PreferenceUtils.getPreferences(LauncherApp.instance.getApplicationContext()).edit().putString("device_carrier", (String) this.value).apply();
                return;
        }
    }
}
