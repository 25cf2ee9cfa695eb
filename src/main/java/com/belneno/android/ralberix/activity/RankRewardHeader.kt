/*
 * Draws the 40 dp gift image shown above the rank-reward stats.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.R

/** The header above the rank-reward stats: the reward's gift mark. */
@Composable
fun RankRewardHeader() {
    // With no content description, accessibility services treat the image as decoration.
    Image(painterResource(R.drawable.ic_gift_on), contentDescription = null, modifier = Modifier.size(40.dp))
}
