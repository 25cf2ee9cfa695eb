/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, fetched afresh on every
 * call, so no generator is held in a field or shared between threads.
 */
package random

import platform.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandom : BaseRandom() {
    override val randomImpl: Random
        get() {
            return ThreadLocalRandom.current()
        }

    override fun nextDouble(until: Double) = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long) = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)

}
