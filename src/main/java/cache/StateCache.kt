/*
 * A single shared instance holds one untyped value; @Volatile makes writes visible across threads.
 */
package cache

/** One cached state value, shared app-wide. */
class StateCache private constructor() {
    @Volatile
    var state: Any? = null

    companion object {
        private val INSTANCE = StateCache()

        @JvmStatic
        fun getInstance(): StateCache = INSTANCE
    }
}
