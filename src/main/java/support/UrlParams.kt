package support

import java.net.URLEncoder

/** Query-string helpers (ResultLauncherCallback kind 21 builds WeChat's merchant-transfer query). */
object UrlParams {
    /** [value] encoded as a URL query parameter value (UTF-8, form encoding). */
    @JvmStatic
    fun asParameter(value: String): String = URLEncoder.encode(value, "UTF-8")
}
