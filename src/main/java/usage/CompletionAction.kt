package usage

import io.reactivex.functions.Action

/** Completion of a usage query: nothing to do, the results came before it. */
class CompletionAction : Action {
    override fun run() {
    }
}
