package app.sorting;

import android.content.Context;

import app.collation.LocaleComparator;
import app.comparators.AppComparator;

/**
 * The drawer's sort helpers: first the context, second the app comparator, third the section
 * name comparator.
 */
public class ResourceHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public ResourceHolder(Context context) {
        this.first = context;
        this.second = new AppComparator();
        this.third = new LocaleComparator();
    }
}
