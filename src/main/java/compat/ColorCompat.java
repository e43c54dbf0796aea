package compat;

import androidx.core.content.ContextCompat;

/**
 * The name the callers use for ContextCompat: colours, drawables and foreground services by the
 * library's own static members.
 */
public final class ColorCompat extends ContextCompat {
    private ColorCompat() {
    }
}
