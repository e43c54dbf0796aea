package com.dravirio.home;

/**
 * A search that clears itself when its query is empty.
 */
public interface SearchClearable {
    boolean clearIfEmpty();
}
