package okhttp3

/** RequestBody under its compiled name. */
typealias F_2 = RequestBody

/** Response under its compiled name. */
typealias p_2 = Response

/** Response.header(name) (null default) under its compiled name. */
fun Response.f(name: String): String? = header(name)
