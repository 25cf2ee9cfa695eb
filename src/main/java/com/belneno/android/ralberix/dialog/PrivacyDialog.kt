/*
 * Builds a Compose consent dialog that cannot be cancelled and has two pages. One is a scrolling
 * agreement text with agree and refuse buttons; the other is a short warning page with the same
 * two buttons. setupContent keeps one remembered flag that picks which page shows. showAgreement
 * reports through onConfirm, and showPolicyWarning reports through its title and onExit lambdas;
 * both pages draw their buttons with showHeader. Answers leave the dialog only through callback,
 * which receives the dialog itself and the Boolean.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dialog.BaseDialog
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.StartActivity
import text.addStyles
import text.addTag
import theme.LocalAppTheme
import app.ui.cards.ActionDispatcher
import app.ui.cards.ComposableLayouts

/**
 * Modal consent dialog shown from StartActivity. Agreeing hands the answer to [callback] (which
 * dismisses the dialog); a first refusal shows the warning page, whose answer goes to [callback] too.
 */
class PrivacyDialog(activity: StartActivity, val callback:ActionDispatcher) : BaseDialog(activity){
    override fun setupContent() {
        // Both flags are set so that neither the back key nor a tap outside can close the dialog;
        // leaving it needs a button answer.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The ComposeView, built from the dialog's own context, becomes the whole content view.
        setContentView(ComposeView(context).apply {
            setContent {
                // The warning page is shown once the user declines the agreement.
                var declined by remember { mutableStateOf(false) }

                if (declined) {
                    // On the warning page, tapping the highlighted guideline text clears the flag
                    // and returns to the agreement. The answer given there goes to the callback.
                    showPolicyWarning(
                        title = { declined = false },
                        onExit = { agreed -> callback(this@PrivacyDialog, agreed) },
                    )
                } else {
                    // A refusal here never reaches callback; it only flips declined, which
                    // recomposes into the warning page. So callback gets true after one agree tap,
                    // but it gets false only after the user refuses on both pages.
                    showAgreement { agreed ->
                        if (agreed) callback(this@PrivacyDialog, agreed) else declined = true
                    }
                }
            }
        })
    }

