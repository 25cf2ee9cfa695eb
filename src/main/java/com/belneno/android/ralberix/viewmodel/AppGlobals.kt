/*
 * Nested objects wrap two app.util calls: ClickableHelper turns a path into a full url through
 * toCompleteUrl, and AppHelper returns the context AppContextHolder holds.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import app.util.toCompleteUrl

/**
 * The app-wide helpers as the avatar upload (UploadImage.kt) reaches them: the full url of an
 * uploaded path and the application context.
 */
internal object AppGlobals {
    object ClickableHelper {
        fun toCompleteUrl(path: String?): String = path.toCompleteUrl()
    }

    object AppHelper {
        fun appContext(): Context = app.util.AppContextHolder.getContext()
    }
}
