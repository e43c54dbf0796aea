package com.lorlebex.sdk.data;

/**
 * One entry of the virus description table: a family name, b and c description (Chinese,
 * English), d and e category (Chinese, English), f risk score.
 */
public final class VirusDescription {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
}
