/*
 * Holds boolean resource identifiers as mutable public static ints in ascending name and value
 * order.
 */
package com.dravirio.home;

public abstract class BoolResIds {
    public static int allow_rotation = 2131034114;
    public static int center_crop = 2131034115;
    public static int config_largeHeap = 2131034116;
    public static int hotseat_transpose_layout_with_orientation = 2131034121;
    public static int is_large_tablet = 2131034122;
    public static int is_tablet = 2131034123;
    public static int use_celsius_default = 2131034125;
}
