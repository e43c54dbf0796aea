package app.comparators;

import com.dravirio.home.AppInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders apps by title as the locale sorts it, then by component.
 */
public class AppComparator implements Comparator<AppInfo> {
    public final Collator collator = Collator.getInstance(Locale.getDefault());

    @Override
    public int compare(AppInfo a, AppInfo b) {
        String ta = a.title == null ? "" : a.title.toString();
        String tb = b.title == null ? "" : b.title.toString();
        int result = collator.compare(ta, tb);
        if (result == 0 && a.componentName != null && b.componentName != null) {
            result = a.componentName.compareTo(b.componentName);
        }
        return result;
    }
}
