/*
 * Draws one text input through activity.NicknameInputField, bound to textState, for use as a
 * (ColumnScope, Composer, Int) content block. Kind 0 shows the hint 请输入上级ID and tags its change
 * handler 25, and any other kind shows 请输入昵称(最多10个字) and tags it 26. Both branches keep the
 * handler, a StateUpdateLambda over textState, in the composer's remembered slot.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.C

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class InputDialogContent(val activity: SettingActivity, val textState: MutableState<String>, val kind: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // This is the same 17/16 mask test as in the other content blocks. If it fails, or
                // `composer.skipping` is false, the field is drawn and the method returns; otherwise
                // only `composer.skipToGroupEnd()` runs.
                if ((changed and 17) != 16 || !composer.skipping) {
                    composer.startReplaceGroup(-1716029795)
                    // No key is compared, so the StateUpdateLambda built on the first pass is
                    // reused later and keeps writing to the textState it was built with.
                    var next: Any? = composer.rememberedValue()
                    if (next === androidx.compose.runtime.m_2.a) {
                        // The state is cast to MutableState<Any?> to match StateUpdateLambda's
                        // parameter, and the result is then used as a (String) -> Unit.
                        next = StateUpdateLambda(textState as MutableState<Any?>, 25)
                        composer.updateRememberedValue(next)
                    }
                    val onValueChange: Function1<String, Unit> = next as Function1<String, Unit>
                    composer.endReplaceGroup()
                    activity.NicknameInputField(
                        textState,
                        "请输入上级ID",
                        null,
                        onValueChange,
                        composer,
                        3126
                    )
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                if ((changed and 17) != 16 || !composer.skipping) {
                    // A different group key keeps this branch's remembered handler in a separate
                    // slot from the kind 0 branch.
                    composer.startReplaceGroup(-1716069411)
                    var next: Any? = composer.rememberedValue()
                    if (next === androidx.compose.runtime.m_2.a) {
                        next = StateUpdateLambda(textState as MutableState<Any?>, 26)
                        composer.updateRememberedValue(next)
                    }
                    val onValueChange: Function1<String, Unit> = next as Function1<String, Unit>
                    composer.endReplaceGroup()
                    activity.NicknameInputField(
                        textState,
                        "请输入昵称(最多10个字)",
                        null,
                        onValueChange,
                        composer,
                        3126
                    )
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
