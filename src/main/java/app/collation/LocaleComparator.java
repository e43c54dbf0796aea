package app.collation;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders strings as the current locale sorts them.
 */
public class LocaleComparator implements Comparator<String> {
    public final Collator collator = Collator.getInstance(Locale.getDefault());

    @Override
    public int compare(String a, String b) {
        return collator.compare(a, b);
    }
}
