/*
 * Defines how a typed navigation argument is read from a Bundle, written to it and parsed from a
 * string. Shared instances cover boolean, int, long, float and string types, their nullable forms,
 * and a nullable boolean array. Subclasses supply get, put, parseValue and getName, and toString
 * reports the name.
 */
package app.navigation;

import android.os.Bundle;

public abstract class NavType {
    /**
     * Each constant passes its nullability flag and a distinct integer from 0 to 10 to
     * IndexedNavType.
     */
    public static final IndexedNavType boolType = new IndexedNavType(false, 1);
    public static final IndexedNavType nullableBoolType = new IndexedNavType(true, 4);
    public static final IndexedNavType intType = new IndexedNavType(false, 5);
    public static final IndexedNavType nullableIntType = new IndexedNavType(true, 0);
    public static final IndexedNavType longType = new IndexedNavType(false, 8);
    public static final IndexedNavType nullableLongType = new IndexedNavType(true, 10);
    public static final IndexedNavType floatType = new IndexedNavType(false, 7);
    public static final IndexedNavType nullableFloatType = new IndexedNavType(true, 6);
    public static final IndexedNavType stringType = new IndexedNavType(false, 3);
    public static final IndexedNavType nullableStringType = new IndexedNavType(true, 2);
    public static final IndexedNavType nullableBoolArrayType = new IndexedNavType(true, 9);
    public final boolean nullable;

    public NavType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract Object get(Bundle bundle, String key);

    public abstract String getName();

    public abstract void put(String key, Object value, Bundle bundle);

    public abstract Object parseValue(String value);

    @Override
    public final String toString() {
        return getName();
    }
}
