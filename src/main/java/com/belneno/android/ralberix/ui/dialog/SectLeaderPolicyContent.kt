/*
 * Renders a fixed-height panel for a user who is already a partner: a background image, a title, a
 * heading, a block of policy HTML shown through HtmlWebView, and a full-width button that runs
 * onConfirm. The HTML comes from a MutableState<String> that the caller owns. Because its value is
 * read during composition, any later write to that state recomposes the panel and rebuilds the
 * page. buildHtmlDocument wraps the raw fragment in a complete page with reset spacing and layout
 * rules before HtmlWebView receives it.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import cards.AssetsImage
import cards.SpacerSize
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.HtmlWebView

/**
 * htmlContent is held as the state object rather than a string, so text written into it after
 * construction still reaches the panel.
 */
class SectLeaderPolicyContent(
    private val onConfirm: () -> Unit,
    private val htmlContent: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // The 334dp height fixes the panel size no matter how much policy text arrives, and the
        // matchParentSize Column below is exactly this tall.
        Box(
            modifier = Modifier.height(334.dp)
        ) {
            // fillMaxSize gives the image the whole 334dp box, while ContentScale.None draws the
            // bitmap at its own size without scaling it to that area.
            AssetsImage(
                R.mipmap.bg_sect_leader_policy,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None
            )
            // Offset is applied after layout, so the Column keeps the Box's 334dp height but is
            // placed 90dp lower. Anything in its last 90dp is therefore drawn below the Box's
            // bottom edge.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = 90.dp)
                    .padding(horizontal = 17.dp)
            ) {
                Text(
                    text = "您已是合伙人",
                    fontSize = 24.sp,
                    color = Color("#090909".toColorInt()),
                    fontWeight = FontWeight.Companion.Bold,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                SpacerSize(12f)
                Text(
                    text = "合伙人福利政策：",
                    fontSize = 16.sp,
                    color = Color("#1A1A1A".toColorInt()),
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth(),
                )
                SpacerSize(7f)
                // The fragment is wrapped again on every recomposition. The wrapper adds a
                // viewport meta tag, zeroes margins and padding, caps images at the container
                // width, makes the body background transparent, and hides the body on
                // DOMContentLoaded until document.fonts.ready settles, whether it succeeds or
                // fails. An empty state still produces a complete page with an empty body.
                HtmlWebView(
                    htmlString = buildHtmlDocument(htmlContent.value),
                )
                SpacerSize(30f)
                // Tapping runs onConfirm. linearGradient with default start and end offsets runs
                // corner to corner, from top-left to bottom-right, unlike the horizontal gradient
                // in the confirm dialog. Although background precedes fillMaxWidth, it still spans
                // the full width, because fillMaxWidth sets the element's final size.
                TextButton(
                    onClick = { onConfirm() },
                    modifier = Modifier
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color("#FF5E48".toColorInt()),
                                    Color("#FF2E2A".toColorInt())
                                )
                            ),
                            shape = RoundedCornerShape(22.5.dp)
                        )
                        .fillMaxWidth(),
                ) {
                    // The explicit white colour and bold weight override TextButton's default
                    // content colour, so the label stays readable on the red gradient.
                    Text(
                        "去查看",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                SpacerSize(30f)
            }
        }
    }
}

// 将政策片段包装为完整的 HTML 文档，统一字体、行高和图片宽度
private fun buildHtmlDocument(htmlSnippet: String): String =
    ("\n        <!DOCTYPE html>\n        <html>\n        <head>\n            <meta charset=\"UTF-8\">\n            <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n            <style>\n                /* \u91cd\u7f6e\u6837\u5f0f\uff0c\u9632\u6b62\u5e03\u5c40\u5f02\u5e38 */\n                * {\n                    margin: 0;\n                    padding: 0;\n                    box-sizing: border-box;\n                    font-family: -apple-system, BlinkMacSystemFont, \"Segoe UI\", Roboto, sans-serif;\n                    line-height: 1.6; /* \u786e\u4fdd\u8db3\u591f\u7684\u884c\u9ad8 */\n                    word-wrap: break-word;\n                    overflow-wrap: break-word;\n                }\n                \n                body {\n                    width: 100%;\n                    min-height: 100%;\n                    background-color: transparent; /* \u900f\u660e\u80cc\u666f\uff0c\u4e0e Compose \u4e00\u81f4 */\n                    -webkit-text-size-adjust: 100%; /* \u9632\u6b62 iOS \u5b57\u4f53\u8c03\u6574 */\n                }\n                \n                /* \u9632\u6b62\u8868\u683c\u548c\u4ee3\u7801\u5757\u6ea2\u51fa */\n                table {\n                    width: 100%;\n                    table-layout: fixed;\n                }\n                \n                pre, code {\n                    white-space: pre-wrap;\n                    word-break: break-all;\n                }\n                \n                /* \u9632\u6b62\u6587\u5b57\u91cd\u53e0\u7684\u5173\u952e\u6837\u5f0f */\n                p, h1, h2, h3, h4, h5, h6 {\n                    margin-bottom: 0.8em;\n                }\n                \n                /* \u56fe\u7247\u81ea\u9002\u5e94\u5bbd\u5ea6 */\n                img {\n                    max-width: 100%;\n                    height: auto;\n                }\n                ul, ol {\n                    padding-left: 30px; \n                    margin: 10px 0;\n                }\n                li {\n                    list-style-type: disc; \n                }\n            </style>\n            <!-- \u53ef\u9009\uff1a\u6dfb\u52a0\u5b57\u4f53\u52a0\u8f7d\u68c0\u6d4b -->\n            <script>\n                // \u7b49\u5f85\u5b57\u4f53\u52a0\u8f7d\u5b8c\u6210\u540e\u518d\u663e\u793a\u5185\u5bb9\n                document.addEventListener('DOMContentLoaded', function() {\n                    document.body.style.visibility = 'hidden';\n                    \n                    // \u5b57\u4f53\u52a0\u8f7d\u5b8c\u6210\u540e\u663e\u793a\u5185\u5bb9\n                    document.fonts.ready.then(function() {\n                        document.body.style.visibility = 'visible';\n                    }).catch(function() {\n                        // \u5b57\u4f53\u52a0\u8f7d\u5931\u8d25\u65f6\u4e5f\u663e\u793a\u5185\u5bb9\n                        document.body.style.visibility = 'visible';\n                    });\n                });\n            </script>\n        </head>\n        <body>\n            "
            + htmlSnippet + "\n        </body>\n        </html>\n    ").trimIndent()
