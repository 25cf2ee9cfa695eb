/*
 * Only the four constants live here; which state follows which is up to the code that sets them.
 */
package state

/** Load state of a paged list: idle, loading a page, the last page reached, or the last load failed. */
enum class LoadState {
    IDLE,
    LOADING,
    NO_MORE,
    ERROR,
}
