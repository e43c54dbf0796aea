/*
 * Holds integer ids for four menu resources as public static fields that any code may read or
 * reassign.
 */
package com.dravirio.home;

public abstract class MenuResourceIds {

      public static int browser = 2131623936;
      public static int menu_applock_toolbar = 2131623939;
      public static int menu_lockscreen_toolbar = 2131623940;
      public static int shield_bottom_nav_menu = 2131623941;
}
