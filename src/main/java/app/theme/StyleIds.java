/*
 * Groups integer style identifiers by name in an abstract holder with mutable public static
 * fields.
 */
package app.theme;

public abstract class StyleIds {
   public static int TextAppearance_Compat_Notification = 2131952216;
   public static int TextAppearance_Compat_Notification_Info = 2131952217;
   public static int TextAppearance_Compat_Notification_Line2 = 2131952219;
   public static int TextAppearance_Compat_Notification_Time = 2131952222;
   public static int TextAppearance_Compat_Notification_Title = 2131952224;
   /**
    * The two Widget_Compat_Notification entries hold the adjacent values 2131952585 and
    * 2131952586.
    */
   public static int Widget_Compat_NotificationActionContainer = 2131952585;
   public static int Widget_Compat_NotificationActionText = 2131952586;
   public static int Widget_Support_CoordinatorLayout = 2131952859;

}
