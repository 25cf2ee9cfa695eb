package androidx.compose.ui

import androidx.compose.runtime.Composer

/** Renamed merged holder of ComposedModifierKt and ZIndexModifierKt. */
object p_2 {
    /** ComposedModifierKt.materializeModifier(Composer, Modifier), i.e. Composer.materialize. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** ZIndexModifierKt.zIndex(Modifier, float). */
    @JvmStatic
    fun d(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}
