/*
 * Lays out CenteredColumnBody inside a card that fills the available space, with a 5dp shadow and
 * a 15dp rounded background taken from themeHolder's color scheme. All five parameters are passed
 * to the body unchanged.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.cards.HCenterColumns
import theme.AppTheme

/**
 * 居中列内容：带阴影和圆角背景的卡片
 */
@Composable
internal fun ColumnScope.CenteredColumnContent(
    themeHolder: AppTheme,
    themeColorProvider: AnnotatedString,
    particleSpacingDp: () -> Unit,
    hasParticleProvider: PrivacyDialog,
    startColorProvider: (Int) -> Unit,
) {
    // Modifier order matters: the shadow comes before the background so both share the same
    // rounded shape. Padding comes last so the 15dp inset falls inside the colored card rather
    // than around it.
    HCenterColumns(
        modifier = Modifier.fillMaxSize(1f)
            .shadow(5.dp, RoundedCornerShape(15.dp))
            .background(themeHolder.colorScheme.background, RoundedCornerShape(15.dp))
            .padding(15.dp),
        content = {
            CenteredColumnBody(
                themeHolder = themeHolder,
                themeColorProvider = themeColorProvider,
                particleSpacingDp = particleSpacingDp,
                hasParticleProvider = hasParticleProvider,
                startColorProvider = startColorProvider
            )
        }
    )
}
