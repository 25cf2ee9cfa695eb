/*
 * Static helpers for a Compose and View based Android app, kept in one companion object and
 * exposed to Java as statics. Some helpers pack two 32-bit values into one Long: text ranges hold
 * start in the high half and end in the low half, and corner radii hold x in the high half and y
 * in the low half. coerceTextRange builds its result through packTextRange. Other helpers show a
 * dialog, find a saved-state owner up the view tree, build text width constraints, format colours,
 * and clear a system property together with its file on external storage.
 */
package app.util

import android.os.Environment
import android.view.View
import androidx.compose.foundation.text.a0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.window.E_2
import androidx.compose.ui.window.S_2
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.savedstate.SavedStateRegistryOwner
import cache.StateCache
import checks.Preconditions
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.dialog.AnimatedDialogContent
import dialogs.Dialog
import geometry.RoundRect
import layout.PackedConstraints
import layout.Scale
import ranges.RangeUtils
import androidx.compose.runtime.saveable.rememberSaveable
import strings.StringUtil
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale

abstract class AppHelper : ViewPropertyAnimatorListener {
    fun a() {
    }

    fun onAnimationStart() {
    }

    companion object {
        @JvmField
        var enabled: Boolean = false


        /**
         * A new Scale instance is built on each call.
         */
        @JvmStatic
        fun unitScale(): Scale = Scale(1f, 1f)

        @JvmStatic
        @Composable
        fun ShowDialog(
            visible: Boolean,
            dismissible: Boolean,
            layoutId: Int = 2131689761,
            onDismiss: () -> Unit
        ) {
            // When visible turns false, nothing is composed, so the Dialog leaves the composition
            // and closes.
            if (visible) {
                // remember keyed on onDismiss keeps the same dismiss lambda across recompositions,
                // and builds a new one only when a different onDismiss is passed in.
                val dismissRequest = remember(onDismiss) { { onDismiss() } }
                Dialog(
                    onDismissRequest = dismissRequest,
                    properties = E_2(S_2.Inherit, false, false)
                ) {
                    AnimatedDialogContent(visible, layoutId, dismissible, onDismiss).invoke(currentComposer, 0)
                }
            }
        }

        @JvmStatic
        fun roundedCornerShape(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
            cornerRadius: Long,
        ): RoundRect {
            // Takes the x radius from the high 32 bits and the y radius from the low 32 bits of
            // the packed value.
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())
            // All four corners share the same repacked radius
            val packedRadius = (radiusX.toRawBits().toLong() shl 32) or
                    (radiusY.toRawBits().toLong() and 0xFFFFFFFFL)
            return RoundRect(
                x1, y1, x2, y2,
                packedRadius,
                packedRadius,
                packedRadius,
                packedRadius
            )
        }



        @JvmStatic
        fun View.findSavedStateOwner(): SavedStateRegistryOwner? {
            // Walks from this view up through its parents and returns the first owner stored under
            // the tag. It stops with null at a parent that is not a View, such as the root.
            var current: View? = this
            while (current != null) {
                val registry = current.getTag(R.id.view_tree_saved_state_registry_owner)
                if (registry is SavedStateRegistryOwner) return registry
                current = (current.parent as? View)
            }
            return null
        }

