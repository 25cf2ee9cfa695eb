/*
 * Gathers small launch helpers: building full URLs, opening the web view screen, unwrapping
 * backend results, and a one-time start after privacy consent.
 */
package common

import android.content.Context
import android.content.Intent
import com.belneno.android.ralberix.activity.WebViewActivity
import com.tencent.map.geolocation.TencentLocationManager
import network.ApiResult

/** Full URLs for paths on the image host (agreement pages and the like). */
object UrlHelper {
    /**
     * Delegates entirely to util.fullUrlOf; null handling is its own.
     */
    @JvmStatic
    fun toFullUrl(path: String?): String = util.fullUrlOf(path)
}

/** Opens a web page in the app's web view screen (extras "title" and "evaluateUrl"). */
object WebPageLauncher {
    @JvmStatic
    fun open(context: Context, title: String?, url: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("evaluateUrl", url)
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. Without it, startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/** The data of a backend answer (null when there is none). */
object ResultUtils {
    /**
     * Both a null result and a result without data give null.
     */
    @JvmStatic
    fun <T> unwrap(result: ApiResult<T>?): T? = result?.data
}

/**
 * Starts what needs the user's consent to the privacy agreement; runs once after the user agrees.
 * The location SDK is told of the consent.
 */
class AppInitializer private constructor() {
    /**
     * Volatile makes a change of started visible to other threads.
     */
    @Volatile
    private var started = false

    fun start() {
        // Later calls return here, so the location SDK is told of consent once per process.
        if (started) return
        started = true
        TencentLocationManager.setUserAgreePrivacy(true)
    }

    companion object {
        /**
         * The private constructor plus this eagerly built instance make it the only
         * AppInitializer.
         */
        private val INSTANCE = AppInitializer()

        @JvmStatic
        fun getInstance(): AppInitializer = INSTANCE
    }
}
