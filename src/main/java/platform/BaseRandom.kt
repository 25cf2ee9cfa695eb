/*
 * Adapts a java.util.Random to the Kotlin Random API; every call draws from randomImpl.
 */
package platform

/** A Kotlin Random on a java.util.Random ([randomImpl]), as the stdlib's platform random is built. */
abstract class BaseRandom : kotlin.random.Random() {
    abstract val randomImpl: java.util.Random

    /**
     * Keeps the top bitCount bits of one int: for bitCount 8 it shifts right by 24, giving 0..255.
     * The mask is all ones when bitCount is above 0 and zero when it is 0, so nextBits(0) returns
     * 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (randomImpl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = randomImpl.nextInt()

    /**
     * java.util.Random throws IllegalArgumentException when until is 0 or negative.
     */
    override fun nextInt(until: Int): Int = randomImpl.nextInt(until)

    override fun nextLong(): Long = randomImpl.nextLong()

    override fun nextBoolean(): Boolean = randomImpl.nextBoolean()

    override fun nextDouble(): Double = randomImpl.nextDouble()

    override fun nextFloat(): Float = randomImpl.nextFloat()

    /**
     * Fills the given array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray = array.also { randomImpl.nextBytes(it) }
}
