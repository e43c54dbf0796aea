/*
 * Holds notification scheduling settings and converts them to and from a flat JSON object by
 * reflection over its fields. fromJson fills a fresh instance only for keys that name a field, so
 * absent keys keep the defaults above. toJson writes each declared field, turning Long and Integer
 * values into strings so the output reads back through fromJson.
 */
package com.renlalin.vpnsdk.rest;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class NotificationsConfig {
    public String app_status = "none";
    public Long expired_ts = 0L;
    public String last_alert = "";
    public Long last_alert_ts = 0L;

    public Long next_request_ts = 0L;
    public Long next_display_ts = 0L;
    public Long displayed_today = 0L;
    public String next_display_url = "";

    public String window_size = "";
    public String window_position = "";
    public String displayed_total = "";

    public Long utc_day = 0L;
    public Long prev_display_ts = 0L;
    public Long prev_request_ts = 0L;

    public Long first_request_after = 0L;
    public Long after_launch_request = 0L;

    public String[] skip_notifications = new String[]{};
    public String[] special_request_events = new String[]{};

    public String trigger = "";
    public String status_after_logout = "";

    public static NotificationsConfig fromJson(String json) {
        Gson gson = new Gson();
        // Gson parses into a generic map: objects become maps, arrays become ArrayLists and
        // strings stay Strings, so the branches below cast to those types.
        java.util.Map<String, Object> jsonMap = (java.util.Map<String, Object>) gson.fromJson(json, java.util.Map.class);
        NotificationsConfig config = new NotificationsConfig();
        for (String key : jsonMap.keySet()) {
            try {
                // A key with no matching public field throws NoSuchFieldException, which is
                // printed, and the key is skipped.
                Field f = NotificationsConfig.class.getField(key);
                if (f.getType() == Long.class) {
                    // Numbers must arrive as JSON strings: "1700" sets 1700L and "" sets 0L. A
                    // JSON number fails this cast, and the ClassCastException is not caught.
                    String tmp = (String)jsonMap.get(key);
                    if ("".equals(tmp)) {
                        f.set(config, 0L);
                    } else {
                        f.set(config, Long.parseLong(tmp));
                    }
                } else if (f.getType() == Integer.class) {
                    String tmp = (String)jsonMap.get(key);
                    if ("".equals(tmp)) {
                        f.set(config, 0);
                    } else {
                        f.set(config, Integer.parseInt(tmp));
                    }
                } else if (f.getType() == Integer[].class) {
                    // Each list element must be a numeric string and is parsed one by one; for
                    // example, ["3","7"] becomes {3, 7}.
                    ArrayList list = (ArrayList)jsonMap.get(key);
                    Integer a[] = new Integer[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        a[i] = Integer.parseInt((String)list.get(i));
                    }
                    f.set(config, a);
                } else if (f.getType() == String[].class) {
                    ArrayList list = (ArrayList)jsonMap.get(key);
                    f.set(config, list.toArray(new String[list.size()]));
                } else {
                    // String fields take the parsed value as is.
                    f.set(config, jsonMap.get(key));
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return config;
    }

    public String toJson() {
        java.util.Map<String, Object> jsonData = new HashMap<>();
        try {
            for (Field f : getClass().getDeclaredFields()) {
                if (f.getType() == Long.class || f.getType() == Integer.class) {
                    // Example: expired_ts of 5L is written as "5", the string form fromJson
                    // expects.
                    jsonData.put(f.getName(), f.get(this).toString());
                } else if (f.getType() == Integer[].class) {
                    Integer a[] = (Integer[])f.get(this);
                    String v[] = new String[a.length];
                    for (int i = 0; i < a.length; i++) {
                        v[i] = a[i].toString();
                    }
                    jsonData.put(f.getName(), v);
                } else {
                    // String and String[] fields are put unchanged. Gson writes the array as a
                    // JSON list, which fromJson turns back into a String[].
                    jsonData.put(f.getName(), f.get(this));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return new Gson().toJson(jsonData);
    }
}
