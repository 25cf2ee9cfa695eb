package app

import android.content.Context
import app.util.AppContextHolder

/** The application context. */
fun getAppContext(): Context = AppContextHolder.getContext()
