/*
 * Holds int ids for animation resources, one static field per name, so code can refer to an
 * animation by name. The class is abstract and has only static members, so it is used without
 * instances. The fields are static but not final, so they are not compile-time constants and
 * cannot be used as case labels in a switch.
 */
package com.dravirio.home;

public abstract class AnimationIds {

  /**
   * Values rise with the names in alphabetical order but are not contiguous: anim_right_swipe is
   * 2130771983 and the next field, bottom_slide_in, is 2130771986, so one id cannot be worked out
   * from its neighbour.
   */
  public static int activity_no_slide = 2130771980;

  public static int activity_slide_down = 2130771981;

  public static int activity_slide_up = 2130771982;

  public static int anim_right_swipe = 2130771983;

  public static int bottom_slide_in = 2130771986;

  public static int dialog_collapse_from_bottom = 2130772003;

  public static int dialog_collapse_from_top_right = 2130772004;

  public static int dialog_collapse_to_top_left = 2130772005;

  public static int dialog_expand_from_top = 2130772006;

  public static int dialog_expand_from_top_left = 2130772007;

  public static int dialog_expand_from_top_right = 2130772008;

  public static int dialog_slide_in_bottom = 2130772009;

  public static int dialog_slide_out_bottom = 2130772010;

  public static int enter_from_right = 2130772011;

  public static int fadein = 2130772012;

  public static int fadeout = 2130772013;

  public static int flash = 2130772014;

  public static int fragment_enter_from_bottom = 2130772015;

  public static int fragment_enter_from_left = 2130772016;

  public static int fragment_enter_from_right = 2130772017;

  public static int fragment_exit_to_bottom = 2130772018;

  public static int fragment_exit_to_left = 2130772019;

  public static int fragment_exit_to_right = 2130772020;

  public static int fragment_fade_enter = 2130772021;

  public static int fragment_fade_exit = 2130772022;

  public static int fragment_no_slide = 2130772024;

  public static int go_premium_zoom_in_2x = 2130772025;

  public static int go_premium_zoom_in_x = 2130772026;

  public static int interpolator_cycle_7 = 2130772027;

  public static int item_animation_from_bottom = 2130772028;

  public static int item_animation_from_right = 2130772029;

  public static int layout_animation_from_bottom = 2130772030;

  /**
   * Another gap sits here: the field before holds 2130772030 and this one 2130772040, so code
   * should always read the field instead of computing the value.
   */
  public static int no_anim = 2130772040;

  public static int overlay_notification = 2130772041;

  public static int scale = 2130772042;

  public static int shake = 2130772043;

  public static int slide_in_left = 2130772044;

  public static int slide_in_right = 2130772045;

  public static int slide_out_left = 2130772046;

  public static int slow_blink = 2130772047;

  public static int task_open_enter = 2130772048;

  public static int weather_icon_sun = 2130772049;

  public static int weather_icon_wind_light = 2130772050;

  public static int weather_sunny = 2130772051;

  public static int zoom_out = 2130772052;

  public static int zoomin = 2130772053;
}
