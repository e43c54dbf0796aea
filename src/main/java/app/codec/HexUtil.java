package app.codec;

import android.content.Context;

import com.lorlebex.sdk.data.b_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Hex text of digests, and the list of flagged apps whose samples the scan server asked for.
 */
public final class HexUtil {
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * Keeps the MD5 and APK path of each result in the SDK's preferences (key "upload_list"),
     * replacing the previous list.
     */
    public static void saveMalwareResults(Context context, List results) {
        JSONArray list = new JSONArray();
        try {
            for (Object item : results) {
                b_2 result = (b_2) item;
                list.put(new JSONObject().put("md5", result.a).put("path", result.b));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        context.getSharedPreferences("lorlebex_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).edit().putString("upload_list", list.toString()).apply();
    }
}
