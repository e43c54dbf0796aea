/*
 * Three constants, INTL, CHN and BAIDU, with ordinals 0, 1 and 2.
 */
package com.lorlebex.sdk.data;

public enum d_2 {
    INTL, CHN, BAIDU,
}
