package com.dravirio.home;

/**
 * Marker interface with no methods; implementing it adds no behaviour by itself.
 */
public interface HomeMarker {
}
