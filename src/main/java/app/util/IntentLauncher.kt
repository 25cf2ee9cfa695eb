/*
 * Starts WebViewActivity for a titled page. openWebView is another name for startWebView.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belneno.android.ralberix.activity.WebViewActivity

/** Opens the in-app web page screen with a title and a URL (extras "title" and "evaluateUrl"). */
object IntentLauncher {
    @JvmStatic
    fun startWebView(context: Context, title: String?, url: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("evaluateUrl", url)
        // From a non-activity context, such as the application context, startActivity needs the
        // new-task flag.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openWebView(context: Context, title: String?, url: String?) = startWebView(context, title, url)
}
