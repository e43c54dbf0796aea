package com.dravirio.home.windowalert;

/**
 * NONE while no drag is active; the others track the dismiss icon.
 */
public enum DismissZoneState{
    IN_ZONE,OUT_OF_ZONE,NONE
}
