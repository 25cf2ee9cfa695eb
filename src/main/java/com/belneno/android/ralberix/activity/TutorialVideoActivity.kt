package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.content.ContextCompat

class TutorialVideoActivity: BaseEventActivity() {
    /**
     * The status bar is black on this screen and the title is fixed text.
     */
    override fun initContent() {
        setContent {
            ScreenContent(
                statusBarColor = color(R.color.black),
                navigationBar = navigationBar { text = "教程范例" },
            )
        }
    }

    /**
     * The page initContent describes: the status bar in [statusBarColor] over the tutorial page
     * (app.compose.ScreenContent type 26, which draws its own title bar).
     */
    @Composable
    fun ScreenContent(statusBarColor: Int, navigationBar: NavigationBar) {
        SideEffect { window.statusBarColor = statusBarColor }
        app.compose.ScreenContent(26, this)
    }

    /** A colour resource of this app. */
    fun color(id: Int): Int = ContextCompat.getColor(this, id)

    /** The title bar settings initContent gives. */
    fun navigationBar(init: NavigationBar.() -> Unit): NavigationBar = NavigationBar().apply(init)

    class NavigationBar {
        var text: String = ""
    }
}
