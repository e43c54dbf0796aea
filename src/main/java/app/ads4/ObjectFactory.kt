/*
 * Maps an integer kind to an object on each get call. Nothing is cached: the when expression runs
 * again on every call, so constructor calls produce a new object each time. Kinds 17, 20 and 25
 * name objects and return the same reference each time. Kinds 18 and 19 return constants. Kinds 0
 * through 28 have their own cases. Any other value, negatives included, gets a new FallbackHandler
 * rather than an error.
 */
package app.ads4

import ads_mobile_sdk.AdCache
import ads_mobile_sdk.AdSettings
import ads_mobile_sdk.ApiLevelChecker
import ads_mobile_sdk.ClickHandler
import ads_mobile_sdk.ConfigLoader
import ads_mobile_sdk.ConsentStore
import ads_mobile_sdk.EncryptedEntry
import ads_mobile_sdk.EventLogger
import ads_mobile_sdk.FallbackHandler
import ads_mobile_sdk.NetworkMonitor
import ads_mobile_sdk.RequestBuilder
import ads_mobile_sdk.ResponseCache
import ads_mobile_sdk.RetryPolicy
import ads_mobile_sdk.SignalCollector
import ads_mobile_sdk.ThreadPolicy
import ads_mobile_sdk.TimeSource
import ads_mobile_sdk.TokenStore
import android.app.Activity
import android.content.Context
import android.net.NetworkCapabilities
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import java.util.UUID

class ObjectFactory(val kind: Int) : ObjectSource {

