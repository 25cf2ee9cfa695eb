package app.ui.compose

import androidx.compose.runtime.Composer

/**
 * The RalbeRixComposables members PageSectionLambda calls in compiled form (explicit composer,
 * $changed, $default); its Kotlin code imports this object under the facade's name, since the
 * facade class RalbeRixComposables is visible to Java only.
 */
internal object PageSectionCompiledCalls {
    /** The icon card over a label (common SmallActionButton): packed colour and text size; bit 3 of $default leaves fontSize, bit 4 elevation. */
    fun iconTextButton(
        iconRes: Int, text: String, textColor: Long, fontSize: Long, elevation: Float, onClick: Function0<*>,
        composer: Composer, changed: Int, default: Int,
    ) = com.belneno.android.ralberix.common.SmallActionButton(
        iconRes, text, textColor, fontSize, elevation, onClick, composer, changed, default,
    )
}
