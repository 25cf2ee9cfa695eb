/*
 * Fills a flow row with one `searchBar` per tag, each bound to a click callback that wraps
 * `onTagClick`. The two kinds run the same steps and differ only in the replace-group key and in
 * the kind number handed to `ResultCallbackLambda` (6 or 7). For each tag, a replace group holds a
 * remembered callback. The callback is rebuilt only when `onTagClick` changes identity or no value
 * has been stored yet. The group is closed before `searchBar` runs.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package com.belneno.android.ralberix.activity
import androidx.compose.runtime.C

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import kotlin.Function1
import kotlin.Function3

/** Flow row listing each tag; both kinds differ only in group key and callback kind. */
class FlowRowTagsLambda(
  val tags: androidx.compose.runtime.snapshots.x_2<*>,
  val activity: SearchActivity,
  val onTagClick: Function1<String, Unit>,
  val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    scope: Any?,
    composer: Any?,
    changed: Any?,
  ) {
    when (kind) {
      0 -> {
        val flowRowScope = scope as FlowRowScope
        val compose = composer as Composer
        val dirtyMask = (changed as Number).toInt()
        // The row is skipped only when bits 0x11 equal 16 and the composer allows skipping. For
        // example, 16 skips, while 17 or 0 recomposes every tag.
        if ((dirtyMask and 0x11) == 16 && compose.skipping) {
          compose.skipToGroupEnd()
        } else {
          // `tags` is cast without a check. Every element must be a `String`, or the loop throws
          // at that element. An empty list emits no bars.
          for (tag in tags as Iterable<String>) {
            // A group per iteration gives each tag its own remembered slot. Its `endReplaceGroup`
            // must come before the `searchBar` call, which sits outside the group.
            compose.startReplaceGroup(1100575708)
            val invalid = compose.changed(onTagClick)
            var remembered = compose.rememberedValue()
            // remember the click callback until onTagClick changes
            if (invalid || remembered === androidx.compose.runtime.m_2.a) {
              // The callback kind 6 here and 7 in the other branch is the only functional
              // difference between the branches.
              remembered = ResultCallbackLambda(6, onTagClick as Function1<Any?, Unit>)
              compose.updateRememberedValue(remembered)
            }
            val callback = remembered as (String) -> Unit
            compose.endReplaceGroup()
            androidx.compose.foundation.runComposable(compose) { activity.searchBar(tag, callback) }
          }
        }
      }
      else -> {
        val flowRowScope = scope as FlowRowScope
        val compose = composer as Composer
        val dirtyMask = (changed as Number).toInt()
        if ((dirtyMask and 0x11) == 16 && compose.skipping) {
          compose.skipToGroupEnd()
        } else {
          // This loop mirrors kind 0 with its own group key.
          for (tag in tags as Iterable<String>) {
            compose.startReplaceGroup(1235033961)
            val invalid = compose.changed(onTagClick)
            var remembered = compose.rememberedValue()
            // remember the click callback until onTagClick changes
            if (invalid || remembered === androidx.compose.runtime.m_2.a) {
              remembered = ResultCallbackLambda(7, onTagClick as Function1<Any?, Unit>)
              compose.updateRememberedValue(remembered)
            }
            val callback = remembered as (String) -> Unit
            compose.endReplaceGroup()
            androidx.compose.foundation.runComposable(compose) { activity.searchBar(tag, callback) }
          }
        }
      }
    }
  }
}
