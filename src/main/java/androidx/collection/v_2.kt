package androidx.collection

/** LruCache under its compiled name (the callers hold it untyped). */
typealias v_2 = LruCache<Any, Any>

/** LruCache.get under its compiled name. */
fun LruCache<Any, Any>.f(key: Any): Any? = get(key)

/** LruCache.put under its compiled name. */
fun LruCache<Any, Any>.j(key: Any, value: Any): Any? = put(key, value)
