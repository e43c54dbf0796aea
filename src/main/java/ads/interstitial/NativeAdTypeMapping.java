/*
 * Lookup table from NativeAdType ordinal to a switch branch number: Banner 1, Settings 2, Standard
 * 3, Newsfeed 4. Each constant has its own try, so a constant missing at run time raises
 * NoSuchFieldError and leaves only its own slot at 0.
 */
package ads.interstitial;

public abstract class NativeAdTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NativeAdType.values().length];
        try {
            iArr[NativeAdType.NativeBanner.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NativeAdType.NativeSettings.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NativeAdType.NativeStandard.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NativeAdType.NativeNewsfeed.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
