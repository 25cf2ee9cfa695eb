package androidx.compose.ui.graphics.drawscope

/** ContentDrawScope.drawContent() under its shrunk name `u1`. */
fun ContentDrawScope.u1() = drawContent()
