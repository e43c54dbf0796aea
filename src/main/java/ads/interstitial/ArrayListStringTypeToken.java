/*
 * Gson type token that keeps the generic type ArrayList<String> at run time.
 */
package ads.interstitial;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ArrayListStringTypeToken extends TypeToken<ArrayList<String>> {
}
