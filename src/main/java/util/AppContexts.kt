/*
 * Many static and top-level entry points that all return AppContextHolder.getContext(). There are
 * also helpers that take the data out of an ApiResult and turn objects into OkHttp JSON request
 * bodies. A String is sent as the body verbatim, and any other value is serialized with fastjson2
 * first. ToastHolder reads and writes the same A_2.d slot that ToastUtils cancels and replaces.
 */
package util

import android.content.Context
import android.widget.Toast
import app.util.AppContextHolder
import com.alibaba.fastjson2.JSON
import network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** The application context (held by [AppContextHolder]). */
object AppContext {
    @JvmStatic
    fun get(): Context = AppContextHolder.getContext()
}

/** The application context (held by [AppContextHolder]). */
object AppContexts {
    @JvmStatic
    fun get(): Context = AppContextHolder.getContext()
}

/** The application context and the answer unwrapping of the app's view models. */
object AppGlobals {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun appContext(): Context = AppContextHolder.getContext()

    /** The data of a backend answer (null when there is none). */
    @JvmStatic
    fun unwrap(result: ApiResult<*>?): Any? = result?.data
}

/** The application context (held by [AppContextHolder]). */
object AppHelper {
    /**
     * The getter gets a different JVM name so that the static getter does not clash with the
     * getContext() function below.
     */
    @get:JvmName("context")
    @JvmStatic
    val context: Context
        get() = AppContextHolder.getContext()

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()
}

/** The application context (held by [AppContextHolder]). */
object ContextHolder {
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()
}

/** The app's current toast: the same slot as kotlin.collections.A_2.d. */
object ToastHolder {
    @JvmStatic
    var currentToast: Toast?
        get() = kotlin.collections.A_2.d
        set(value) {
            // Assigning here does not cancel the toast already in the slot. The next ToastUtils
            // call cancels whatever toast was stored here.
            kotlin.collections.A_2.d = value
        }
}

/**
 * Top-level forms of the same context lookup, for Kotlin callers.
 */
fun appContext(): Context = AppContextHolder.getContext()

fun currentContext(): Context = AppContextHolder.getContext()

/** The data of a backend answer, as the type the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<*>?.dataOf(): T = this?.data as T

/** The data of a backend answer, as the type the caller expects. */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<*>?.unwrap(): T = this?.data as T

/** The data of a backend answer (null when there is none). */
fun getData(result: ApiResult<*>?): Any? = result?.data

/** A JSON request body of the object. */
fun createJsonBody(value: Any?): okhttp3.RequestBody = value.toJsonBody()

/** A JSON request body of the object. */
fun Any?.toJsonBody(): okhttp3.RequestBody =
    (if (this is String) this else JSON.toJSONString(this))
        .toRequestBody("application/json; charset=utf-8".toMediaType())

/** A JSON request body of the object. */
fun Any?.toRequestBody(): okhttp3.RequestBody = toJsonBody()
