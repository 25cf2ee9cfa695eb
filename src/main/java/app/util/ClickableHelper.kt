/*
 * Shared screen helpers grouped in one object. All the click helpers end in clickable, which
 * remembers a MutableInteractionSource and drops the ripple; the overload that takes a Composer
 * runs that composable through the private compose bridge and returns its result. The rest are
 * plain functions: hiding the keyboard by walking to the hosting activity, URL completion through
 * util.resolveUrl, unwrapping ApiResult, loading images with Coil, and intents for the H5 screen
 * and the app settings page.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.belneno.android.ralberix.activity.MeiTuanH5Activity
import network.ApiResult
import util.resolveUrl as fullUrl

/**
 * Click modifiers without a ripple, and small helpers the screens share (image URLs, keyboard,
 * answer unwrapping). The click helpers are composables (they remember their interaction source);
 * the compiled form takes the caller's composer and $changed.
 */
object ClickableHelper {

    /**
     * A composable lambda can be called as a function of a Composer and a changed int, which lets
     * ordinary code run it inside an existing composition. Only bit 0 of changed is passed on.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * [modifier] made clickable with no indication (no ripple). [onClick] is any no-argument
     * function object (callers pass lambdas and compiled Function0 classes).
     */
    @JvmStatic
    @Composable
    fun clickable(modifier: Modifier, onClick: Any): Modifier =
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { (onClick as Function0<*>).invoke() },
        )

    @JvmStatic
    @JvmName("clickableCompiled")
    fun clickable(modifier: Modifier, onClick: Any, composer: Composer, changed: Int): Modifier {
        // A local var carries the modifier out of the lambda because the bridge returns Unit. It
        // starts as the caller's modifier, so that modifier is returned if the body does not run.
        var result: Modifier = modifier
        compose(composer, changed) { result = clickable(modifier, onClick) }
        return result
    }

    @JvmStatic
    @Composable
    fun clickableItem(modifier: Modifier, onClick: Any): Modifier = clickable(modifier, onClick)

    @JvmStatic
    @Composable
    fun clickableModifier(modifier: Modifier, onClick: Any): Modifier = clickable(modifier, onClick)

    @JvmStatic
    @Composable
    fun withClick(modifier: Modifier, onClick: Any): Modifier = clickable(modifier, onClick)

    @JvmStatic
    @Composable
    fun Clickable(modifier: Modifier, onClick: Any): Modifier = clickable(modifier, onClick)

    @JvmStatic
    @Composable
    fun makeButton(modifier: Modifier, onClick: Any): Modifier = clickable(modifier, onClick)

    /** Hides the soft keyboard of the activity behind [context]. */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        var c: Context? = context
        // Wrapped contexts are unwrapped until an Activity is found. An application context, or a
        // wrapper chain with no activity, ends the walk, and the method then returns without doing
        // anything.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val activity = c as? Activity ?: return
        // The focused view is preferred. When nothing has focus, the decor view still supplies a
        // window token.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Clearing focus also takes focus away from the view that held it.
        view.clearFocus()
    }

    /** A full URL on the image host for a stored path; absolute URLs stay as they are. */
    @JvmStatic
    fun imageUrl(path: String?): String = fullUrl(path)

    @JvmStatic
    fun resolveUrl(path: String?): String = fullUrl(path)

    @JvmStatic
    fun prepareUrl(path: String?): String = fullUrl(path)

    /** The data of a successful answer, null otherwise. */
    @JvmStatic
    fun <T> unwrap(result: ApiResult<T>?): T? = if (result != null && result.isSuccess()) result.data else null

    @JvmStatic
    fun <T> unwrapData(result: ApiResult<T>?): T? = unwrap(result)

    @JvmStatic
    fun <T> extractData(result: ApiResult<T>?): T? = unwrap(result)

    /** Opens an in-app H5 page. */
    @JvmStatic
    fun openMeiTuanH5(context: Context, url: String) {
        val intent = Intent(context, MeiTuanH5Activity::class.java)
        intent.putExtra("url", url)
        // Starting an activity from a non-activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An activity context starts the screen in its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A network image loaded by Coil, showing [placeholder] while loading and on error. */
    @JvmStatic
    fun roundedImage(
        url: String?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?,
        contentScale: ContentScale?, composer: Composer, changed: Int, default: Int,
    ) {
        // The same placeholder covers loading, error and a null url, so a missing image looks like
        // one that is still loading. A null modifier falls back to Modifier, and a null scale
        // falls back to ContentScale.Fit.
        compose(composer, changed) {
            AsyncImage(
                model = url,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = contentScale ?: ContentScale.Fit,
            )
        }
    }

    /** Opens this app's system settings page, where the user grants permissions (NavigationAction2 kind 11: a permission row). */
    fun launch(context: Context) {
        // The package URI names this app, so Settings opens on this app's details page.
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", context.packageName, null),
        )
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
