// Stand-in for UltimateBarX (com.zackratos.ultimatebarx.ultimatebarx, not served by Maven Central):
// statusBar / navigationBar configure a BarConfig with the given block and apply it to the activity's
// window: the bar's colour and whether its icons are dark.
@file:JvmName("UltimateBarXKt")

package com.zackratos.ultimatebarx.ultimatebarx

import androidx.core.view.WindowCompat
import android.app.Activity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

fun Activity.statusBar(block: BarConfig.() -> Any?) {
    val config = BarConfig()
    config.block()
    val window = window
    config.color?.let { window.statusBarColor = it }
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = config.light
}

fun Activity.navigationBar(block: BarConfig.() -> Any?) {
    val config = BarConfig()
    config.block()
    val window = window
    config.color?.let { window.navigationBarColor = it }
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = config.light
}