    /**
     * Shows the agreement text above two buttons: 同意 calls onConfirm(true) and 不同意 calls
     * onConfirm(false). Nothing else is decided here.
     */
    @Composable
    fun showAgreement(
        onConfirm: (Boolean) -> Unit
    ) {
        val theme = LocalAppTheme.current

        val agreement = buildAnnotatedString{
            append(
                "亲爱的用户,感谢您信任并使用乐享通！\n\r 我们按照相关法律法规要求制定了《用户协议》和《隐私政策》,请您在点击同意前仔细阅读并充分理解相关条款尤其是以颜色或加粗进行标识的重要条款。为了给您提供更优质的服务，我们将在您同意本协议之后完成APP初始化工作，会收集您的网络信息、IP地址、设备信息（Android ID/OAID）、安装列表，用于APP推广、数据统计、崩溃排查以及安全风控，提高APP稳定性，会使用您的位置信息(GPS、Wifi,基站信息)用于实现位置相关服务（地图定位、附近服务推荐）。第三方 SDK (友盟，腾讯地图,极光推送)在应用静默运行或后台运行时，可能会继续收集设备信息（如设备标识符、网络信息、位置信息等）用于实现统计分析、错误日志收集及提升服务质量。接入的第三方 SDK（极光推送 SDK），用于实现消息推送功能。该SDK在应用运行期间可能会收集设备信息（IMEI、IMSI、设备 MAC 地址、基站信息等），目的是保证推送服务的准确性和稳定性。\n" +
                    "在您未授权同意隐私政策前，我们不会调用该 SDK;\n" +
                    "为了定位辅助服务，我们会在您明确同意的情况下通过系统 API 获取 Wi-Fi 扫描列表，收集您的设备 Wi-Fi 扫描信息，包括附近 Wi-Fi 的 SSID、BSSID 和信号强度等，我们仅收集设备周边 Wi-Fi 信息，不收集 Wi-Fi 密码或网络内用户数据。\n" +
                    "为向您提供消息推送服务并提升消息到达率，我们在应用中集成了极光推送 SDK。\t该 SDK 在运行过程中可能会收集以下信息：设备信息：包括设备型号、系统版本、Android ID、IMEI（如系统允许）、OAID 等，用于生成推送标识；网络信息：包括 IP 地址、运营商信息、Wi-Fi 信息（如 SSID、BSSID、信号强度）用于网络连接判断和推送效果统计；应用信息：包括应用包名、版本号，用于推送服务及统计。\n" +
                    "极光推送会对上述信息进行加密传输和存储，仅用于提供推送服务和统计分析，不会用于其他目的。敏感权限均不会默认开启，只有经过您的授权，我们才会在必要的时候调用，不会在功能或服务不需要时通过您的授权收集您的信息。我们会严格遵循隐私政策、收集使用您的信息，不会因为您同意了隐私政策而进行强制捆绑式信息收集。\n" +
                    "方便于您理解《隐私政策》,特向您说明如下:\n" +
                    "\r1、为向您提供相关基本业务功能，我们会处理您必要的个人信息：\n" +
                    "\r2、为了向您提供更契合您需求的页面展示、产品及/或服务（比如展示所在位置附近的门店等），您需要授权我们获取您的位置权限，您有权拒绝或撤回授权：\n" +
                    "\r3、我们会采取业界先进的安全措施保护您的信息安全；\n" +
                    "\r4、未经您的同意，我们不会从第三方获取、共享或向其提供您的信息；\n" +
                    "\r5、您可以查询、更正、删除您的个人信息或注销您的账号。 如您对以上协议有任何疑问，您可以通过以上协议中纰漏的联系方式与我们取得联系。如您同意以上协议内容，请点击'同意'并开始\n" +
                    "使用我们的产品和服务！\n"
            )
            // Colors both title markers red at 12sp. This is called after append, so the marker
            // text is already in the builder.
            addStyles(
                SpanStyle(color = Color(0xFFFF2423), fontSize = 12.sp),
                "《用户协议》", "《隐私政策》"
            )
            // Tags each title marker with its name without the brackets.
            addTag("用户协议", "《用户协议》")
            addTag("隐私政策", "《隐私政策》")
        }

        // Scrolls vertically because the agreement text is long. Padding is 15dp left and right,
        // with none at top and bottom.
        ComposableLayouts.Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(15.dp, 0.dp),
            content = {
                Text(
                    text = agreement,
                    modifier = Modifier.background(theme.windowColor)
                )
                showHeader("同意", DpSize(300.dp, 44.dp)) { onConfirm(true) }
                showHeader("不同意", DpSize(300.dp, 44.dp)) { onConfirm(false) }
            },
        )
    }

    /**
     * Draws the warning page. title runs when the guideline phrase is tapped, and onExit gets the
     * button answer: true for 同意, false for 不同意.
     */
    @Composable
    fun showPolicyWarning(
        title: () -> Unit,
        onExit: (Boolean) -> Unit
    ) {
        val theme = LocalAppTheme.current
        // The app name is read from resources during composition, so the sentence follows the
        // app_name string.
        val notice = "如果您不同意个人信息保护指引，很遗憾，您将无法使用${stringResource(R.string.app_name)}APP。"

        val warning = buildAnnotatedString {
            append(notice)
            // Colors only the guideline phrase blue, which marks the text the click handler
            // responds to.
            addStyles(
                SpanStyle(color = Color(0xFF3E9DFF)),
                "个人信息保护指引"
            )
            addTag("", "个人信息保护指引")
        }

        // There is no scrolling here because the notice is one sentence. The ClickableText handler
        // calls title only when getStringAnnotations finds an annotation at the tapped offset, so
        // a tap where no annotation lies does nothing.
        ComposableLayouts.Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp, 0.dp),
            content = {
                ClickableText(
                    text = warning,
                    modifier = Modifier.background(theme.windowColor)
                ) { offset ->
                    if (warning.getStringAnnotations(offset, offset).isNotEmpty()) title()
                }
                showHeader("同意", DpSize(300.dp, 44.dp)) { onExit(true) }
                showHeader("不同意", DpSize(300.dp, 44.dp)) { onExit(false) }
            },
        )
    }

    /**
     * A shared button used by both pages. Its size comes from the caller, and every call here
     * passes 300 by 44 dp.
     */
    @JvmName("showHeader")
    @Composable
    fun showHeader(
        text: String,
        size: DpSize,
        click: () -> Unit,
    ) {
        // Draws a red diagonal gradient on a 6dp rounded shape. clickable comes after background,
        // so the whole sized box takes the tap.
        Box(
            modifier = Modifier
                .size(size.width, size.height)
                .background(
                    Brush.linearGradient(
                        listOf(Color(0xFFFF4A47), Color(0xFFFF2423))
                    ),
                    RoundedCornerShape(6.dp)
                ).clickable { click() },
        ) {
            // Centers the label in the box, in white bold so it reads over the red.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
    }

}
