/*
 * Holds the shared settings package name, computed at class initialisation.
 */
package app.config;

public abstract class AppIdentity {

    public static final String settingsPackage = "com.applock.launcher" + ".settings".intern();

}
