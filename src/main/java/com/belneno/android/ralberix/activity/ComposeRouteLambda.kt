/*
 * Provides two Compose content lambdas, chosen by `kind`. Kind 0 is a lazy-list item that works
 * out its own change flags for the index, then either skips or draws `QuestionItem`. The other
 * kind is a navigation destination. It records its route on `MerchantActivity` and reads the
 * `storeJson` argument. When that argument is present, it URL-decodes and parses it into a
 * `ShopActivityQuota` for `ShopActivityPanel`; when it is absent, the panel gets a null quota.
 * Both branches pass the same three view models from the activity.
 */
package com.belneno.android.ralberix.activity
import androidx.navigation.b

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.ui.page.ShopActivityCompiledCalls as ShopActivityComposables
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import app.util.AppLog
import java.net.URLDecoder
import kotlin.jvm.functions.Function4

/** Kind 0 renders one question item; any other kind renders the "huodong" navigation route. */
class ComposeRouteLambda(
  val activity: BaseEventActivity,
  val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

  override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?) {
    when (kind) {
      0 -> {
        a as LazyItemScope
        val idx = (b as Number).toInt()
        val composer = c as Composer
        var changed = (d as Number).toInt()
        // If the caller did not fill in the index bits (0x30), they are computed here: 32 when the
        // composer reports that `idx` changed, 16 when it did not.
        if ((changed and 0x30) == 0) {
          changed = changed or (if (composer.changed(idx)) 32 else 16)
        }
        // The item is skipped only when the masked bits equal 144 (0x80 and 0x10 set, 0x01 clear)
        // and the composer allows skipping. For example, `changed` 0 with an unchanged index
        // becomes 16, and 16 and 0x91 is 16, not 144, so the item is drawn.
        if ((changed and 0x91) == 144 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          (activity as AnswerQuestionActivity).QuestionItem(idx, (changed shr 3) and 0xe, composer)
        }
      }
      else -> {
        a as AnimatedContentScope
        val bsEntry = b as androidx.navigation.m_2
        val composer = c as Composer
        (d as Number).toInt()
        val merchantActivity = activity as MerchantActivity
        // The route is written on every invocation, before the argument is read.
        merchantActivity._currentRoute = "huodong/{storeJson}"
        // A missing argument bundle or a missing key both give an empty string, which selects the
        // null-quota branch.
        val storeJson = bsEntry.b()?.getString("storeJson") ?: ""
        AppLog.w("--composable---storeJson is ".plus(storeJson))
        val cartViewModel = merchantActivity.cartViewModel
        val huodongViewModel = merchantActivity.huodongViewModel
        if (storeJson.isNotEmpty()) {
          // Each branch uses its own replace-group key, so the two layouts keep separate groups.
          // Each start is matched by the `endReplaceGroup` at the end of its branch.
          composer.startReplaceGroup(-981125122)
          // `URLDecoder` turns '+' into a space and throws `IllegalArgumentException` on a
          // malformed '%' escape, so a bad argument fails here rather than in the parser.
          val decodedJson = URLDecoder.decode(storeJson, "UTF-8")
          AppLog.w("-------json is $decodedJson")
          if (decodedJson.isNotEmpty()) {
            val shopQuota = cn.jiguang.ab.r_2.i(ShopActivityQuota::class.java, decodedJson) as ShopActivityQuota
            // This call passes flag value 0x40 (the `0 shl 9` term adds nothing), while the
            // null-quota call below passes 3136.
            ShopActivityComposables.ShopActivityPanel(
              huodongViewModel as PayViewModel,
              cartViewModel as UserViewModel,
              merchantActivity.merchantViewModel,
              shopQuota,
              composer,
              0x40 or (0 shl 9),
            )
          }
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(-980592201)
          ShopActivityComposables.ShopActivityPanel(
            huodongViewModel as PayViewModel,
            cartViewModel as UserViewModel,
            merchantActivity.merchantViewModel,
            null,
            composer,
            3136,
          )
          composer.endReplaceGroup()
        }
      }
    }
  }
}
