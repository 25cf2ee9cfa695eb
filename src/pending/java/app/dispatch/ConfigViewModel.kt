/*
 * Implements twelve single-method callback interfaces in one class, with the integer kind fixed at
 * construction selecting the branch inside each method that has more than one. Callers build one
 * instance per kind, either through the primary constructor or through secondary constructors that
 * pin the kind, and pass it to whichever interface expects it. The only state is the immutable
 * kind, so methods that ignore it behave the same for every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.dispatch
import androidx.compose.ui.text.e
import androidx.compose.ui.text.a
import androidx.compose.foundation.text.selection.d
import androidx.compose.foundation.text.selection.c
import androidx.compose.foundation.text.selection.b
import androidx.compose.foundation.text.selection.a
import androidx.media3.common.K
import androidx.media3.common.c
import geometry.center

import android.text.Editable
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.text.a0_2
import androidx.compose.foundation.text.selection.A_2
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.h_2
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.k_2
import androidx.compose.foundation.text.selection.l_2
import androidx.compose.foundation.text.selection.m_2
import androidx.compose.foundation.text.selection.p_2
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.g
import androidx.compose.ui.text.input.N_2
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.t_2
import androidx.media3.common.Bundleable
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.func.Supplier1
import cn.hutool.core.net.NetUtil
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Function
import kotlin.jvm.internal.Ref
import okhttp3.EventListener
import java.net.InetAddress
import geometry.Rect2

/**
 * One implementation for several single-method callbacks; [kind] selects which behaviour applies.
 */
