package com.lorlebex.sdk.data;

import java.io.Serializable;

public final class ScanResult2 implements Comparable, Serializable {

    static final long serialVersionUID = 6639583737921199633L;

    public final String key;

    public int rank;

    public int count;

    public int score;

    public String value;

    public String title;

    public String vendor;

    public String note;

    public String[] aliases;

    public String[] tags;

    public long size;

    public ScanResult2(String key, String md5) {
        this.key = key;
        this.value = md5;
        // Rank starts at -1, so a new result sorts after every result whose rank is zero or more.
        this.rank = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj)
            return true;
        if( !(obj instanceof ScanResult2) )
            return false;
        ScanResult2 res = (ScanResult2) obj;
        // Equality depends on key alone, while ordering depends on rank alone.
        return this.key.equals(res.key);
    }

    public final int compareTo(Object o) {
        ScanResult2 r = (ScanResult2) o;
        if(this == r)
            return 0;
        // Descending by rank: rank 5 sorts before rank 2, since 2 - 5 is negative.
        return r.rank - this.rank; // Large to Small
    }

}
