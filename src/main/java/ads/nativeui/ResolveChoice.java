package ads.nativeui;

public enum ResolveChoice { IGNORE,  RESOLVE;

    /**
     * Built once from values(), so reordering the constants changes entry order.
     */
    private static final Aa.a_2 $ENTRIES = E7.q_2.A(values());

    public static Aa.a_2 getEntries() {

        return $ENTRIES;
    }

}
