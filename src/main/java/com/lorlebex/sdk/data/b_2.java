package com.lorlebex.sdk.data;

import java.io.Serializable;

/**
 * One app's scan result: c package name, a MD5, b APK path, d size, e risk score, f summaries and
 * g categories (Chinese, English), h virus name, i upload flag, j deep-scan flag, k app name.
 */
public final class b_2 implements Comparable, Serializable {

    static final long serialVersionUID = 6639583737921199633L;

    public final String c;

    public int e;

    public int i;

    public int j;

    public String a;

    public String k;

    public String b;

    public String h;

    public String[] f;

    public String[] g;

    public long d;

    public b_2(String packageName, String md5) {
        this.c = packageName;
        this.a = md5;
        // The score starts at -1, so a new result sorts after every result whose score is zero or more.
        this.e = -1;
    }

    public final String getPackageName() {
        return c;
    }

    public final String getAppName() {
        return k;
    }

    public final String getVirusName() {
        return h;
    }

    public final String[] getSummary() {
        return f;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj)
            return true;
        if( !(obj instanceof b_2) )
            return false;
        b_2 res = (b_2) obj;
        // Equality depends on the package name alone, while ordering depends on the score alone.
        return this.c.equals(res.c);
    }

    public final int compareTo(Object o) {
        b_2 r = (b_2) o;
        if(this == r)
            return 0;
        // Descending by score: score 5 sorts before score 2, since 2 - 5 is negative.
        return r.e - this.e; // Large to Small
    }

}
