/*
 * Renders rule text as HTML inside an Android WebView embedded in Compose. RuleTextSection
 * collects the reward state from InviteRewardViewModel, picks one rule's text by a type string,
 * wraps that text in a full HTML page with layout-reset styles, and hands the page to HtmlWebView.
 * HtmlWebView keeps a single WebView per composition slot and reloads it whenever the page string
 * changes.
 */
package com.belneno.android.ralberix.activity

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel

object HtmlComponents {

    /**
     * Compose WebView 包装组件
     */
    @Composable
    fun HtmlWebView(
        htmlContent: String,
        modifier: Modifier = Modifier,
        textZoom: Int = 100
    ) {
        val context = LocalContext.current
        // Remembered without keys, so the WebView and its settings are built once per composition
        // slot. A later textZoom value has no effect, because settings.textZoom is only set here.
        val webView = remember {
            WebView(context).apply {
                // 使用硬件层渲染
                setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null)

                // 隐藏滚动条
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                settings.textZoom = textZoom

                // 透明背景
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }
        }

        // Keyed on htmlContent, so the page loads on first composition and again when the string
        // changes, not on every recomposition. With a null base URL, relative links and images in
        // the rule text have no base to resolve against.
        LaunchedEffect(htmlContent) {
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
        }

        // The factory returns the remembered instance instead of creating one, so the view loaded
        // by the effect above is the one shown. Its height follows the content while its width
        // fills the parent.
        AndroidView(
            factory = { webView },
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }

    /**
     * 规则文本组件
     */
    @Composable
    fun RuleTextSection(type: String, viewModel: InviteRewardViewModel) {
        // Collecting as state makes the section recompose, and pick its text again, each time
        // rewardState emits.
        val rewardState = viewModel.rewardState.collectAsState()

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Maps the type to one rule's text. For example, "promotion" reads promotionRule, and
            // if that rule is null the result is null. Any other type string yields an empty
            // string instead.
            val html: String? = when (type) {
                "score" -> rewardState.value.scoreRule?.ruleText
                "promotion" -> rewardState.value.promotionRule?.ruleText
                "sect_leader" -> rewardState.value.sectLeaderRule?.ruleText
                "withdrawal_rank" -> rewardState.value.withdrawalRankRule?.ruleText
                else -> ""
            }

            println("html->$html")

            // Null text renders nothing, but the empty string from an unknown type still builds
            // the full page with an empty body. The text goes into the body unescaped, so it is
            // parsed as markup. The page script hides the body until document.fonts.ready settles,
            // whether it resolves or fails.
            html?.let {
                HtmlWebView(
                    htmlContent = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                /* 重置样式，防止布局异常 */
                * {
                    margin: 0;
                    padding: 0;
                    box-sizing: border-box;
                    font-family: -apple-system, BlinkMacSystemFont, "Segoe UI", Roboto, sans-serif;
                    line-height: 1.6; /* 确保足够的行高 */
                    word-wrap: break-word;
                    overflow-wrap: break-word;
                }
                
                body {
                    width: 100%;
                    min-height: 100%;
                    background-color: transparent; /* 透明背景，与 Compose 一致 */
                    -webkit-text-size-adjust: 100%; /* 防止 iOS 字体调整 */
                }
                
                /* 防止表格和代码块溢出 */
                table {
                    width: 100%;
                    table-layout: fixed;
                }
                
                pre, code {
                    white-space: pre-wrap;
                    word-break: break-all;
                }
                
                /* 防止文字重叠的关键样式 */
                p, h1, h2, h3, h4, h5, h6 {
                    margin-bottom: 0.8em;
                }
                
                /* 图片自适应宽度 */
                img {
                    max-width: 100%;
                    height: auto;
                }
                ul, ol {
                    padding-left: 30px; 
                    margin: 10px 0;
                }
                li {
                    list-style-type: disc; 
                }
            </style>
            <!-- 可选：添加字体加载检测 -->
            <script>
                // 等待字体加载完成后再显示内容
                document.addEventListener('DOMContentLoaded', function() {
                    document.body.style.visibility = 'hidden';
                    
                    // 字体加载完成后显示内容
                    document.fonts.ready.then(function() {
                        document.body.style.visibility = 'visible';
                    }).catch(function() {
                        // 字体加载失败时也显示内容
                        document.body.style.visibility = 'visible';
                    });
                });
            </script>
        </head>
        <body>
            $it
        </body>
        </html>
    """.trimIndent(),
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                )
            }
        }
    }
}
