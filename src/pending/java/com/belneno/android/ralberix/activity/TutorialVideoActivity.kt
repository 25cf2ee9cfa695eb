package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.R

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
}
