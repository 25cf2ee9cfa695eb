/*
 * Bundles many unrelated one-argument callbacks into one class, and each instance's kind picks the
 * branch that runs. Each branch casts the argument to the type it expects, so a mismatched
 * argument throws ClassCastException. The branches tune Compose layers, drawing, navigation and
 * animations, build overlay WebViews, show toasts, log values or send a WeChat merchant transfer
 * request. Most return Unit, and a few return a value.
 */
package app.callbacks

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.text.P0_2
import androidx.navigation.PopUpToBuilder

import coil3.compose.AsyncImagePainter

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.belneno.android.ralberix.common.MarqueeScroller
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.entity.WithdrawPackage
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

import app.entries.Entry
import app.util.AppContextHolder
import app.util.AppLog
import app.util.encode
import app.wechat.WeChatApiHolder

import kotlin.collections.A_2

// One shared callback class; [kind] selects which lambda body runs.
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
  /**
   * Any kind outside 0 to 28, negative ones included, falls to the else branch, which expects a
   * Context and returns a WebView.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> { val p1 = p1
        // Kind 0 is a null test: it returns true only for a null argument and false for anything
        // else.
        return p1 == null
      }
      1 -> { val p1 = p1 as GraphicsLayerScope
        // An alpha of 0.7 draws everything in this layer at 70% opacity.
        p1.alpha = 0.7f
        return Unit
      }
      2 -> { val p1 = p1 as ContentDrawScope
        // Dashed horizontal line across the vertical middle of the drawing area
        val intervals = floatArrayOf(8f, 10f)
        // Intervals 8 and 10 make 8-pixel dashes with 10-pixel gaps, a pattern that repeats every
        // 18 pixels from phase 0.
        val pathEffect = DashPathEffect(intervals, 0f).toComposePathEffect()
        // Both ends share y = height / 2, so a 40-pixel-tall area gets a 1-pixel stroke at y = 20
        // across its full width.
        p1.drawLine(
            androidx.compose.ui.graphics.Color(Color.parseColor("#6C6C6C")),
            Offset(0f, p1.size.height / 2f),
            Offset(p1.size.width, p1.size.height / 2f),
            1.0f, pathEffect = pathEffect)
        return Unit
      }
      3 -> { val p1 = p1 as ShopInfo
        return Unit
      }
      4 -> { val p1 = p1 as PopUpToBuilder
        // inclusive also pops the popUpTo destination itself, and saveState keeps the popped
        // entries' state so it can be restored later.
        p1.inclusive = true
        p1.saveState = true
        return Unit
      }
      5 -> { val p1 = p1 as PopUpToBuilder
        // Same settings as kind 4.
        p1.inclusive = true
        p1.saveState = true
        return Unit
      }
      6 -> { val p1 = p1 as Uri?
        return Unit
      }
      7 -> { val p1 = p1 as BarConfig
        p1.transparent()
        return Unit
      }
      8 -> { val p1 = p1 as W_2?
        return Unit
      }
      9 -> { val p1 = p1 as Entry
        return androidx.room.w_2.e(p1.value)
      }
      10 -> { val p1 = p1 as Entry
        // Every entry yields true, and the entry itself isn't read.
        return true
      }
      11 -> { val p1 = p1 as AsyncImagePainter.State?

        return p1
      }
      12 -> { val p1 = p1 as Context
        return WebView(p1).apply {
          // The transparent view background lets the page's translucent, blurred pink overlay show
          // what lies behind it, and zoom is off so the overlay stays at full size.
          setBackgroundColor(Color.TRANSPARENT)
          settings.javaScriptEnabled = true
          settings.domStorageEnabled = true
          settings.useWideViewPort = true
          settings.loadWithOverviewMode = true
          settings.setSupportZoom(false)
          settings.builtInZoomControls = false

          // Setting a WebViewClient keeps any navigation inside this WebView instead of handing it
          // to another app.
          webViewClient = WebViewClient()

          val html = """
<!DOCTYPE html>
<html>
<body>
    <div style="
        position: fixed;
        top:0;
        left:0;
        width: 100%;
        height: 100%;
        background-color: rgba(255, 238, 244, 0.8);
        backdrop-filter: blur(10px);
        -webkit-backdrop-filter: blur(10px);
        box-shadow: 0 4px 12px rgba(0, 0, 0, 0.05);
"/>       
</body>
</html>
""".trimIndent()
          loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
      }
      13 -> { val p1 = p1 as WebView
        return Unit
      }
      14 -> { val p1 = p1 as FocusState
        val focusState = p1
        AppLog.w("------focusState isFocused is " + focusState.isFocused)
        return Unit
      }
      15 -> { val p1 = p1 as Userinfo
        return Unit
      }
      16 -> { val p1 = p1 as String
        // Cancelling the toast kept from the previous call before storing and showing the new one
        // makes rapid messages replace each other instead of queueing.
        A_2.d?.cancel()
        A_2.d = Toast.makeText(AppContextHolder.appContext(), p1, Toast.LENGTH_SHORT)
        A_2.d?.show()
        return Unit
      }
      17 -> { val p1 = p1 as String
        // Identical to kind 16.
        A_2.d?.cancel()
        A_2.d = Toast.makeText(AppContextHolder.appContext(), p1, Toast.LENGTH_SHORT)
        A_2.d?.show()
        return Unit
      }
      18 -> { val p1 = p1 as FocusState
        val focusState = p1
        AppLog.w("------focusState isFocused is " + focusState.isFocused)
        return Unit
      }
      19 -> { val p1 = p1 as Userinfo
        println("MerchantActivity onResume getUserInfo = " + p1)
        return Unit
      }
      20 -> { val p1 = p1 as WithdrawPackage
        // Each field is encoded and a null field becomes empty, so a null appId gives
        // ...&appId=&package=..., and the three keys always appear in this order.
        val query = "mchId=" + (p1.mchId?.encode() ?: "") +
            "&appId=" + (p1.appId?.encode() ?: "") +
            "&package=" + (p1.packageInfo?.encode() ?: "")
        // Merchant transfer needs a recent enough WeChat app
        if (WeChatApiHolder.api!!.getWXAppSupportAPI() >= 620889344) {
          Log.d("TAG", "requestMerchantTransfer() called with: query = $query")
          val req = WXOpenBusinessView.Req()
          // The request carries the merchant transfer business type and the query built above.
          req.businessType = "requestMerchantTransfer"
          req.query = query
          WeChatApiHolder.api!!.sendReq(req)
        } else {
          val text = "需要升级至新版本"
          // Clients below the required level get the same cancel-and-replace toast as kinds 16 and
          // 17.
          A_2.d?.cancel()
          A_2.d = Toast.makeText(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT)
          A_2.d?.show()
        }
        return Unit
      }
      21 -> { val p1 = p1 as Int
        return Unit
      }
      22 -> { val p1 = p1 as ShopInfo
        return Unit
      }
      23 -> { val p1 = p1 as String
        println("----url is " + p1)
        return Unit
      }
      24 -> { val p1 = p1 as P0_2
        return Unit
      }
      // A null Long is passed to MarqueeScroller unchanged, and its result is returned.
      25 -> { val p1 = p1 as Long?
        return MarqueeScroller.passThroughStart(p1)
      }
      // Same pass-through as kind 25, using the end variant.
      26 -> { val p1 = p1 as Long?
        return MarqueeScroller.passThroughEnd(p1)
      }
      27 -> { @Suppress("UNCHECKED_CAST") val p1 = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
        // Over 1000 ms the value swings to 1, -1 and 0 at 200, 400 and 600 ms, then repeats the
        // swing faster at 700, 800 and 1000 ms, ending at 0.
        p1.durationMillis = 1000
        with(p1) {
          1.0f at 200
          -1.0f at 400
          0.0f at 600
          1.0f at 700
          -1.0f at 800
          0.0f at 1000
        }
        return Unit
      }
      28 -> { val p1 = p1 as Function0<*>
        return Unit
      }
      else -> { val p1 = p1 as Context
        // Same WebView as kind 12, except the overlay is light grey at 0.7 alpha with only its top
        // corners rounded by 18px.
        return WebView(p1).apply {
          setBackgroundColor(Color.TRANSPARENT)
          settings.javaScriptEnabled = true
          settings.domStorageEnabled = true
          settings.useWideViewPort = true
          settings.loadWithOverviewMode = true
          settings.setSupportZoom(false)
          settings.builtInZoomControls = false

          webViewClient = WebViewClient()

          val html = """
<!DOCTYPE html>
<html>
<body>
    <div style="
        position: fixed;
        top:0;
        left:0;
        width: 100%;
        height: 100%;
        border-radius: 18px 18px 0 0;
        background-color: rgba(244, 244, 244, 0.7);
        backdrop-filter: blur(10px);
        -webkit-backdrop-filter: blur(10px);
        box-shadow: 0 4px 12px rgba(0, 0, 0, 0.05);"/>       
</body>
</html>
""".trimIndent()
          loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
      }
    }
  }
}
