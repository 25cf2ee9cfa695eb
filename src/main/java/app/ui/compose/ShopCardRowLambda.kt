/*
 * Draws one of two composable pieces chosen by the kind fixed in the constructor. Kind 0 works
 * inside a RowScope and uses the ShopInfo in target. It emits a platform image, a spacer and a
 * text label. At position 1 only, it adds a layout node with the first activity time. It then
 * always emits a second layout node with the delivery distance. Any other kind reads the
 * activity's current answer index and draws a step image, a small spacer and a step number. Both
 * branches check the changed bitmask and skip all work when nothing changed and the composer is
 * skipping.
 */
package app.ui.compose
import com.belneno.android.ralberix.activity.currentIndex
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.a
import androidx.compose.runtime.k
import androidx.compose.runtime.L
import androidx.compose.runtime.D
import androidx.compose.runtime.m
import androidx.compose.ui.text.a
import androidx.compose.ui.graphics.d
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.D_2
import androidx.compose.ui.text.T0_2
import app.compose.ComposeNodeHelper
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.activity.AnswerQuestionActivity
import com.belneno.android.ralberix.entity.ShopInfo

/**
 * Composable content lambda; [kind] 0 draws a shop info row, 1 draws one answer progress step.
 */
class ShopCardRowLambda : Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Set to 0 by the ShopInfo constructor and 1 by the activity constructor; invoke sends every
	 * value other than 0 to the step branch.
	 */
	@JvmField
	val kind: Int

	/**
	 * For kind 0 it decides whether the time node appears (only 1) and which modifier the distance
	 * node gets (above 1); for kind 1 it is the zero-based step number compared with the current
	 * index.
	 */
	@JvmField
	val position: Int

	/**
	 * Holds the ShopInfo for kind 0 and the AnswerQuestionActivity for kind 1; invoke casts it by
	 * kind, so the constructor used decides which cast succeeds.
	 */
	@JvmField
	val target: Any

	constructor(position: Int, activity: AnswerQuestionActivity) {
		kind = 1
		this.position = position
		target = activity
	}

	constructor(shopInfo: ShopInfo, position: Int) {
		kind = 0
		target = shopInfo
		this.position = position
	}

	/**
	 * The arguments arrive untyped: a RowScope (read only by kind 0), the Composer and the changed
	 * bitmask as a Number.
	 */
	override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
		when (kind) {
			0 -> {
				val scope = scopeArg as RowScope
				val composer = composerArg as Composer
				val changed = (changedArg as Number).toInt()
				// If bits 6 are still clear, the scope's state is added in: 4 when
				// composer.changed(scope) reports a change, else 2. Example: changed 16 with an
				// unchanged scope gives 18, 18 and 0x13 is 18, so the group is skipped when
				// skipping; changed 0 gives 2, which is not 18, so the row is drawn.
				if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) == 18
					&& composer.skipping
				) {
					composer.skipToGroupEnd()
				} else {
					val shopInfo = target as ShopInfo
					// Falls back to a literal so the comparisons that pick the image resource
					// never see null.
					val platformType = shopInfo.platformType ?: ""
					val painter = android.support.v4.media.session.b_2.G(
						if (platformType == "") 2131689607 else if (platformType == "") 2131689798 else 2131689624,
						0,
						composer
					)
					// The same base Modifier is reused below for the time and distance nodes.
					val companion = androidx.compose.ui.m_2.b
					androidx.compose.foundation.s_2.b(
						painter, null, O0_2.k(companion, 12.5f), null, null, 0.0f, null,
						composer, 432, 120
					)
					ComposableLayouts.SpacerSize(6, null, composer, 6)
					val labelPlatformType = shopInfo.platformType ?: ""
					val platformLabel = if (labelPlatformType == "") ""
					else if (labelPlatformType == "") "" else ""
					val textStyle = composer.L(S1_2.a) as T0_2
					val fontSize = android.support.v4.media.session.b_2.C(10)
					S1_2.b(
						platformLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						T0_2.a(
							textStyle, androidx.compose.ui.graphics.w_2.c(Color.parseColor("")), fontSize,
							null, null, null, 0L, 0, 0L, null, null, 16777212
						),
						composer, 0, 0, 65534
					)
					// The replace group wraps the optional time node, so the slot table stays
					// aligned whether or not position is 1 on a given recomposition.
					composer.startReplaceGroup(-285313306)
					if (position == 1) {
						ComposableLayouts.SpacerSize(8, null, composer, 6)
						val modifier: Modifier = scope.a(companion, 1.0f)
						val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(
							androidx.compose.ui.c_2.d,
							false
						)
						val keyHash = composer.D()
						val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
						val materialized: Modifier = androidx.compose.ui.p_2.c(composer, modifier)
						val factory: D_2 = androidx.compose.ui.node.r_2.b
						// Without an applier no node can be attached, so composition stops here
						// with an exception.
						if (composer.applier == null) {
							androidx.compose.runtime.c_2.k()
							throw NullPointerException()
						}
						composer.startReusableNode()
						// The first composition creates the node from factory; later
						// recompositions reuse the existing one.
						if (composer.inserting) {
							composer.createNode(factory)
						} else {
							composer.useNode()
						}
						androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
						androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
						val setKeyHash: androidx.compose.ui.node.m_2 = androidx.compose.ui.node.r_2.g
						// The composite key hash is written only for a new node or when the
						// remembered value differs from keyHash, which avoids redundant updates on
						// recomposition.
						if (composer.inserting || composer.rememberedValue() != keyHash) {
							ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
						}
						androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
						var activityTime: String
						// get(0) throws on an empty activity list or empty times list; the
						// exception is printed and the time falls back to a literal instead of
						// breaking composition.
						try {
							val shopActivityList = shopInfo.shopActivityList
							activityTime = shopActivityList?.get(0)?.times?.get(0) ?: ""
						} catch (e: Exception) {
							e.printStackTrace()
							activityTime = ""
						}
						// An empty time yields just the literal; otherwise the literal is appended
						// after the time.
						val timeLabel = if (activityTime.length == 0) "" else activityTime + ""
						val timeStyle = composer.L(S1_2.a) as T0_2
						val timeFontSize = android.support.v4.media.session.b_2.C(10)
						S1_2.b(
							timeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
							T0_2.a(
								timeStyle, androidx.compose.ui.graphics.w_2.c(Color.parseColor("")), timeFontSize,
								null, null, null, 0L, 0, 0L, null, null, 16777212
							),
							composer, 0, 0, 65534
						)
						// Closes the node opened by startReusableNode in this branch; the two
						// calls must stay paired.
						composer.endNode()
					}
					// Runs on both paths of the position check, matching startReplaceGroup above.
					composer.endReplaceGroup()
					// Example: position 2 wraps companion through scope.a with 1.0f, while
					// positions 0 and 1 use the bare companion.
					val modifier: Modifier = if (position > 1) scope.a(companion, 1.0f) else companion
					val policy: MeasurePolicy = androidx.compose.foundation.layout.p_2.d(
						androidx.compose.ui.c_2.f,
						false
					)
					val keyHash = composer.D()
					val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
					val materialized: Modifier = androidx.compose.ui.p_2.c(composer, modifier)
					val factory: D_2 = androidx.compose.ui.node.r_2.b
					if (composer.applier == null) {
						androidx.compose.runtime.c_2.k()
						throw NullPointerException()
					}
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					androidx.compose.runtime.c_2.s(composer, policy, androidx.compose.ui.node.r_2.f)
					androidx.compose.runtime.c_2.s(composer, localMap, androidx.compose.ui.node.r_2.e)
					val setKeyHash: androidx.compose.ui.node.m_2 = androidx.compose.ui.node.r_2.g
					if (composer.inserting || composer.rememberedValue() != keyHash) {
						ComposeNodeHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
					}
					androidx.compose.runtime.c_2.s(composer, materialized, androidx.compose.ui.node.r_2.d)
					// A null distance shows the literal; otherwise the distance string goes
					// through kotlin.text.r_2.D first.
					val deliveryDistance = shopInfo.deliveryDistance
					val distanceLabel = if (deliveryDistance != null) kotlin.text.r_2.D(deliveryDistance, "", "")
					else ""
					val distanceStyle = composer.L(S1_2.a) as T0_2
					val distanceFontSize = android.support.v4.media.session.b_2.C(10)
					S1_2.b(
						distanceLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						T0_2.a(
							distanceStyle, androidx.compose.ui.graphics.w_2.c(Color.parseColor("")), distanceFontSize,
							null, null, null, 0L, 0, 0L, null, null, 16777212
						),
						composer, 0, 0, 65534
					)
					// Closes the distance node, whose only child is the distance text.
					composer.endNode()
				}
			}
			else -> {
				val composer = composerArg as Composer
				val changed = (changedArg as Number).toInt()
				// Example: changed 16 gives 16 and 0x11 = 16, so it skips when the composer is
				// skipping; changed 17 gives 17 and forces drawing.
				if ((changed and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// Read during composition, so the image choice follows the view model's index.
					// Example: with currentIndex 3, position 2 takes the first image and position
					// 3 the second.
					val currentIndex: Int = (target as AnswerQuestionActivity).answerViewModel.currentIndex.value
					var index = position
					// steps before the current one use the "done" image
					ComposableLayouts.ResourceImage(
						if (index < currentIndex) 2131689678 else 2131689679,
						null, null, composer, 0, 6
					)
					ComposableLayouts.SpacerHeight(2, null, composer, 6)
					// The step number is one-based: position 0 is labelled 1.
					index++
					val label = "" + index + ""
					val fontSize = android.support.v4.media.session.b_2.C(12)
					S1_2.b(
						label, null, androidx.compose.ui.graphics.s_2.d, fontSize, null, null, null, 0L, null, null, 0L, 0,
						false, 0, 0, null, null, composer, 3456, 0, 131058
					)
				}
			}
		}
		// Both kinds return Unit.
		return Unit
	}
}
