package com.dravirio.home;

import android.util.LongSparseArray;

/**
 * A LongSparseArray that can answer whether it holds a key.
 */
public class LongArrayMap<E> extends LongSparseArray<E> {
    public boolean contains(long key) {
        return indexOfKey(key) >= 0;
    }
}
