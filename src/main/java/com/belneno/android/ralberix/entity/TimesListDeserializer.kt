/*
 * Turns a JSON field whose value is a string holding an encoded array into a list of strings for
 * fastjson2. The reader pulls that string with readString and parses it again with
 * JSON.parseArray, and the two-argument readObject funnels into the same path. The rest of the
 * reader interface is stubbed: object creation and array-mapping reads throw, field lookups return
 * null, and extra keys are dropped.
 */
package com.belneno.android.ralberix.entity

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONReader
import com.alibaba.fastjson2.g0
import com.alibaba.fastjson2.reader.ObjectReader
import p1.d_2
import p1.l1_2
import java.lang.reflect.Type

class TimesListDeserializer : com.alibaba.fastjson2.reader.ObjectReader<Any> {
    /**
     * A value of "[\"a\",\"b\"]" in the JSON comes back as the list [a, b], so the field must
     * arrive as a string token, not a raw array.
     */
    override fun readObject(
        jsonReader: JSONReader?,
        fieldType: Type?,
        fieldName: Any?,
        features: Long
    ): List<String?>? {
        // 使用 FastJSON2 的解析逻辑
        return JSON.parseArray(jsonReader?.readString(), String::class.java)
    }

    override fun readArrayMappingJSONBObject(
        jsonReader: JSONReader?,
        fieldType: Type?,
        fieldName: Any?,
        features: Long
    ): Any? {
        throw UnsupportedOperationException()
    }

    override fun readArrayMappingObject(jsonReader: JSONReader?, fieldType: Type?, fieldName: Any?, features: Long): Any? {
        throw UnsupportedOperationException()
    }

    override fun getTypeKey(): String {
        return "@type"
    }

    override fun getTypeKeyHash(): Long {
        return ObjectReader.HASH_TYPE
    }

    override fun getObjectClass(): Class<Any>? {
        return null
    }

    override fun getFeatures(): Long {
        return 0
    }

    override fun getFieldReader(hashCode64: Long): d_2? {
        return null
    }

    override fun getFieldReaderLCase(hashCode64: Long): d_2? {
        return null
    }

    /**
     * getFieldReader returns null for every hash here, so both setFieldValue overloads return
     * false and leave the object unchanged.
     */
    fun setFieldValue(`object`: Any?, fieldName: String?, fieldNameHashCode: Long, value: Int): Boolean {
        val fieldReader = getFieldReader(fieldNameHashCode) ?: return false
        (fieldReader as com.alibaba.fastjson2.reader.FieldReader<Any?>).accept(`object`, value)
        return true
    }

    fun setFieldValue(`object`: Any?, fieldName: String?, fieldNameHashCode: Long, value: Long): Boolean {
        val fieldReader = getFieldReader(fieldNameHashCode) ?: return false
        (fieldReader as com.alibaba.fastjson2.reader.FieldReader<Any?>).accept(`object`, value)
        return true
    }

    override fun acceptExtra(`object`: Any?, key: String?, value: Any?, fieldNameHash: Long) {
    }

    /**
     * Forwards to the four-argument form, which has an empty body, so extra keys are discarded.
     */
    fun acceptExtra(`object`: Any?, key: String?, value: Any?) {
        acceptExtra(`object`, key, value, getFeatures())
    }

    /**
     * Both autoType overloads look the reader up by hash in the source passed in, not in this
     * reader.
     */
    override fun autoType(typeHash: l1_2, expectHash: Long): ObjectReader<*>? {
        return typeHash.getObjectReader(expectHash)
    }

    override fun autoType(context: g0, typeHash: Long): ObjectReader<*>? {
        return context.provider.getObjectReader(typeHash)
    }

    override fun getBuildFunction(): java.util.function.Function<*, *>? {
        return null
    }

    /**
     * Creation goes through createInstance(features), which throws, so this reader can only parse
     * values and never instantiate them.
     */
    override fun createInstance(): Any? {
        return createInstance(0)
    }

    override fun createInstance(features: Long): Any? {
        throw UnsupportedOperationException()
    }

    override fun createInstance(objects: Collection<*>?): Any? {
        return super<com.alibaba.fastjson2.reader.ObjectReader>.createInstance(objects)
    }

    override fun readObject(jsonReader: JSONReader?, features: Long): Any? {
        return readObject(jsonReader, null, null, features)
    }

    override fun createInstanceNoneDefaultConstructor(map: Map<Long, Any?>?): Any? {
        throw UnsupportedOperationException()
    }
}
