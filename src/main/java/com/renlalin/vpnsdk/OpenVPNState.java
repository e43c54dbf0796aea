/*
 * Turns OpenVPN state names into shared OpenVPNState objects that carry a connection level. The
 * constructor registers each new object in the instances map, so repeated lookups return the same
 * object. Names missing from the config table map to NOT_CONNECTED, whose text is empty.
 */
package com.renlalin.vpnsdk;

import java.util.HashMap;

public class OpenVPNState {
    /**
     * Name-to-object cache. The first constructor call creates it, and that call is the one
     * building NOT_CONNECTED.
     */
    private static HashMap<String, OpenVPNState> instances;
    private static Object[][] config;
    public static final int LEVEL_NOT_CONNECTED = 0;
    public static final int LEVEL_CONNECTING_SERVER_NOT_REPLIED = 1;
    public static final int LEVEL_CONNECTING_SERVER_REPLIED = 2;
    public static final int LEVEL_CONNECTED = 3;
    public static final int LEVEL_WAITING = 4;

    // Maps OpenVPN state names to connection levels
    static {
        config = new Object[][]{
                new Object[]{"CONNECTING", LEVEL_CONNECTING_SERVER_NOT_REPLIED},
                new Object[]{"WAIT", LEVEL_CONNECTING_SERVER_NOT_REPLIED},
                new Object[]{"AUTH", LEVEL_CONNECTING_SERVER_NOT_REPLIED},
                new Object[]{"GET_CONFIG", LEVEL_CONNECTING_SERVER_REPLIED},
                new Object[]{"TCP_CONNECT", LEVEL_CONNECTING_SERVER_REPLIED},
                new Object[]{"ASSIGN_IP", LEVEL_CONNECTING_SERVER_REPLIED},
                new Object[]{"ADD_ROUTES", LEVEL_CONNECTING_SERVER_REPLIED},
                new Object[]{"CONNECTED", LEVEL_CONNECTED},
                new Object[]{"RECONNECTING", LEVEL_WAITING},
                new Object[]{"EXITING", LEVEL_NOT_CONNECTED},
                new Object[]{"FINISHED", LEVEL_NOT_CONNECTED},
        };
    }

    /**
     * Static initialisers run in text order, so this must come after the static block and before
     * CONNECTED. fromString needs config filled and instances created, or it hits a null
     * reference.
     */
    public static final OpenVPNState NOT_CONNECTED = new OpenVPNState("", LEVEL_NOT_CONNECTED);
    public static final OpenVPNState CONNECTED = fromString("CONNECTED");


    private String value;
    private int level;

    private OpenVPNState (String v, int l) {
        value = v;
        level  = l;
        if (instances == null) {
            instances = new HashMap<String, OpenVPNState>();
        }
        instances.put(value, this);
    }


    /**
     * Example: on the first call, "GET_CONFIG" matches the table and yields a new, now cached
     * object with level 2. "FOO" returns NOT_CONNECTED, level 0.
     */
    public static OpenVPNState fromString(String val) {
        if (instances.containsKey(val)) {
            return instances.get(val);
        }
        for (Object[] item : config) {
            if (item[0].toString().equals(val)) {
                return new OpenVPNState(item[0].toString(), (Integer)item[1]);
            }
        }
        return NOT_CONNECTED;
    }

    public int getLevel() {
        return level;
    }

    public String toString() {
        return value;
    }
}
