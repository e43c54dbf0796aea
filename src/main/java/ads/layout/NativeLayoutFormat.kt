package ads.layout

/** Which AdMob native layout a native ad view is inflated from. */
enum class NativeLayoutFormat {
    NATIVE_BANNER,
    NATIVE_MEDIUM,
    NATIVE_LARGE,
}
