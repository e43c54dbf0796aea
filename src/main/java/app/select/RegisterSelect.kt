/*
 * Provides a three-argument function object that registers a delay-based select clause. A delay of
 * zero or less stores Unit into the select instance at once. A positive delay schedules a
 * TaskRunnable on the instance's context and keeps the returned handle on the instance.
 */
package app.select

import Sa.E_2
import app.select.b_2
import app.select.e_2
import app.select.f_2
import app.ads.TaskRunnable
import kotlin.jvm.internal.j_2

class RegisterSelect(
    arity    : Int,
    owner    : Class<*>,
    name     : String,
    signature: String,
    flags    : Int
) : j_2(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?>
{
    override fun invoke(clause: Any?, select: Any?, param: Any?): Any?
    {
        val timeoutClause = clause as b_2
        val instance = select as f_2
        val millis = timeoutClause.a
        // When the delay is zero or negative, no task is scheduled and the result is set
        // immediately.
        if (millis <= 0L){
            (instance as e_2).e = Unit
        } else {
            val action = TaskRunnable(16, instance, timeoutClause)
            val implementation = instance as e_2
            val context = implementation.a
            // schedule the action after the given delay and keep its handle
            implementation.c_4 = E_2.q(context).k(millis, action, context)
        }
        return Unit
    }

    companion object
    {
        // This is the one shared instance; the arity of 3 matches the three parameters of invoke.
        @JvmField
        val INSTANCE = RegisterSelect(
            3,
            b_2::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
