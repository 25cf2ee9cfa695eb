/*
 * Small shared helpers over the Compose composer, fastjson2 and Kotlin's Result. The file-level
 * suppressions let it call Result's constructor, which is internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.jiguang.ab

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.alibaba.fastjson2.JSONObject

/** R8 outlines of the app's compiled code, under the class name the shrinker gave them (not JPush). */
object r_2 {
    /** Ends the current replace group, starts the one keyed [key] and reads its remembered value. */
    @JvmStatic
    fun f(composer: Composer, key: Int): Any? {
        // The order matters. Closing the open replace group before starting the keyed one keeps
        // the groups balanced, and the value read is then from the new group's slot.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** mutableIntStateOf(value), remembered in the composer's current slot. */
    @JvmStatic
    fun a(value: Int, composer: Composer): MutableIntState {
        val state = mutableIntStateOf(value)
        composer.updateRememberedValue(state)
        return state
    }

    /** Parses [json] into [type] (fastjson2). */
    @JvmStatic
    fun <T> i(type: Class<T>, json: String?): T? = JSONObject.parseObject(json, type)

    /** Rethrows a failed result of a resumed suspend call, then starts a new JSON request body. */
    @JvmStatic
    fun c(result: Any?): JSONObject {
        // throwOnFailure throws the wrapped exception when the value is a failure, so the empty
        // JSONObject is returned only after a success.
        Result<Any?>(result).throwOnFailure()
        return JSONObject()
    }

    /** The string-concatenation outline: a + i + b + j. */
    @JvmStatic
    fun l(a: String, i: Int, j: Int, b: String): String = a + i + b + j
}
