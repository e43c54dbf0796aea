/*
 * Holds a section title with its first list item and a fraction value.
 */
package com.dravirio.home.allapps;

public final class SectionEntry {
    public final String title;
    public AdapterItem firstItem;
    public float fraction;

    public SectionEntry(String title) {
        this.title = title;
    }
}
