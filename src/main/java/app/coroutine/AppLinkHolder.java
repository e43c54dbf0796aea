/*
 * Shares one default a_2 value and a mutable current slot, initially null.
 */
package app.coroutine;

public abstract class AppLinkHolder {
    public static final com.facebook.applinks.a_2 DEFAULT = new com.facebook.applinks.a_2(null, null, 17, null);
    public static com.facebook.applinks.a_2 current = null;
}
