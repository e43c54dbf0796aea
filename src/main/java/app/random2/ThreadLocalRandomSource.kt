/*
 * Supplies RandomSource values from ThreadLocalRandom, fetching the calling thread's generator on
 * each call so no instance is shared across threads; ranged methods include origin and exclude
 * bound.
 */
package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextDouble2(): Double {
        return ThreadLocalRandom.current().nextDouble(1.0)
    }

    override fun nextInt2(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun nextLong2(origin: Long, bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(origin, bound)
    }
}
