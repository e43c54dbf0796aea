/*
 * An annotation carrying one int, kept at run time so reflection can read its value.
 */
package app.permission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeIntMarker {
    int value();
}
