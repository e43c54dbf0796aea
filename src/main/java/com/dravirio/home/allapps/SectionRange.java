/*
 * Records an item count with the first and last item of a range.
 */
package com.dravirio.home.allapps;

public final class SectionRange {
    public int count;
    public AdapterItem first;
    public AdapterItem last;
}
