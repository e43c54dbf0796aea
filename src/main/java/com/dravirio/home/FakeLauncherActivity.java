package com.dravirio.home;

import android.app.Activity;
import android.os.Bundle;

/**
 * A second, normally disabled HOME activity. Enabling it for a moment makes the system forget
 * the chosen default launcher, so the chooser appears; it finishes at once if started.
 */
public class FakeLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
