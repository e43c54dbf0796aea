/*
 * Gson type token for HashMap<String, Long>, keeping both type arguments at run time.
 */
package ads.interstitial;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringLongMapTypeToken extends TypeToken<HashMap<String, Long>> {
}
