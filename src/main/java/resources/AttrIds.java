/*
 * Holds integer resource attribute ids as public static fields, one for each attribute name.
 */
package resources;

public abstract class AttrIds {
    /**
     * These fields are not final, so any code that can see this class can reassign them at
     * runtime.
     */
    public static int alpha = 2130968628;
    public static int font = 2130969088;
    public static int fontProviderAuthority = 2130969090;
    public static int fontProviderCerts = 2130969091;
    public static int fontProviderFetchStrategy = 2130969092;
    public static int fontProviderFetchTimeout = 2130969093;
    public static int fontProviderPackage = 2130969094;
    public static int fontProviderQuery = 2130969095;
    public static int fontProviderSystemFontFamily = 2130969096;
    public static int fontStyle = 2130969097;
    public static int fontVariationSettings = 2130969098;
    public static int fontWeight = 2130969099;
    public static int lStar = 2130969210;
    public static int nestedScrollViewStyle = 2130969461;
    public static int queryPatterns = 2130969566;
    public static int shortcutMatchRequired = 2130969642;
    public static int ttcIndex = 2130969920;
}
