package app.brarono

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the latest keyword request, whichever view model made it.
 */
object KeywordStateStore {
    val state = MutableStateFlow<BraroNoBase>(AppListStore)

    fun update(value: BraroNoBase) {
        state.value = value
    }
}
