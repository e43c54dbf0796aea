/*
 * Holds styleable attribute id arrays together with the index constants that locate each attribute
 * inside them.
 */
package app.navigation;

public abstract class NavigatorAttrs {

    public static int ActivityNavigator_android_name = 0;
    public static int ActivityNavigator_action = 1;
    public static int ActivityNavigator_data = 2;
    public static int ActivityNavigator_dataPattern = 3;
    public static int ActivityNavigator_targetPackage = 4;

    /**
     * The index constants above point into this array in order, so ActivityNavigator_action (1)
     * selects the second entry.
     */
    public static int[] ActivityNavigator = {
            16842755,
            2130968578,
            2130968930,
            2130968931,
            2130969782
    };

    public static int NavHost_navGraph = 0;

    public static int[] NavHost = {
            2130969452
    };

    public static int NavInclude_graph = 0;

    public static int[] NavInclude = {
            2130969108
    };
}
