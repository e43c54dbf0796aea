package com.lorlebex.sdk.data;

/**
 * Mutable holder for one string; value starts null.
 */
public final class ExtraInfoValue {

    public String value;

}
