/*
 * Holds the data for one clause of a select, and later the result of registering it, so that
 * dispose can release that result.
 */
package app.select

import Sa.P_2
import Xa.s_2
import app.select.e_2
import app.handlers.ClauseHandler
import kotlin.jvm.internal.j_2

class SelectState (
    val owner: e_2,
    val clauseObject: Any?,
    registerFunction: Function3<Any?, Any?, Any?, Any?>,
    val processFunction: Function3<Any?, Any?, Any?, Any?>,
    val handler: ClauseHandler?,
    val block: Function<*>,
    val onCancel: Function3<Any?, Any?, Any?, Any?>?
){
    val registration: j_2 = registerFunction as j_2
    var result: Any? = null
    var index = -1 // index passed along when disposing

    fun dispose()
    {
        // The branch taken depends on the runtime type of result; null or any other type is
        // ignored.
        when (val current = result){
            is s_2 -> current
                .h(index, owner.a)

            is P_2 -> current.dispose()
        }
    }
}
