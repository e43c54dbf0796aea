package com.dravirio.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity type the model binds to; BindingHost hands it back only while it is current.
 */
public abstract class LauncherBase extends AppCompatActivity {
}
