/*
 * A ThreadLocal whose per-thread starting value is chosen by kind, giving each thread its own
 * instance of mutable objects such as SimpleDateFormat, DecimalFormat, Random, Path and
 * PathMeasure. Kind 0 starts at 0L, 3 at false and 4 at true; 10 and 11 both give a new Path, and
 * any kind outside 0 to 11 gets a new float[4].
 */
package app.concurrent;

import app.applist.AppListStore;

import android.graphics.Path;
import android.graphics.PathMeasure;

import io.sentry.util.i_2;

import app.time.Util2;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalDefault extends ThreadLocal {
    public final int kind;

    public ThreadLocalDefault(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return 0L;
            case 1:
                String[] strArr = AppListStore.providerNames;
                Provider provider = null;
                int i2 = 0;
                Provider provider2 = null;
                // Takes the first of the first three names in AppListStore.providerNames that
                // Security knows, so the array needs at least three entries; it stays with that
                // provider even if SHA1PRNG then fails there.
                while (i2 < 3) {
                    provider2 = Security.getProvider(strArr[i2]);
                    if (provider2 != null) {
                        break;
                    }
                    i2++;
                }
                Random random = null;
                if (provider2 != null) {
                    try {
                        random = SecureRandom.getInstance("SHA1PRNG", provider2);
                    } catch (GeneralSecurityException e2) {
                    }
                }
                // Fall back to Conscrypt when no listed provider gave a generator
                if (random == null) {
                    try {
                        // Conscrypt is reached by reflection, so a missing class or method just
                        // leaves provider null.
                        provider = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", new Class[0]).invoke(null, new Object[0]);
                    } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
                    }
                    if (provider != null) {
                        try {
                            random = SecureRandom.getInstance("SHA1PRNG", provider);
                        } catch (GeneralSecurityException e3) {
                        }
                    }
                }
                if (random == null) {
                    // The platform default SecureRandom is the last resort, so case 1 never
                    // returns null.
                    random = new SecureRandom();
                }
                // Draws one value before handing the generator out, so a SecureRandom that seeds
                // itself on first use does so here.
                random.nextLong();
                return random;
            case 2:
                return new Random();
            case 3:
                return Boolean.FALSE;
            case 4:
                return Boolean.TRUE;
            case 5:
                // Up to 16 fraction digits, no grouping, trailing zeros dropped; Locale.ROOT keeps
                // '.' as separator on any device locale, so 2.5 gives "2.5" and 3.0 gives "3".
                return new DecimalFormat("#.################", DecimalFormatSymbols.getInstance(Locale.ROOT));
            case 6:
                return new i_2();
            case 7:
                // The soft reference lets the garbage collector clear the map under memory
                // pressure, so get() on it can return null.
                return new SoftReference(new HashMap());
            case 8:
                // English day and month names with a literal GMT suffix; non-lenient parsing
                // rejects out-of-range fields, such as a 32nd day, instead of rolling them over.
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(Util2.gmtZone);
                return dateFormat;
            case 9:
                return new PathMeasure();
            case 10:
                return new Path();
            case 11:
                return new Path();
            default:
                return new float[4];
        }
    }
}
