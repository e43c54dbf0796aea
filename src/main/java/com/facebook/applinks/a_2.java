package com.facebook.applinks;

/**
 * A pair of values handed between launcher jobs: for the installed-packages tracker, c is the
 * context and d the user.
 */
public final class a_2 {
    public final int kind;
    public final boolean flag;
    public Object c;
    public Object d;

    public a_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
