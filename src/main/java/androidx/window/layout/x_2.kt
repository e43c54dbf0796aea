/*
 * Exposes a_2 as b, and references y_2's class on first initialization.
 */
package androidx.window.layout

object x_2 {
    init {
        y_2::class.simpleName
    }

    @JvmField
    val b: a_2 = a_2
}
