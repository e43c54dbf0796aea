package compat;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

/**
 * A launchable activity as the launcher sees it.
 */
public abstract class ActivityInfoCompat {
    /** When set, used as the label instead of the activity's own. */
    public CharSequence label;

    public abstract ComponentName componentName();

    public abstract long firstInstallTime();

    public abstract CharSequence loadLabel();

    public abstract Drawable loadIcon();
}
