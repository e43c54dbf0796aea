package maps;

import java.util.HashMap;

/**
 * Map builders.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static HashMap<String, String> hashMapWith(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
