package com.lorlebex.sdk.data;

/**
 * Mutable holder for one string; a starts null.
 */
public final class e_2 {

    public String a;

}
