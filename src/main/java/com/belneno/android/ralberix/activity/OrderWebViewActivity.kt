/*
 * Hosts a web-based Compose screen and provides composable parts for it: a WebView, a bottom-sheet
 * dialog, a dismissible banner card and a gradient button. initContent enables whole-document
 * drawing for WebViews and reads orderId, title, evaluateUrl and shopName from the intent. It then
 * seeds the lazily created ScanOrderViewModel with the shop name and sets OrderWebViewContent as
 * the content. keyHandler is shared by two methods: onKeyDown offers it each key event first, and
 * onDestroy destroys and clears it.
 */
package com.belneno.android.ralberix.activity

import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belneno.android.ralberix.viewmodel.ScanOrderViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import kotlin.jvm.internal.Ref
import app.util.AppLog
import util.appClickable
import com.just.agentweb.AgentWeb as WebViewController

class OrderWebViewActivity : BaseEventActivity() {

    // Receives back-key events first and is released in onDestroy
    @JvmField var keyHandler: WebViewController? = null

    var pageUri: Uri? = null

    /** The saved capture handed back as the "uri" result (DispatchAction 11). */
    val imageUri: Uri? get() = pageUri

    /**
     * Reading value builds the ScanOrderViewModel with a direct constructor call on first access.
     * initContent forces this before setContent runs.
     */
    val shopViewModelHolder = lazy { ScanOrderViewModel() }

    private val detailViewModel: SignUpViewModel by viewModels()

    @Composable
    fun WebViewContent(
        title: String?,
        url: String,
        onShowOrderList: () -> Unit,
        onIntoDetailPage: () -> Unit
    ) {
        // remember keeps this holder across recompositions, and the factory below stores the
        // created WebView in it.
        val webViewState = remember {
            mutableStateOf<WebView?>(null)
        }
        rememberScrollState()
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The factory runs only when AndroidView first enters composition, so loadUrl fires
            // once. A different url passed in a later recomposition does not reload the page,
            // because no update block is given.
            AndroidView(factory = { context ->
                val webView = WebView(context)
                webViewState.value = webView
                webView.loadUrl(url)

                return@AndroidView webView
            }, modifier = Modifier
                .fillMaxSize())
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showDetectDialog(
        show: Boolean,
        orderId: String,
        detectViewModel: ScanOrderViewModel,
        coilRequest: (() -> Unit)?,
        onDismiss: () -> Unit
    ) {
        // The sheet state is created before the show check, so it is remembered across show
        // toggles. skipPartiallyExpanded = true opens the sheet straight to full height.
        val bottomSheetState: SheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        if (show) {
            // Transparent colours and an empty drag handle leave the sheet with no background or
            // handle of its own. Everything visible comes from DetectDialogContent.
            ModalBottomSheet(
                onDismissRequest = remember { { onDismiss() } },
                sheetState = bottomSheetState,
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                dragHandle = { }
            ) {
                DetectDialogContent(detectViewModel, this@OrderWebViewActivity, onDismiss)
            }
        }
    }


    @Composable
    fun ShowBannerCard(
        modifier: Modifier,
        content: String?,
        onClose: () -> Unit
    ) {
        Column(
            modifier = modifier,
            Arrangement.Top,
            Alignment.Start
        ) {
            // Modifier order matters here. The 12dp side padding sits outside the gradient
            // background, and the 11dp/10dp padding sits inside it around the text and icon.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(android.graphics.Color.parseColor("#FF4A47")),
                                Color(
                                    android.graphics.Color.parseColor("#FF2423")
                                )
                            )
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 11.dp, vertical = 10.dp)
            ) {
                // A null content shows as an empty string. weight(1f) gives the text all remaining
                // width, which keeps the close button at the row's end.
                Text(
                    text = content.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = Color.White
                )
                IconButton(onClick = onClose) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            // Leaves 50dp of empty space under the card.
            Spacer(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
            )
        }
    }

    @Composable
    fun GradientButton(modifier: Modifier, onClick: () -> Unit) {
        // The padding comes before the height, background and appClickable. So the 46dp pill, its
        // gradient and its click area all sit inside the 13dp side margins and the 78dp bottom
        // margin.
        Row(
            modifier = modifier
                .padding(start = 13.dp, top = 0.dp, end = 13.dp, bottom = 78.dp)
                .fillMaxWidth()
                .height(46.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(android.graphics.Color.parseColor("#FF4A47")),
                            Color(
                                android.graphics.Color.parseColor("#FF2423")
                            )
                        )
                    ),
                    shape = RoundedCornerShape(22.dp)
                )
                .appClickable { onClick() },
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "取消",
                color = Color(0xffffffff)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the handler is destroyed.
        keyHandler?.run {
            destroy()
        }
        // Clearing the reference makes any later onKeyDown skip the destroyed handler.
        keyHandler = null
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        // With keyHandler null the expression is null, and null == true is false, so the key goes
        // to super.onKeyDown. With a handler, true means the key was consumed, while false also
        // falls through.
        if (keyHandler?.run { handleKeyEvent(i, keyEvent) } == true) {
            return true
        }
        return super.onKeyDown(i, keyEvent)
    }

    override fun initContent() {
        // This has to run before any WebView is created in the process, which is why it is the
        // first step.
        WebView.enableSlowWholeDocumentDraw()

        // A missing "orderId" extra yields 0.
        val orderId = intent.getLongExtra("orderId", 0)
        val origin = intent.getStringExtra("title")
        // Wrapping evaluateUrl in an ObjectRef passes OrderWebViewContent a mutable box rather
        // than the string itself.
        val evaluateUrl = Ref.ObjectRef<String?>()
        evaluateUrl.element = intent.getStringExtra("evaluateUrl")
        val shopName = intent.getStringExtra("shopName")
        // This creates the lazy view model if needed and sets its input before any content is
        // composed. A null shopName is stored as null.
        shopViewModelHolder.value.input = shopName
        // A missing evaluateUrl is concatenated as the text "null" in this log line.
        AppLog.w("----url is " + evaluateUrl.element)

        setContent {
            OrderWebViewContent(
                orderId, this@OrderWebViewActivity, origin, evaluateUrl
            ).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
