package app.identity

import java.util.UUID

/** Local ids for items made on the device. */
object Ids {
    fun newId(): String = UUID.randomUUID().toString()
}
