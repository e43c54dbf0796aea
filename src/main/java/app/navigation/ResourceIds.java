/*
 * Holds a single mutable static resource id for a view tag.
 */
package app.navigation;

public abstract class ResourceIds {

    public static int nav_controller_view_tag = 2131363254;
}
