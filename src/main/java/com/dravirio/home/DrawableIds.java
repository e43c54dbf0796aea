/*
 * Int ids for two drawable resources, kept in static fields.
 */
package com.dravirio.home;

public abstract class DrawableIds {
  public static int discovery_bounce = 2130837507;
  public static int overview_button_anim = 2130837541;
}
