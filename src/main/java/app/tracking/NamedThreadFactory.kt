package app.tracking

import java.util.concurrent.ThreadFactory

/** Names the threads it makes [name]. */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, name)
}
