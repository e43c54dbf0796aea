package app.ads4

interface ValueResolver {
    suspend fun requestValue(): Any
    suspend fun fetchFallback(): Any?
    suspend fun loadValue(): Any? = null

    /**
     * resolveKey is null when loadValue gives null or the regex misses. A non-String value throws
     * ClassCastException.
     */
    companion object {
        // Returns the first capture group of KeyPattern.regex in the loaded value
        suspend fun resolveKey(resolver: ValueResolver): String? =
            resolver.loadValue()?.let { raw ->
                KeyPattern.regex.find(raw as String)?.groupValues?.get(1)
            }
    }
}
