package com.lorlebex.sdk.data;

/**
 * Adding or reordering constants changes their ordinal() values.
 */
public enum ServerRegion {
    INTL, CHN, BAIDU,
}
