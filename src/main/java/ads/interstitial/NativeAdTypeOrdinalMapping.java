/*
 * Lookup table from NativeAdType ordinal to a switch branch number, in a second order: Newsfeed 1,
 * Standard 2, Banner 3, Settings 4. Index it with ordinal(). A slot whose constant raises
 * NoSuchFieldError is never set and reads 0.
 */
package ads.interstitial;

public abstract class NativeAdTypeOrdinalMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NativeAdType.values().length];
        try {
            iArr[NativeAdType.NativeNewsfeed.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NativeAdType.NativeStandard.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NativeAdType.NativeBanner.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NativeAdType.NativeSettings.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
