/*
 * Adapts Coil's network response and headers. q_2 rebuilds headers from a map, and extension
 * properties read response fields and the header map.
 */
package coil3.network

/** NetworkResponse under its compiled name. */
typealias s_2 = NetworkResponse

/** NetworkHeaders(map) under its compiled name (its constructor is private: built through its Builder). */
fun q_2(data: Map<String, List<String>>): NetworkHeaders {
    val builder = NetworkHeaders.Builder()
    // Each key is set with its full value list, so a map {"Accept": ["a", "b"]} keeps both values
    // under one name.
    for ((key, values) in data) {
        builder.set(key, values)
    }
    return builder.build()
}

/** NetworkResponse.code (written as a decimal long) under its compiled name. */
val NetworkResponse.a: Long get() = code.toLong()

/** NetworkResponse.requestMillis under its compiled name. */
val NetworkResponse.b: Long get() = requestMillis

/** NetworkResponse.responseMillis under its compiled name. */
val NetworkResponse.c: Long get() = responseMillis

/** NetworkResponse.headers under its compiled name. */
val NetworkResponse.d: NetworkHeaders get() = headers

/** NetworkHeaders' data map under its compiled name. */
val NetworkHeaders.a: Map<String, List<String>> get() = asMap()
