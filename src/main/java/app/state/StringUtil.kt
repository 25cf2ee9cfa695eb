/*
 * Gathers stateless helpers in a companion object, callable without an instance: string and null
 * checks, SHA-1 hex, a device id with a generated fallback, gzip plus Base64 packing, header lines
 * written and read in one shared order, a map whose values are one scope or a set of scopes,
 * deduplicated jsoup selection, and Compose providers for navigation and dialogs. The only shared
 * state is the mutable enabled and verbose flags. writeHeaders and readHeaders must keep the same
 * field order. addScope, removeScope, removeScopeEverywhere and toHashMap all rely on the same
 * single-value-or-set layout. Subclasses supply three abstract flag methods.
 */
package app.state
import androidx.navigation.compose.g
import androidx.navigation.compose.f
import coil3.network.d
import coil3.network.c
import coil3.network.b
import coil3.network.a
import b5.F
import b5.j0
import b5.v
import androidx.compose.runtime.a
import w.d
import w.c
import w.b
import w.a

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import b5.y_2
import b5.z_2
import coil3.network.s_2
import com.belneno.android.ralberix.ui.dialog.DialogContentLambda
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Random
import java.util.zip.GZIPOutputStream
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.jsoup.select.o_2

abstract class StringUtil {

    companion object {
        /**
         * Public mutable switches that default to false; no helper in this file reads them.
         */
        var enabled = false
        var verbose = false

        /**
         * Recurses through ParameterizedType.rawType until it reaches a Class, so List<String>
         * yields List; wildcards, type variables and generic array types reach the else branch and
         * throw IllegalArgumentException.
         */
        fun getRawClass(type: Type): Class<*> {
            return when (type) {
                is Class<*> -> type
                is ParameterizedType -> getRawClass(type.rawType)
                else -> throw IllegalArgumentException("TODO")
            }
        }


        /**
         * Tries two system properties in order, then a reflective static call, and only then
         * builds a 16-byte value from the clock and random numbers; a null or empty result at each
         * step moves on to the next source.
         */
        fun getDeviceUuid(): String? {
            Y1.b_2.a
            var uuid: String? = android.support.v4.media.session.b_2.g("ro.aliyun.clouduuid")
            if (TextUtils.isEmpty(uuid)) {
                // 尝试读取第二个属性
                uuid = android.support.v4.media.session.b_2.g("ro.sys.aliyun.clouduuid")
            }
            if (TextUtils.isEmpty(uuid)) {
                uuid = ""
                // 尝试通过反射获取
                try {
                    val cloudUuidClass = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                    val getCloudUUID = cloudUuidClass.getMethod("getCloudUUID")
                    // invoke(null) calls a static method; a null return is kept and is then
                    // handled by the check below.
                    uuid = getCloudUUID.invoke(null) as String?
                } catch (ex: Exception) {
                    // 忽略异常
                }
            }
            // Fall back to an id built from the clock and random values
            if (Y1.b_2.b(uuid)) {
                // Seconds since the epoch, cut to Int, fill the first four bytes, so two ids made
                // in the same second share them; the last eight bytes come from two separate
                // Random draws.
                val time = (System.currentTimeMillis() / 1000).toInt()
                val machine: Int = System.nanoTime().toInt()
                val inc1: Int = Random().nextInt()
                val inc2: Int = Random().nextInt()
                val b1 = ByteUtils.intToBytes(time)
                val b2 = ByteUtils.intToBytes(machine)
                val b3 = ByteUtils.intToBytes(inc1)
                val b4 = ByteUtils.intToBytes(inc2)
                // The four 4-byte values are copied to offsets 0, 4, 8 and 12, filling all 16
                // bytes before they are passed to Q1.h_2.u.
                val bb = ByteArray(16)
                System.arraycopy(b1, 0, bb, 0, 4)
                System.arraycopy(b2, 0, bb, 4, 4)
                System.arraycopy(b3, 0, bb, 8, 4)
                System.arraycopy(b4, 0, bb, 12, 4)
                uuid = Q1.h_2.u(bb)
            }
            return uuid
        }


        /**
         * all() is true on an empty string, so "" and " \t" are blank; Character.isWhitespace does
         * not treat U+00A0 as whitespace, so a string of non-breaking spaces is not blank.
         */
        fun isBlank(s: String?): Boolean {
            return s == null || s.all { Character.isWhitespace(it) }
        }

        fun isNotBlank(s: String?): Boolean {
            return !isBlank(s)
        }

        /**
         * A null map or an absent key both give an empty string rather than null.
         */
        fun getOrEmpty(m: Map<String, String>?, k: String): String {
            return m?.get(k).orEmpty()
        }

        /**
         * Besides true primitives such as int.class, this counts String, Void and the eight
         * wrapper classes as simple values; any other class, arrays included, gives false.
         */
        fun isPrimitiveOrWrapper(c: Class<*>): Boolean {
            if (c.isPrimitive) return true
            if (c == String::class.java) return true
            if (c == java.lang.Integer::class.java) return true
            if (c == java.lang.Long::class.java) return true
            if (c == java.lang.Double::class.java) return true
            if (c == java.lang.Float::class.java) return true
            if (c == java.lang.Boolean::class.java) return true
            if (c == java.lang.Short::class.java) return true
            if (c == java.lang.Character::class.java) return true
            if (c == java.lang.Byte::class.java) return true
            if (c == java.lang.Void::class.java) return true
            return false
        }

        /**
         * Blank input returns null before any hashing. The 20-byte digest becomes 40 lowercase hex
         * characters, and any exception also yields null.
         */
        fun sha1Hex(input: String?): String? {
            return try {
                if (isBlank(input)) return null
                val md = MessageDigest.getInstance("SHA-1")
                md.update(input!!.toByteArray(Charsets.UTF_8))
                val digest = md.digest()
                val sb = kotlin.text.StringBuilder()
                for (b in digest) {
                    // %02x on a negative Byte prints its unsigned value, so -1 gives "ff" rather
                    // than a sign.
                    sb.append(String.format("%02x", b))
                }
                sb.toString()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Passes onConfirmation to B4.a_2.g together with content that builds DialogContentLambda
         * from both callbacks and invokes it with the current composer and 0.
         */
        @Composable
        fun ShowDialog(
            onDismissRequest: () -> Unit,
            onConfirmation: () -> Unit

        ) {
            B4.a_2.g(onConfirmation) {
                DialogContentLambda(onDismissRequest, onConfirmation).invoke(currentComposer, 0)
            }
        }

        /**
         * Zero passes; any negative value throws an IllegalArgumentException with no message.
         */
        fun checkNonNegative(x: Int) {
            if (x < 0) {
                throw java.lang.IllegalArgumentException()
            }
        }


        /**
         * Reads, in the same order writeHeaders writes them, version, sentAt, receivedAt, the
         * header count, then one "key:value" line per value. A non-numeric number line throws
         * NumberFormatException.
         */
        fun readHeaders(p: z_2): s_2 {
            val version = p.v(Long.MAX_VALUE).toInt()
            val sentAt = p.v(Long.MAX_VALUE).toLong()
            val receivedAt = p.v(Long.MAX_VALUE).toLong()
            val headers = LinkedHashMap<String, MutableList<String>>()
            val headerEntryCount = p.v(Long.MAX_VALUE).toInt()
            for (i in 0 until headerEntryCount) {
                val line = p.v(Long.MAX_VALUE)
                val index = line.indexOf(':')
                // A line without a colon stops parsing with IllegalArgumentException rather than
                // being skipped.
                require(index != -1) { "Unexpected header: $line" }
                // Keys are trimmed and lowercased with Locale.ROOT, so "Content-Type" and
                // "content-type" merge into one list; values keep everything after the first
                // colon, so "A: b" stores " b".
                val key = line.substring(startIndex = 0, endIndex = index).trim()
                val value = line.substring(index + 1)
                headers.getOrPut(key.lowercase(Locale.ROOT)) { ArrayList<String>() }.add(value)
            }
            // Only headers and timing are restored here, so the result always has a null body.
            val body = null
            return s_2(version, sentAt, receivedAt, coil3.network.q_2(headers.toMap()), body, null)
        }


        /**
         * Each number is written followed by byte 10, a newline, so readHeaders can read it back
         * as its own line.
         */
        fun writeHeaders(resp: s_2, p: y_2) {
            p.j0(resp.a)
            p.writeByte(10)
            p.j0(resp.b)
            p.writeByte(10)
            p.j0(resp.c)
            p.writeByte(10)
            // Counts values, not keys: {"a": [x, y], "b": [z]} gives 3, matching the one line per
            // value that readHeaders expects.
            val size = resp.d.a.entries.sumOf { it.value.size }
            p.j0(size.toLong())
            p.writeByte(10)
            resp.d.a.entries.forEach { entry ->
                for (str in entry.value) {
                    p.F(entry.key)
                    p.F(":")
                    p.F(str)
                    p.writeByte(10)
                }
            }
        }



        /**
         * Throws NullPointerException carrying the message, unlike the standard library function
         * of the same name, and returns nothing to smart-cast.
         */
        fun requireNotNull(
            obj: Any?,
            message: String,
        ) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        fun newScatterMap(): MutableScatterMap<Any, Any> = MutableScatterMap()


        /**
         * A key maps to a single scope object until a second, different one arrives. Then both
         * move into a MutableScatterSet. Adding the identical object again leaves the single value
         * unchanged.
         */
        fun addScope(map: MutableScatterMap<Any, Any>, key: Any, scope: Any) {
            map.compute(key) { _, existing ->
                var s: Any = scope
                if (existing != null) {
                    if (existing is MutableScatterSet<*>) {
                        val set = existing as MutableScatterSet<Any>
                        set.add(scope)
                        s = set
                    } else if (existing !== scope) {
                        val set = MutableScatterSet<Any>()
                        set.add(existing)
                        set.add(scope)
                        s = set
                    } else {
                        s = existing
                    }
                }
                s
            }
        }

        /**
         * Returns false when the key is absent. A single value is removed only if equal to scope;
         * in a set, the key is dropped once its last scope goes, so a later addScope starts again
         * from a single value.
         */
        fun removeScope(map: MutableScatterMap<Any, Any>, key: Any, scope: Any): Boolean {
            val existing = map[key] ?: return false

            // Flat path: value is a plain scope object
            if (existing !is MutableScatterSet<*>) {
                if (existing == scope) {
                    map.remove(key)
                    return true
                }
                return false
            }

            // Set path
            val set = existing as MutableScatterSet<Any>
            val removed = set.remove(scope)
            if (removed && set.isEmpty()) {
                // Drop the key once its set is empty
                map.remove(key)
            }
            return removed
        }

        /**
         * Removes scope from every set, then drops each entry whose set became empty or whose
         * single value is that same object.
         */
        fun removeScopeEverywhere(map: MutableScatterMap<Any, Any>, scope: Any) {
            map.removeIf { _, value ->
                if (value is MutableScatterSet<*>) {
                    (value as MutableScatterSet<Any>).remove(scope)
                    value.isEmpty()
                } else {
                    (value === scope)
                }
            }
        }

        /**
         * Math.round rounds halves toward positive infinity, so 1.5 becomes 2 and -1.5 becomes -1
         * for each of the four edges.
         */
        fun roundRect(rect: w.c_2): P.j_2 {
            return P.j_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
        }

        /**
         * Gives every key a Collection: a set value is exposed through asSet(), and a single value
         * is wrapped in a one-element mutable set.
         */
        fun toHashMap(map: MutableScatterMap<Any, Any>): HashMap<Any, Collection<Any>> {
            return HashMap<Any, Collection<Any>>().apply {
                map.forEach { key, value ->
                    val valueSet: Collection<Any> =
                        if (value is MutableScatterSet<*>) (value as MutableScatterSet<Any>).asSet() else mutableSetOf(value)
                    this[key] = valueSet
                }
            }
        }

        /**
         * Two nulls are equal; a null and a non-null are not.
         */
        fun equalsNullSafe(a: String?, b: String?): Boolean = if (a == null) b == null else a == b

        /**
         * The message comes first and is used only when the condition is false.
         */
        fun checkArgument(s: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(s)
            }
        }

        /**
         * Parses the query once and runs it against each root in turn. A match found under several
         * roots is kept only at its first occurrence, compared by identity through
         * IdentityHashMap. A null root list throws at root!!.
         */
        fun selectUnique(query: String?, root: Elements?): Elements {
            kotlin.collections.p_2.y(query)
            val p: o_2 = org.jsoup.select.q_2.j(query)
            val out = Elements()
            val seen = IdentityHashMap<Element, Boolean>()
            for (el in root!!) {
                kotlin.collections.p_2.A(p)
                kotlin.collections.p_2.A(el)
                val found = Elements()
                org.jsoup.select.p_2.b(com.google.common.base.o_2(el, found, p), el)
                for (e in found) {
                    if (seen.put(e, true) == null) out.add(e)
                }
            }
            return out
        }

        /**
         * Output is a 4-byte little-endian length, then gzip data, all Base64 URL_SAFE encoded
         * with padding and line breaks. The length counts UTF-16 chars, not UTF-8 bytes: "héllo"
         * records 5 (05 00 00 00) but compresses 6 bytes.
         */
        fun getEncodeString(source: String): String {
            return try {
                val size = ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(source.length)
                    .array()

                val outputStream = ByteArrayOutputStream(source.length)
                val gzipOutputStream = GZIPOutputStream(outputStream)

                gzipOutputStream.write(source.toByteArray())
                // Closing the gzip stream writes its trailer; reading outputStream before this
                // would give truncated data.
                gzipOutputStream.close()
                outputStream.close()

                val finalBuffer = ByteArray(4 + outputStream.toByteArray().size)
                System.arraycopy(size, 0, finalBuffer, 0, size.size)
                System.arraycopy(outputStream.toByteArray(), 0, finalBuffer, 4, outputStream.toByteArray().size)

                Base64.encodeToString(finalBuffer, Base64.URL_SAFE)
            } catch (exception: Exception) {
                ""
            }
        }

        /**
         * From API level 31 the weight adjustment is read through m_2.a.a(context); on older
         * levels it is 0. The value is passed to the resolve interceptor that goes with the loader
         * into the resolver.
         */
        fun createFontResolver(context: Context): androidx.compose.ui.text.font.f {
            val fontLoader = f2.a_2(12)
            context.applicationContext
            val fontWeightAdjustment =
                if (Build.VERSION.SDK_INT >= 31) androidx.compose.ui.text.font.m_2.a.a(context) else 0
            val resolveInterceptor = androidx.compose.ui.text.font.a_2(fontWeightAdjustment)
            return androidx.compose.ui.text.font.f(fontLoader, resolveInterceptor)
        }


        fun decodeBase64Drawable(context: Activity, base64: String): BitmapDrawable? {
            var inputStream: ByteArrayInputStream? = null
            return try {
                val bytes = V1.a_2.c(base64)
                inputStream = ByteArrayInputStream(bytes)
                val options = BitmapFactory.Options().apply {
                    // With inDensity fixed at 480, the bitmap is scaled to the screen density: on
                    // a 240 dpi screen a 100x100 image decodes at 50x50.
                    inDensity = 480
                    inTargetDensity = context.resources.displayMetrics.densityDpi
                }
                val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                BitmapDrawable(
                    context.resources,
                    bitmap
                )
            } catch (_: Throwable) {
                // Any failure, including a bad string or out of memory, returns null; the finally
                // block still closes the stream and ignores close errors.
                null
            } finally {
                inputStream?.let {
                    try {
                        inputStream.close()
                    } catch (_: Throwable) {
                    }
                }
            }
        }

        /**
         * Provides navBackStackEntry under three locals before calling ProvideViewModelHolder, so
         * that its owner lookup through u0.b_2.a sees this entry.
         */
        @Composable
        fun SaveableNavHost(
            navBackStackEntry: androidx.navigation.m_2,
            holder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) =
            CompositionLocalProvider(
                u0.b_2.a provides navBackStackEntry,
                androidx.lifecycle.compose.c_2.a provides navBackStackEntry,
                LocalSavedStateRegistryOwner provides navBackStackEntry
            ) {
                ProvideViewModelHolder(holder, content)
            }

        @Composable
        fun ProvideViewModelHolder(
            holder: SaveableStateHolder,
            content: @Composable () -> Unit,
        ) {
            // Fails at once with the message below when no owner is in scope.
            val viewModelHost: ViewModelStoreOwner = u0.b_2.a(currentComposer)
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that supply default creation extras have them used; any other owner falls
            // back to t0.a_2.b.
            val creationExtras: t0.b_2 = if (viewModelHost is HasDefaultViewModelProviderFactory) {
                viewModelHost.defaultViewModelCreationExtras
            } else {
                t0.a_2.b
            }
            val holderVm =
                androidx.compose.runtime.a_2.b(
                    androidx.navigation.compose.a_2::class.java,
                    viewModelHost,
                    creationExtras,
                    currentComposer,
                    false
                ) as androidx.navigation.compose.a_2
            // Held weakly so the ViewModel does not keep the holder reachable; the saveable state
            // is then provided under the ViewModel's key f.
            holderVm.g = WeakReference(holder)
            holder.SaveableStateProvider(holderVm.f, content)
        }
    }

    /**
     * Together with setSecondaryFlag and checkFlag, this is left for subclasses; nothing in the
     * companion calls the three.
     */
    abstract fun setPrimaryFlag(value: Boolean)

    abstract fun setSecondaryFlag(value: Boolean)

    abstract fun checkFlag(): Boolean

}
