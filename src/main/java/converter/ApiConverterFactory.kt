/*
 * Retrofit asks this factory for a converter per type. Both methods answer for every type, so
 * fastjson2 handles all request and response bodies in calls that use it.
 */
package converter

import com.alibaba.fastjson2.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Retrofit converters that read and write JSON with fastjson2. */
class ApiConverterFactory : Converter.Factory() {
    /**
     * use closes the response body even when parsing throws. A parse exception propagates to the
     * Retrofit call.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { JSON.parseObject<Any?>(it.string(), type) }
    }

    /**
     * A value that is already a RequestBody is sent as is. Anything else is serialised to JSON
     * with a UTF-8 JSON media type.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        if (value is RequestBody) value
        else JSON.toJSONString(value).toRequestBody(JSON_TYPE)
    }

    companion object {
        /**
         * Created once and shared by every request converter.
         */
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
