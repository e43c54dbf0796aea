/*
 * Exposes a fixed list of Android application package-name strings as one shared static List,
 * built once when the class initializes. Callers can test a package name against it or iterate it;
 * nothing in this class reads or changes it after creation.
 */
package app.packages;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public abstract class KnownAppPackages {

  /**
   * ArraysKt.asList wraps the literal array and CollectionsKt.toList copies it into a new list, so
   * the array and the field are not linked. Order is kept exactly as written, and repeated entries
   * such as com.google.android.gm, com.google.android.apps.docs and
   * com.google.android.apps.googlevoice each stay in twice, since toList removes nothing. A
   * contains check gives the same answer either way, but size counts and index lookups see the
   * repeats. The field has the raw type List, so elements come out as Object and need a cast to
   * String.
   */
  public static final List packageNames = CollectionsKt.toList((Iterable) ArraysKt.asList(new String[]{"com.google.android.apps.tachyon", "com.google.android.apps.messaging", "com.google.android.googlequicksearchbox", "com.android.vending", "com.android.chrome", "com.google.android.gm", "com.google.android.apps.docs", "com.google.android.apps.youtube.unplugged", "com.google.android.apps.youtube.kids", "com.google.android.apps.translate", "com.google.android.apps.chromecast.app", "com.google.android.apps.walletnfcrel", "com.google.android.apps.dynamite", "com.google.android.apps.authenticator2", "com.google.android.apps.adm", "com.google.android.apps.nbu.paisa.user", "com.google.android.apps.googlevoice", "com.google.android.apps.docs.editors.docs", "com.google.android.youtube.tvunplugged", "com.google.android.apps.docs.editors.sheets", "com.google.android.apps.photos", "com.google.android.calendar", "com.google.android.gm", "com.google.android.apps.meetings", "com.google.android.apps.books", "com.google.android.apps.fitness", "com.google.android.apps.docs.editors.slides", "com.google.android.apps.searchlite", "com.google.android.apps.mapslite", "com.google.android.dialer", "com.google.android.inputmethod.latin", "com.google.android.apps.nbu.files", "com.google.android.youtube", "com.google.android.apps.youtube.creator", "com.google.android.contacts", "com.google.earth", "com.google.android.apps.googlevoice", "com.google.android.apps.youtube.music", "com.google.android.apps.maps", "com.google.android.apps.cloudconsole", "com.google.android.calculator", "com.google.android.apps.adwords", "com.google.android.apps.magazines", "com.google.android.apps.docs", "com.google.chromeremotedesktop", "com.google.android.deskclock", "com.google.android.videos", "com.google.android.youtube.tvkids", "com.google.android.apps.playconsole", "com.google.android.apps.giant", "com.google.android.youtube.tv", "com.google.android.youtube.tvmusic", "com.google.android.apps.blogger", "com.google.android.apps.enterprise.cpanel", "com.google.android.apps.tycho", "com.google.android.apps.wear.companion", "com.google.android.ims", "com.google.android.apps.youtube.music.pwa", "com.google.android.apps.mediashell", "com.google.android.webview", "com.google.android.katniss", "com.google.android.apps.youtube.vr", "com.google.android.apps.wellbeing", "com.google.android.apps.camera.services", "com.google.android.apps.seekh"}));
}
