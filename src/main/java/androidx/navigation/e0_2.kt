package androidx.navigation

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Returns true when [args] is missing or does not contain the given key.
 */
class e0_2 constructor(private val args: Ref.ObjectRef<Bundle?>) :
    Lambda<Boolean>(1), Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        val arg = args.element
        // A null bundle counts as missing every key, so the result is true.
        return arg == null || !arg.containsKey(key)
    }
}
