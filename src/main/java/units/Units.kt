package units

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Pixels as dp on this screen. */
fun pxToDp(px: Int): Dp = (px / Resources.getSystem().displayMetrics.density).dp