class ConfigViewModel(@JvmField val kind: Int) : TextInputLayout.LengthCounter, Supplier1<RuntimeException, Exception>,
	EventListener.Factory, Filter<InetAddress>, Easing, SelectionAdjustment, DoubleFunction, TextInclusionStrategy,
	VisualTransformation, Bundleable.Creator<Bundleable>, Function<Clock, androidx.media3.exoplayer.analytics.f>,
	ListenerSet.Event<Any> {

	/**
	 * The secondary constructors keep none of their arguments except the explicit kind on the
	 * third one; the others fix kind at 29, 27 and 28.
	 */
	constructor(source: androidx.media3.exoplayer.analytics.a_2, value: Float) : this(29)

	constructor(source: androidx.media3.exoplayer.analytics.a_2, value: Int) : this(27)

	constructor(source: androidx.media3.exoplayer.analytics.a_2, bundleable: Bundleable, kind: Int) : this(kind)

	constructor(source: androidx.media3.exoplayer.analytics.a_2, item: androidx.media3.common.A_2, value: Int) : this(28)

	/**
	 * Counts characters as the editable's length, and returns 0 when there is no text object at
	 * all.
	 */
	override fun countLength(editable: Editable?): Int {
		@Suppress("UNUSED_VARIABLE")
		val stateSets = TextInputLayout.U0
		if (editable != null) {
			return editable.length
		}
		return 0
	}

	/**
	 * Kind 3 uses NetUtil.b, kind 4 uses NetUtil.a, and every other kind falls back to NetUtil.c.
	 */
	override fun accept(address: InetAddress): Boolean {
		return when (kind) {
			3 -> NetUtil.b(address)
			4 -> NetUtil.a(address)
			else -> NetUtil.c(address)
		}
	}

	/**
	 * Builds a fresh f around the given clock on each call, for any kind.
	 */
	override fun apply(clock: Clock): androidx.media3.exoplayer.analytics.f {
		return androidx.media3.exoplayer.analytics.f(clock)
	}

	/**
	 * Identity easing: each input fraction is returned unchanged, whatever the kind.
	 */
	override fun transform(f1: Float): Float {
		return f1
	}

	/**
	 * Kind 18 includes any rectangle that overlaps bounds; every other kind includes it only when
	 * its center lies inside bounds.
	 */
	override fun isIncluded(rect: Rect2, bounds: Rect2): Boolean {
		when (kind) {
			18 -> return rect.overlaps(bounds)
			else -> {
				// the point is packed as two float bit patterns: x in the high word, y in the low word
				val center = rect.center()
				val x = Float.fromBits((center shr 32).toInt())
				val y = Float.fromBits((center and 0xffffffffL).toInt())
				val left = bounds.left
				val pastLeft = x >= left
				// The test is half-open: with bounds left 0 and right 10, a center at x = 0 is
				// included but one at x = 10 is not, and top and bottom follow the same rule.
				return (x < bounds.right) and pastLeft and (y >= bounds.top) and (y < bounds.bottom)
			}
		}
	}

	/**
	 * Kind 7 rebuilds the selection from info, kinds 8 and 9 delegate to p_2.f with different m_2
	 * values, and any other kind moves only the dragged handle and then widens a collapsed result.
	 */
	override fun adjust(layout: M_2): l_2 {
		when (kind) {
			7 -> {
				val info = layout.d as j_2
				return l_2(info.a(info.a), info.a(info.b), layout.b() == h_2.CROSSED)
			}
			8 -> return p_2.f(layout, m_2.c)
			9 -> return p_2.f(layout, m_2.b)
			else -> {
				// With no previous selection there is nothing to adjust incrementally, so the
				// result is the same as for kind 8.
				var selection = layout.c as l_2?
				if (selection == null) {
					selection = p_2.f(layout, m_2.c)
				} else {
					val info = layout.d as j_2
					val isStartHandle = layout.b
					var replaced = selection.b
					var start = selection.a
					val adjusted: k_2
					val end: k_2
					// When layout.b is true the start handle moves, so the start is replaced and
					// the old end is kept; otherwise the end is replaced. In both cases replaced
					// ends up holding the moved handle's old value for the change test below.
					if (isStartHandle) {
						adjusted = p_2.j(layout, info, start)
						end = replaced
						replaced = start
						start = adjusted
					} else {
						adjusted = p_2.j(layout, info, replaced)
						end = adjusted
					}
					// If p_2.j returned the moved handle's old position, the previous selection is
					// returned untouched and no widening happens.
					if (adjusted != replaced) {
						// The selection counts as crossed when layout reports CROSSED, or when it
						// reports COLLAPSED and start.b exceeds end.b, for example start 7 and end
						// 3.
						val crossed = layout.b() == h_2.CROSSED
								|| layout.b() == h_2.COLLAPSED && start.b > end.b
						selection = l_2(start, end, crossed)
						var handlesCrossed = false
						val currentInfo = layout.d as j_2
						val newStart = selection.a
						val newEnd = selection.b
						val collapsed: Boolean
						// On the same c, the selection is collapsed exactly when both b offsets
						// are equal, for example 4 and 4.
						if (newStart.c == newEnd.c) {
							collapsed = newStart.b == newEnd.b
						} else {
							val reversed = selection.c
							// Across different c values, the pair counts as collapsed only when
							// the leading side is at 0, the other sits at the full text length and
							// every selectable between them is empty (A_2 clears result otherwise).
							if ((if (reversed) newStart else newEnd).b == 0) {
								val other = if (reversed) newEnd else newStart
								if (currentInfo.d.a.a.e.length == other.b) {
									val result = Ref.BooleanRef()
									result.element = true
									layout.forEachMiddleInfo(A_2(result))
									collapsed = result.element
								} else {
									collapsed = false
								}
							} else {
								collapsed = false
							}
						}
						if (collapsed) {
							// a collapsed selection is widened to the neighbouring character boundary
							val text = currentInfo.d.a.a.e
							val previous = layout.c as l_2?
							if (previous != null && text.length != 0) {
								val fullText = currentInfo.d.a.a.e
								val length = fullText.length
								val startHandle = layout.b
								val offset = currentInfo.a
								// At offset 0 only r is used, and at the text length only u; in
								// both cases the crossed flag follows from which handle moves
								// rather than being taken from previous.
								if (offset == 0) {
									val following = a0_2.r(0, fullText)
									selection = if (startHandle) l_2.a(selection,
										p_2.l(selection.a, currentInfo, following), null, true, 2)
									else l_2.a(selection, null,
										p_2.l(selection.b, currentInfo, following), false, 1)
								} else if (offset == length) {
									val preceding = a0_2.u(length, fullText)
									if (startHandle) {
										selection = l_2.a(selection,
											p_2.l(selection.a, currentInfo, preceding), null, false, 2)
									} else {
										selection = l_2.a(selection, null,
											p_2.l(selection.b, currentInfo, preceding), true, 1)
									}
								} else {
									// In the middle of the text the previous crossed flag is
									// carried over. u is used when exactly one of startHandle and
									// handlesCrossed is true, and r otherwise, so a start handle
									// on an uncrossed selection takes u and on a crossed one takes
									// r.
									if (previous != null && previous.c) {
										handlesCrossed = true
									}
									val boundary: Int
									if (startHandle xor handlesCrossed) {
										boundary = a0_2.u(offset, fullText)
									} else {
										boundary = a0_2.r(offset, fullText)
									}
									// The start handle replaces selection.a and keeps its end; the
									// end handle replaces selection.b and keeps its start.
									if (startHandle) {
										selection = l_2.a(selection,
											p_2.l(selection.a, currentInfo, boundary), null, handlesCrossed, 2)
									} else {
										selection = l_2.a(selection, null,
											p_2.l(selection.b, currentInfo, boundary), handlesCrossed, 1)
									}
								}
							}
						}
					}
				}
				return selection
			}
		}
	}

	/**
	 * Kinds 11 and 12 are piecewise curves that work on the magnitude and restore the input's sign
	 * with copySign. Kinds 13 to 16 delegate to d_2 with fixed parameters, and any other kind is
	 * the identity.
	 */
	override fun invoke(x: Double): Double {
		when (kind) {
			11 -> {
				val magnitude: Double
				if (x < 0.0) {
					magnitude = -x
				} else {
					magnitude = x
				}
				// Below the threshold the curve is linear, so x = 0.001 gives about 0.01292; at or
				// above the threshold the power branch applies.
				return Math.copySign(if (magnitude >= 0.0031308049535603718)
					(Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
				else magnitude / 0.07739938080495357, x)
			}
			12 -> {
				val magnitude: Double
				if (x < 0.0) {
					magnitude = -x
				} else {
					magnitude = x
				}
				// For x = -0.5 the magnitude 0.5 is at least 0.04045, so the result is minus
				// 0.52607 raised to 2.4, about -0.214.
				return Math.copySign(if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
				else 0.07739938080495357 * magnitude, x)
			}
			13 -> {
				@Suppress("UNUSED_VARIABLE")
				val table = d_2.a
				return d_2.b(d_2.c, x)
			}
			14 -> {
				@Suppress("UNUSED_VARIABLE")
				val table = d_2.a
				return d_2.a(d_2.c, x)
			}
			15 -> {
				@Suppress("UNUSED_VARIABLE")
				val table = d_2.a
				return d_2.d(d_2.d, x)
			}
			16 -> {
				@Suppress("UNUSED_VARIABLE")
				val table = d_2.a
				return d_2.c(d_2.d, x)
			}
			else -> return x
		}
	}

	/**
	 * Every kind wraps the text in N_2 with the same t_2.a mapping, passing the text on as
	 * received.
	 */
	override fun filter(g1: g): N_2 {
		return N_2(g1, t_2.a)
	}

	/**
	 * The given exception becomes the cause of a new RuntimeException, so its stack trace stays
	 * attached.
	 */
	override fun get(exception: Exception): RuntimeException {
		return RuntimeException(exception)
	}

	// EventListener.Factory: the listener that hears nothing (OkHttp's EventListener.NONE as a factory).
	override fun create(call: okhttp3.Call): EventListener = EventListener.NONE

	/**
	 * Kind 23 reports an ExoPlaybackException wrapping a timeout, and kind 24 calls K. Any other
	 * kind only checks the listener's type, throwing ClassCastException if it is not an
	 * AnalyticsListener.
	 */
	override fun invoke(listener: Any) {
		when (kind) {
			23 -> {
				(listener as Player.Listener).c(ExoPlaybackException.createForUnexpected(ExoTimeoutException(1), 1003))
				return
			}
			24 -> {
				(listener as Player.Listener).K()
				return
			}
			else -> {
				listener as AnalyticsListener
				return
			}
		}
	}
}
