/*
 * Maps data-binding key indices 0 to 5 to their property names, filled once when the class loads.
 */
package com.dravirio.home;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    
    public static final SparseArray<String> keyNames;

    static {
        // Capacity 6 matches the six entries put below.
        SparseArray sparseArray = new SparseArray(6);
        keyNames = sparseArray;
        sparseArray.put(0, "_all");
        keyNames.put(1, "app");
        keyNames.put(2, "hideAppClickListener");
        keyNames.put(3, "lockClickListener");
        keyNames.put(4, "nativeAd");
        keyNames.put(5, "viewModel");
    }
}
