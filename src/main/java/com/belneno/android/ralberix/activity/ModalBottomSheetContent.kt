/*
 * Builds a bottom-sheet column with two tappable option boxes, one running onTakePhoto and one
 * running onPickFromAlbum, separated by a TintedBox. Each callback is wrapped in a ClickAction
 * that is stored in the composer's remembered slots and rebuilt only when the callback itself
 * changes. The column and both boxes are emitted as layout nodes, opened and closed in strict
 * nesting order: the column first, then the photo box inside it, then the album box, and finally
 * the column closes.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.k
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.runtime.C
import androidx.compose.ui.b

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.cards.ComposableLayouts
import app.util.ClickableHelper
import composing.ComposerHelpers

class ModalBottomSheetContent(onTakePhoto: () -> Unit, onPickFromAlbum: () -> Unit) : Function3<ColumnScope, Composer, Int, Unit>
{ val onTakePhoto: () -> Unit
    val onPickFromAlbum: () -> Unit

    init
    { this.onTakePhoto = onTakePhoto
        this.onPickFromAlbum = onPickFromAlbum
    }

    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Unlike the feedback rows, this body never checks the scope. Skipping depends only on bit
        // 0 being clear, bit 4 being set and the composer skipping. For example, changed = 16
        // gives 16 and 17 = 16, so the body is skipped.
        if (changed and 0b10001 == 16 && composer.skipping) { composer.skipToGroupEnd()
        } else {
            val base = androidx.compose.ui.m_2.b
            // Column node holding both options and the divider
            val columnPolicy = androidx.compose.foundation.layout.y_2.a(androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.m, composer, 0)
            val keyHash = composer.D()
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.p_2.c(composer, base)
            val nodeFactory = androidx.compose.ui.node.r_2.b
            // Each of the three node openings below repeats this applier check. Without an
            // applier, the method throws NullPointerException.
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The setter references are held in locals so that both boxes below can reuse them,
            // together with nodeFactory.
            val setMeasurePolicy = androidx.compose.ui.node.r_2.f
            androidx.compose.runtime.c_2.s(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.r_2.e
            androidx.compose.runtime.c_2.s(composer, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.r_2.g
            // The key hash is rewritten only on insertion or when the stored value differs.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.r_2.d
            androidx.compose.runtime.c_2.s(composer, columnModifier, setModifier)
            val center = androidx.compose.ui.c_2.e
            val fullWidth = androidx.compose.foundation.layout.O0_2.e(base, 1.0f)
            // Both option rows share this height, so changing it here changes both.
            val rowHeight = 60f
            val photoModifier = androidx.compose.foundation.layout.O0_2.g(fullWidth, rowHeight)
            composer.startReplaceGroup(-616464558)
            val takePhoto = this.onTakePhoto
            // changed compares by equality, so a new but equal callback keeps the stored
            // ClickAction, while a different callback replaces it.
            val photoChanged = composer.changed(takePhoto)
            var photoClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.m_2.a
            if (photoChanged || photoClick == empty) {
                // The second argument 5 is passed as given; the album option uses 6.
                photoClick = ClickAction(takePhoto, 5)
                composer.updateRememberedValue(photoClick)
            }
            @Suppress("UNCHECKED_CAST")
            val photoAction = photoClick as () -> Unit
            composer.endReplaceGroup()
            // The clickable wrapper is applied before the box node opens, so the whole box
            // receives the tap and not just its text.
            val photoBoxModifier = ClickableHelper.clickable(photoModifier, photoAction, composer, 6)
            // Box node for the "take photo" option
            val photoPolicy = androidx.compose.foundation.layout.p_2.d(center, false)
            val photoKeyHash = composer.D()
            val photoLocalMap = composer.currentCompositionLocalMap
            val photoNodeModifier = androidx.compose.ui.p_2.c(composer, photoBoxModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            // Opens the photo box as a child of the still-open column, reusing the same factory.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, photoPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, photoLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != photoKeyHash) {
                ComposerHelpers.updateKeyHash(photoKeyHash, composer, photoKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, photoNodeModifier, setModifier)
            androidx.compose.material3.S1_2.b("拍照", null, androidx.compose.ui.graphics.w_2.d(4279571733L),
                android.support.v4.media.session.b_2.C(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3462, 0, 131058)
            // Closes only the photo box. The column stays open, so the divider and the album box
            // become its children.
            composer.endNode()
            // The divider between the two options is emitted as its own composable, outside any
            // node this method opens.
            ComposableLayouts.TintedBox(androidx.compose.foundation.layout.b_2.s(androidx.compose.foundation.layout.O0_2.g(base, 1f), 13f, 0.0f,
                2), androidx.compose.ui.graphics.w_2.d(4294309365L), composer, 54, 0)
            val albumModifier = androidx.compose.foundation.layout.O0_2.g(androidx.compose.foundation.layout.O0_2.e(base,
                1.0f), rowHeight)
            // A separate replace group with its own key keeps the album's click slot apart from
            // the photo's click slot.
            composer.startReplaceGroup(-616442438)
            val pickFromAlbum = this.onPickFromAlbum
            val albumChanged = composer.changed(pickFromAlbum)
            var albumClick = composer.rememberedValue()
            // Reuses the comparison value read for the photo option.
            if (albumChanged || albumClick == empty) {
                albumClick = ClickAction(pickFromAlbum, 6)
                composer.updateRememberedValue(albumClick)
            }
            @Suppress("UNCHECKED_CAST")
            val albumAction = albumClick as () -> Unit
            composer.endReplaceGroup()
            val albumBoxModifier = ClickableHelper.clickable(albumModifier, albumAction, composer, 6)
            // Box node for the "pick from album" option
            val albumPolicy = androidx.compose.foundation.layout.p_2.d(center, false)
            val albumKeyHash = composer.D()
            val albumLocalMap = composer.currentCompositionLocalMap
            val albumNodeModifier = androidx.compose.ui.p_2.c(composer, albumBoxModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.c_2.k()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.c_2.s(composer, albumPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.s(composer, albumLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != albumKeyHash) {
                ComposerHelpers.updateKeyHash(albumKeyHash, composer, albumKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.s(composer, albumNodeModifier, setModifier)
            androidx.compose.material3.S1_2.b("从手机相册选择", null,
                androidx.compose.ui.graphics.w_2.d(4279571733L), android.support.v4.media.session.b_2.C(16), null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
            // Closes the album box.
            composer.endNode()
            // Closes the column. The three startReusableNode calls are matched by three endNode
            // calls, and dropping any one of them would misnest the nodes that follow.
            composer.endNode()
        }
    }
}
