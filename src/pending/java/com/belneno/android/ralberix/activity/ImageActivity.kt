package com.belneno.android.ralberix.activity

import app.compose.ScreenContent
import com.belneno.android.ralberix.R

class ImageActivity : BaseEventActivity() {
    override fun initContent() {
        val platform = intent.getStringExtra("platform")
        // An absent or unknown platform extra gives an empty list, so the screen shows no images
        // and does not fail.
        val imageResIds = when (platform) {
            "ELE" -> arrayListOf(
                R.drawable.ele_discount_1,
                R.drawable.ele_discount_2,
                R.drawable.ele_discount_3
            )
            "MT" -> arrayListOf(
                R.drawable.mt_discount_1,
                R.drawable.mt_discount_2,
                R.drawable.mt_discount_3,
                R.drawable.mt_discount_4
            )
            "JD" -> arrayListOf(
                R.drawable.jd_discount_1,
                R.drawable.jd_discount_2,
                R.drawable.jd_discount_3,
                R.drawable.jd_discount_4
            )
            else -> arrayListOf<Int>()
        }
        // ELE gets three images while MT and JD get four each.
        setContent { ScreenContent(imageResIds) }
    }
}
