package bus

import kotlinx.coroutines.flow.MutableSharedFlow

// The app-wide event bus; posted events go to the collectors of [EventBus.events].
class Bus private constructor() {

    val eventBus = EventBus()

    class EventBus {
        val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

        fun post(event: Any) {
            events.tryEmit(event)
        }
    }

    companion object {
        @JvmStatic
        val instance = Bus()
    }
}
