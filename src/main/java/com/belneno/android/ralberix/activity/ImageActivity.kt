/*
 * Shows a vertical strip of bundled discount pictures chosen by the "platform" intent extra.
 * initContent maps the extra to a list of drawable IDs, then ScreenContent draws them.
 */
package com.belneno.android.ralberix.activity

import app.compose.ScreenContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import com.belneno.android.ralberix.R

class ImageActivity : BaseEventActivity() {
    override fun initContent() {
        // This is null when the extra is absent.
        val platform = intent.getStringExtra("platform")
        // Matching is exact and case-sensitive, so "ELE" gives three pictures while "MT" and "JD"
        // give four each. Null or any other value gives an empty list and a blank screen.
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
        setContent { ScreenContent(imageResIds) }
    }

    /** The platform's discount pictures, full width one under the other, scrolling. */
    @androidx.compose.runtime.Composable
    fun ScreenContent(imageResIds: List<Int>) {
        // rememberScrollState keeps the scroll position across recompositions, and verticalScroll
        // lets the column grow taller than the screen.
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier
                .fillMaxSize()
                .verticalScroll(androidx.compose.foundation.rememberScrollState())
        ) {
            // FillWidth scales each picture to the screen width, and its height follows the
            // picture's aspect ratio.
            imageResIds.forEach { resId ->
                androidx.compose.foundation.Image(
                    androidx.compose.ui.res.painterResource(resId),
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
                )
            }
        }
    }
}
