/*
 * NameLookup whose lookup returns null for every name.
 */
package app.ads4

class NoOpLookup : NameLookup {
    override fun lookup(name: String): LookupResult? = null
}
