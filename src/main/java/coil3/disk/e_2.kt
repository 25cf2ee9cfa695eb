/*
 * Holds one public mutable flag r, which stays false until some caller sets it.
 */
package coil3.disk

/**
 * Coil's disk LRU cache under its compiled name, as far as the app's merged lambda (DispatchLambda kind
 * 2, the journal writer's error callback) touches it: the flag that the journal had a write error.
 */
class e_2 {
    @JvmField
    var r: Boolean = false
}
