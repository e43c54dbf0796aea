/*
 * Holds named integer identifiers as public static, non-final ints on an abstract class used only
 * as a namespace.
 */
package app.theme;

public abstract class AttributeIds {
   /**
    * The values are not compile-time constants, so readers get the current field value, and any
    * reassignment is seen by all of them.
    */
   public static int alpha = 2130968628;
   public static int coordinatorLayoutStyle = 2130968897;
   public static int font = 2130969088;
   public static int fontProviderAuthority = 2130969090;
   public static int fontProviderCerts = 2130969091;
   /**
    * fontProviderFetchStrategy through fontProviderQuery run consecutively from 2130969092 to
    * 2130969095.
    */
   public static int fontProviderFetchStrategy = 2130969092;
   public static int fontProviderFetchTimeout = 2130969093;
   public static int fontProviderPackage = 2130969094;
   public static int fontProviderQuery = 2130969095;
   public static int fontStyle = 2130969097;
   public static int fontVariationSettings = 2130969098;
   public static int fontWeight = 2130969099;
   public static int keylines = 2130969209;
   public static int layout_anchor = 2130969224;
   public static int layout_anchorGravity = 2130969225;
   public static int layout_behavior = 2130969226;
   public static int layout_dodgeInsetEdges = 2130969275;
   public static int layout_insetEdge = 2130969286;
   public static int layout_keyline = 2130969287;
   public static int statusBarBackground = 2130969698;
   public static int ttcIndex = 2130969920;
}
