/*
 * Single-method callback interface, so a Kotlin lambda can implement it.
 */
package app.response

/** Receives the result of a request (null when it failed with an exception). */
fun interface ResponseCallback {
    fun onResult(result: Any?)
}
