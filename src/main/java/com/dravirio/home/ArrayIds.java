/*
 * Holds int ids for array resources, one static field per array name; the fields are not final, so
 * they are not compile-time constants.
 */
package com.dravirio.home;

public abstract class ArrayIds {
  public static int array_screen_unlocks = 2130903040;

  public static int array_search_engines = 2130903041;

  public static int array_weather_animations = 2130903042;

  public static int com_google_android_gms_fonts_certs = 2130903043;

  public static int com_google_android_gms_fonts_certs_dev = 2130903044;

  public static int com_google_android_gms_fonts_certs_prod = 2130903045;

  public static int launch_broadcast_targets = 2130903047;

  public static int preloaded_fonts = 2130903048;

  public static int sponsored_apps = 2130903049;
}