        @JvmStatic
        fun View.setSavedStateOwner(owner: SavedStateRegistryOwner) {
            // Descendant views find this owner through findSavedStateOwner, because that walk goes
            // upward through the parents.
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        // Start goes into the high 32 bits, end into the low 32 bits
        @JvmStatic
        fun packTextRange(
            start: Int,
            end: Int
        ): Long {
            if (start < 0 || end < 0) {
                Preconditions.illegalArgument("start and end cannot be negative. [start: $start, end: $end]")
            }

            // Masking end keeps it in the low half. For example, start 3 and end 8 give
            // 0x0000000300000008.
            return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
        }

        // Clamps both ends of a packed range into [0, length]
        @JvmStatic
        fun coerceTextRange(
            length: Int,
            range: Long
        ): Long {
            val rangeStart = (range shr 32).toInt()
            val rangeEnd = (range and 0xFFFFFFFFL).toInt()
            // Example: length 5 with a packed range of (-2, 7) gives start 0 and end 5, which are
            // repacked. A range already inside [0, length] is returned as the same value.
            val start = rangeStart.coerceAtLeast(0).coerceAtMost(length)
            val end = rangeEnd.coerceAtLeast(0).coerceAtMost(length)
            return if (start == rangeStart && end == rangeEnd) range else packTextRange(start, end)
        }


        @JvmStatic
        fun isUniformCorner(roundRect: RoundRect): Boolean {
            val radius = roundRect.topLeftCornerRadius
            // This is true only when the x and y radii have identical bits and all four corners
            // hold that same packed value.
            return (radius ushr 32) == (radius and 0xFFFFFFFFL)
                    && radius == roundRect.topRightCornerRadius
                    && radius == roundRect.bottomLeftCornerRadius
                    && radius == roundRect.bottomRightCornerRadius
        }

        @JvmStatic
        fun constrainWidth(
            constraints: Long,
            overflow: Int,
            density: Float,
            softWrap: Boolean
        ): Long {
            // The width limit is the incoming max width only when softWrap is set or overflow is
            // 2, 4 or 5, and the width is bounded. Otherwise it is Int.MAX_VALUE.
            val containerWidth =
                if (softWrap ||
                    overflow == 2 ||
                    overflow == 4 ||
                    overflow == 5
                ) {
                    if (PackedConstraints.hasBoundedWidth(constraints)) {
                        PackedConstraints.maxWidth(constraints)
                    } else {
                        Int.MAX_VALUE
                    }
                } else {
                    Int.MAX_VALUE
                }

            // When min width equals the limit, for example a fixed width of 200, that width is
            // used as it is. Otherwise the density-based value is clamped into [minWidth, limit].
            val maxWidth = if (PackedConstraints.minWidth(constraints) != containerWidth) {
                RangeUtils.coerceIn(
                    a0_2.q(density),
                    PackedConstraints.minWidth(constraints),
                    containerWidth
                )
            } else {
                containerWidth
            }

            // Min width and min height are reset to 0, and only max height is carried over from
            // the input.
            return ConstraintsFactory.create(
                minWidth = 0,
                maxWidth = maxWidth,
                minHeight = 0,
                maxHeight = PackedConstraints.maxHeight(constraints)
            )
        }

        @JvmStatic
        @Composable
        fun rememberCoordinatorState(): org.jaaksi.coordinatorlayout.f =
            rememberSaveable(saver = org.jaaksi.coordinatorlayout.f.f) {
                org.jaaksi.coordinatorlayout.f()
            }

        @JvmStatic
        fun Int.toRgbaString(): String {
            // Locale.US keeps the decimal point a dot. Alpha is scaled to 0..1, so 0x80FF0000
            // gives "rgba(255,0,0,0.502)".
            return String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)",
                android.graphics.Color.red(this),
                android.graphics.Color.green(this),
                android.graphics.Color.blue(this),
                android.graphics.Color.alpha(this) / 255.0
            )
        }

        // Returns "" when the stored file was deleted or the check is skipped, null otherwise
        @JvmStatic
        fun removeSystemConfig(key: String): String? {
            try {
                // Any error from clearing the property is swallowed, so the file cleanup below
                // still runs.
                System.clearProperty(key)
            } catch (e: Throwable) {
            }
            if (StringUtil.isEmpty("")) {
                val filePath = ".SystemConfig${File.separator}$key"
                try {
                    // The file under external storage is checked only when storage is reported
                    // accessible. Errors during the lookup are swallowed and lead to a null
                    // result.
                    if (AppLog.isStorageAccessible()) {
                        val rootDir =
                            Environment.getExternalStorageDirectory().absolutePath
                        val file = File(rootDir, filePath)
                        if (file.exists()) {
                            // The result of delete is ignored, so "" is returned even if the file
                            // could not be removed.
                            file.delete()
                            return ""
                        }
                    }
                } catch (handled: Exception) {
                }
                return null
            }
            return ""
        }

        @JvmStatic
        fun clearCacheState(className: String, methodName: String) {
            StateCache.getInstance().state = null
        }

        @JvmStatic
        fun logStackTrace(stackTrace: Throwable) {
            try {
                val sw = StringWriter()
                stackTrace.printStackTrace(PrintWriter(sw))
                val stackTraceText = sw.toString()
            } catch (e: Throwable) {

            }
        }
    }
}