    override fun get(): Any = when (kind) {
        0  -> AdCache()
        1  -> SessionTracker()
        2  -> RequestBuilder()
        3  -> EventLogger()
        4  -> ConfigLoader()
        5  -> StateHolder()
        6  -> ResponseCache()
        // A new random UUID string on every call, so a caller that needs a stable id must keep the
        // first value it receives.
        7  -> UUID.randomUUID().toString()
        8  -> TokenStore()
        9  -> SignalCollector()
        10 -> MetadataStore()
        11 -> OwnerFactoryProvider()
        12 -> ViewBinder()
        13 -> ClickHandler()
        14 -> TimeSource()
        15 -> BannerController()
        16 -> NetworkMonitor()
        // Named without parentheses, so this is a Kotlin object and every call returns the same
        // instance.
        17 -> AdSettings
        // Returned boxed as an Int because get returns Any; a caller that casts it to Long gets a
        // ClassCastException.
        18 -> 300000000
        19 -> "0.23.0"
        20 -> ApiLevelChecker
        21 -> AdapterFactory()
        // Each EncryptedEntry holds two encoded strings followed by zero or more Class values.
        // Boxed forms such as Long::class.javaObjectType give java.lang.Long rather than the
        // primitive long. The fourteen entries are passed to E5.E_2.t in this order.
        // KeyRegistry.register then runs on the result each time kind 22 is requested, and the
        // same result is returned.
        22 -> E5.E_2.t(
            EncryptedEntry(
                "S33fsXU4f24YHWtf86MLECFTsqQQ6jCJnm5+GnLEIMzXV92sI7YlTw93nTFTtfod",
                "3Mh20TO7kv9WdlzY1nigBf6sBP+T3zXwl1vjWKoYH4Q=", Context::class.java,
            ),
            EncryptedEntry(
                "1RgKkkXDfPHnP4kpIKh5QJ3N17QTXdo2hC+vU8w3uudbasGeAjOhFrwxZgIYWU5/",
                "Z4SChtUCJvKJ6UhM8gdpb2/4MakHx4lwweVdDulKnBY=",
            ),
            EncryptedEntry(
                "CuLNFPn/HimBi0K0dDzQsIAzgw/vPpm80eVSrelxGVwR3JIVqOfhrrK8jGtUU4tR",
                "MoHLVUfRJuJhxC+tw8rtiPDrzIq0Uxp96L7j4km08p8=", NetworkCapabilities::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType,
            ),
            EncryptedEntry(
                "ozY9LzcVqjQmOAlYO70kWMqrDK66DiWgVIDw4fTUxVKNzlruR4IJNtfP7YSXCnzO",
                "lWYjTttylZwaZ3ChNxi/yBaQBDA0IlERKvMKM4gflXY=", String::class.java,
            ),
            EncryptedEntry(
                "ky6pYDNrvTQ9OL3qbyanBO4jnyIHL0KJ/UzQcfV8NDA9VKyCuo+iLrFJvRadw0uh",
                "RBPeGn4sh9YRo8KWE7eT0Pfr3Heu9ZLIfHtsc50RErk=", View::class.java, Activity::class.java,
            ),
            EncryptedEntry(
                "IWf/7QeGwGUKdSo4KikqXI3GR6AVnStOG6UnTqCDFB/1j9yN8OfcTB+YLXWO5rMt",
                "B7x15wdkSmbZ56aVrCmgRBuA/gOEG1TBEnbRSc3DPTE=", DisplayMetrics::class.java, View::class.java,
            ),
            EncryptedEntry(
                "2sEDg2OyL4NYTBaY6e/jRi2LEgP5JBu9Wr2P+Vm3NUAO3u29lBOUCQoMv/XwbJGi",
                "wcoR2bGmCvabD296a3At/nkgMiIOqSNUBqZcGS+oI74=", Array<Long>::class.java, Int::class.javaObjectType,
            ),
            EncryptedEntry(
                "gdC3m28I5kPdq0gojs78xeDMEJxVvTzi+5tjJc3a9GdRY1yF94cy9SezHu1HqI0+",
                "V/OyA14Tcq77cwszKl19JCoL8nOH16gyGJ8c9ac/jnA=",
            ),
            EncryptedEntry(
                "pbVZ0RwQDnZePgu4qzMMtOH72eeWCQzz9LV8MbOwmvwJ9OXCZWvR/Rj85se1M8jF",
                "BX0Xfq+/mJoJniRCHMeCHohHL+xO9Jbyse6GWsiEHp0=", Context::class.java, Int::class.javaObjectType,
            ),
            EncryptedEntry(
                "GWNiP8i1A3soDlwujbXgTogD4SUscgsaZiaaSsXwmCfIwDpD6RbZ4MXZsU4VRjUi",
                "SOkpX2HTnbEZrxptF7IF9XNVysCzj/z6kUtczM3qZpY=", Int::class.javaObjectType, Context::class.java,
                Boolean::class.javaObjectType,
            ),
            EncryptedEntry(
                "6SvC7uT6DZ3mnPpP7qAaSn5QyO9stwG9d6i4ZVscCQcigIutLcaVD+keXkvh3BRq",
                "YrOcud0blJjKMrHKOGbDRkrmRoyynt8jczSU2oZaeJ4=", Context::class.java,
            ),
            EncryptedEntry(
                "LXikaTg4eDTg0kfoFcwVyrJb5jtV4w5rUHI01npcf1YqHzq/UjroNPFsy5il5Q8b",
                "DoMM/MUjzRsYOI0Jmi2+LJ8p+KOHgLiKLXcXdpl6cwg=", Context::class.java,
            ),
            EncryptedEntry(
                "ErSczCusQvfhQ3U7Al0gmSUkGA2IJ9HEcfUYB426Qdbd+X5dQN8gbY7Zk6csJKdv",
                "mH5DbDgKh/TI2SLm/iWnMMikj6+XVMAivVdA3mcPLJE=", MotionEvent::class.java, DisplayMetrics::class.java,
            ),
            EncryptedEntry(
                "90DGtdASS0ATyviaNWIGgOpV9aR+M8u09iZfGFh8cZ9axnpPWvCiF8nWIE+weiHh",
                "oez7j64URffIA0LPoW5YqdRVuK0xdUnu5i1hpaUlRis=", MotionEvent::class.java, DisplayMetrics::class.java,
            ),
        ).also { KeyRegistry.register(it) }
        23 -> CloseAdHandler()
        24 -> ConsentStore()
        25 -> ThreadPolicy
        26 -> com.google.android.play.core.appupdate.b_2.a(0, 7, null)
        27 -> com.google.gson.n_2()
        28 -> RetryPolicy()
        else -> FallbackHandler()
    }
}
