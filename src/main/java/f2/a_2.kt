@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package f2

import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.PlatformFontLoader

/**
 * The shrinker's merged class under its compiled name, as the Kotlin callers build it: id 12 is
 * Compose's AndroidFontLoader over the application context (the font loader of
 * createFontFamilyResolver). Java callers use it as OkHttp's PushObserver, by its real name.
 */
@Suppress("UNUSED_PARAMETER")
fun a_2(id: Int): PlatformFontLoader = AndroidFontLoader(app.util.AppContextHolder.getContext())
