/*
 * Returns the Random held by randomHolder, cast from the holder's untyped get() result.
 */
package app.random

import app.concurrent.ThreadLocalDefault
import java.util.Random

class RandomProvider : AbstractRandomProvider() {
    val randomHolder = ThreadLocalDefault(2)
    override fun getRandom() = randomHolder.get() as Random
}
