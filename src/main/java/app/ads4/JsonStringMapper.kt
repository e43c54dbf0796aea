/*
 * Parses each String input with AdDataParser, reading adapterData's element anew on every call.
 */
package app.ads4

import java.util.function.UnaryOperator
import kotlin.jvm.internal.Ref

class JsonStringMapper(
    val adapterData: Ref.ObjectRef<*>,
) : UnaryOperator<Any?> {
    override fun apply(t: Any?): Any? =
        AdDataParser.parse(adapterData.element as com.google.gson.n_2, t as String)
}
