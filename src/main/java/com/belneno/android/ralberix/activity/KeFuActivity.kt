/*
 * Builds a Compose customer-service chat screen whose messages, loading flag and actions all go
 * through a shared ChatViewModel. ChatScreen collects the view model's uiState and isLoading flows
 * and picks one of three renderers for each message. It gives the input bar callbacks that send
 * text, load categories and scroll the list. Taps on categories, suggested problems, the refresh
 * label and route links call back into the view model or into openRoute, and the list only ever
 * shows what uiState holds. initContent installs the screen, then starts the session and requests
 * history and categories.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color as AndroidColor
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.ConsumerServiceConfig
import com.belneno.android.ralberix.entity.Message
import com.belneno.android.ralberix.entity.Question
import com.belneno.android.ralberix.viewmodel.ChatViewModel
import prefs.PrefsHolder
import util.RemoteImage
import com.belneno.android.ralberix.common.noRippleClickable
import util.toImageUrl
import widget.DividerLine
import widget.HorizontalSpacer
import widget.RowLayout
import widget.VerticalSpacer

/**
 * 客服聊天页面：消息列表 + 预设问题 + 文本输入。
 */
class KeFuActivity : BaseEventActivity() {

    /**
     * Compose 版本的聊天 ViewModel。
     */
    val viewModel: ChatViewModel by viewModels()

    /**
     * 从本地缓存读取客服配置，解析失败时返回 null。
     */
    private val consumerServiceConfig: ConsumerServiceConfig?
        get() = try {
            // The getter reads and parses the "consumerService" preference again on every access.
            // The renderers wrap it in remember, so each composed row parses it only once instead
            // of on every recomposition.
            JSON.parseObject(
                PrefsHolder.prefs?.getString("consumerService", ""),
                ConsumerServiceConfig::class.java
            )
        } catch (ex: Exception) {
            // Any exception thrown while parsing, such as one from malformed stored JSON, is
            // printed and turned into null. Callers then get no config and the avatar URL becomes
            // null, and the exception does not propagate out of the getter.
            ex.printStackTrace()
            null
        }

    /**
     * @职责: 绘制单条消息行（头像 + 昵称 + 时间 + 文本 + 分类）
     * @参数: message 当前消息
     */
    @Composable
    fun renderMessageRow(message: Message, onClick: () -> Unit = {}) {
        // remember has no keys, so the first config read is kept for as long as this row stays in
        // composition. A preference change made while the row is shown is not picked up.
        val consumerService by remember { mutableStateOf(consumerServiceConfig) }
        Column {
            VerticalSpacer(8.dp)
            Row {
                // The avatar URL is the config's avatar passed through toImageUrl. When there is
                // no config or no avatar, the first argument is null. A local drawable painter is
                // always supplied as the fourth argument.
                RemoteImage(
                    consumerService?.avatar?.let { toImageUrl(it) },
                    "Rounded Image",
                    Modifier.size(40.dp).clip(CircleShape),
                    painterResource(2131689558),
                    ContentScale.Crop
                )
                HorizontalSpacer(8.dp)
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Bottom alignment lines the smaller 10sp time up along the bottom edge of the
                    // 12sp sender name.
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            message.sender,
                            modifier = Modifier.padding(end = 4.dp),
                            color = Color(AndroidColor.parseColor("#333333")),
                            fontSize = 12.sp
                        )
                        Text(message.time, color = Color.Gray, fontSize = 10.sp)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Corner radii run top-start, top-end, bottom-end, bottom-start. The sharp 2dp
                    // corner therefore sits at the top-start, next to the avatar.
                    Box(
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(2.dp, 8.dp, 8.dp, 8.dp))
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                    ) {
                        Text(message.content, color = Color.Black, fontSize = 14.sp)
                    }
                    // The 13dp gap is added only when a category row follows, so rows without
                    // categories do not end with empty space.
                    if (message.categories.isNotEmpty()) {
                        VerticalSpacer(13.dp)
                    }
                }
            }
            // 分类横向列表，与气泡左侧对齐（头像 40dp + 间距 8dp）
            LazyRow(modifier = Modifier.padding(start = 48.dp)) {
                // Each category is a tappable label. selectCategory is called first and the
                // caller's onClick only runs after it, so any caller callback comes after the view
                // model has been told about the choice.
                items(message.categories) { category ->
                    Text(
                        text = category.title ?: "",
                        modifier = Modifier
                            .noRippleClickable {
                                viewModel.selectCategory(category)
                                onClick()
                            }
                            .padding(end = 8.dp),
                        color = Color(AndroidColor.parseColor("#333333")),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    /**
     * @职责: 绘制单个问题（编号 + 内容），点击触发回调
     */
    @Composable
    fun renderQuestion(
        question: Question,
        onClick: () -> Unit
    ) {
        // The whole row takes the tap, not just the text. Because the padding comes after
        // noRippleClickable in the chain, the 4dp margins above and below respond to taps too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onClick() }
                .padding(vertical = 4.dp)
        ) {
            // The label joins id and content with a dot. For example, id "2" and content "How to
            // pay" give "2.How to pay".
            Text(
                "${question.id}.${question.content}",
                style = LocalTextStyle.current.copy(
                    color = Color(AndroidColor.parseColor("#333333")),
                    fontSize = 13.sp
                )
            )
        }
    }

    /**
     * @职责: 绘制带关联问题列表的客服消息
     */
    @Composable
    fun renderMessageWithProblems(message: Message) {
        val consumerService by remember { mutableStateOf(consumerServiceConfig) }
        Row {
            RemoteImage(
                consumerService?.avatar?.let { toImageUrl(it) },
                "Rounded Image",
                Modifier.size(40.dp).clip(CircleShape),
                painterResource(2131689558),
                ContentScale.Crop
            )
            HorizontalSpacer(8.dp)
            // The extra 74dp end padding stops the problem card from stretching to the right edge
            // of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(end = 74.dp)
            ) {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        message.sender,
                        modifier = Modifier.padding(end = 4.dp),
                        color = Color(AndroidColor.parseColor("#333333")),
                        fontSize = 12.sp
                    )
                    Text(message.time, color = Color.Gray, fontSize = 10.sp)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(2.dp, 8.dp, 8.dp, 8.dp))
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                ) {
                    // The title and the refresh label share one Box. The title is placed at the
                    // start and the label is pinned to the end, so both sit on the same line
                    // inside the card.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                        Text(
                            message.content,
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Tapping the refresh label passes this exact message to refreshProblems.
                        // Nothing here changes the list locally, so the card only changes when
                        // uiState does.
                        RowLayout(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .noRippleClickable { viewModel.refreshProblems(message) }
                        ) {
                            Text("换一换", color = Color.Gray, fontSize = 12.sp)
                        }
                    }
                    // The 10dp gap under the title appears only when there is at least one problem
                    // to list.
                    if (message.problems.isNotEmpty()) {
                        VerticalSpacer(10.dp)
                    }
                    // Problems are numbered from 1 by their position, not by any id they carry.
                    // Index 0 becomes "1." and index 1 becomes "2.", and a problem without a title
                    // shows as the bare number, such as "3.".
                    message.problems.forEachIndexed { index, problem ->
                        val quest = Question((index + 1).toString(), problem.title ?: "")
                        renderQuestion(quest) {
                            // The tap sends the original problem object to the view model, not the
                            // numbered Question built for display.
                            viewModel.askProblem(problem)
                        }
                        VerticalSpacer(12.dp)
                        // Dividers go only between entries. With three problems, dividers follow
                        // the first and second, and the last one ends with just the 12dp spacer.
                        if (index < message.problems.size - 1) {
                            DividerLine(Modifier.height(1.dp), Color(0xFFF5F5F5))
                            VerticalSpacer(12.dp)
                        }
                    }
                }
            }
        }
    }

    /**
     * @职责: 绘制普通聊天气泡，客服消息居左带头像，用户消息居右；
     *        带路线信息的消息以下划线链接样式展示，点击后打开路线
     */
    @Composable
    fun renderMessageBubble(message: Message) {
        // Agent messages align to the start beside the avatar, and user messages align to the end.
        val messageAlignment =
            if (message.isCustomerService) Alignment.Start else Alignment.End
        val alignShape =
            if (message.isCustomerService) {
                // Agent bubbles put the sharp 2dp corner at top-start, toward the avatar. User
                // bubbles put it at top-end, toward the right edge.
                RoundedCornerShape(2.dp, 8.dp, 8.dp, 8.dp)
            } else {
                RoundedCornerShape(8.dp, 2.dp, 8.dp, 8.dp)
            }
        val messageContent = buildAnnotatedString {
            append(
                if (message.content.contains("{{&jb:baidu}}")) {
                    message.content.replace(
                        "{{&jb:baidu}}",
                        message.routeMap?.baidu?.title ?: ""
                    )
                } else {
                    message.content
                }
            )
            val routeMap = message.routeMap
            // When a route exists, the whole text is tagged with a "route" annotation holding
            // routeMap.toString(), from offset 0 to its final length after replacement. The text
            // is also drawn blue and underlined, so a tap anywhere on it finds the annotation.
            if (routeMap != null) {
                addStringAnnotation("route", routeMap.toString(), 0, length)
                addStyle(
                    SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline),
                    0,
                    length
                )
            }
        }
        val consumerService by remember { mutableStateOf(consumerServiceConfig) }
        Row {
            // Only agent messages show the avatar and sender name. User messages show just the
            // time above the bubble.
            if (message.isCustomerService) {
                RemoteImage(
                    consumerService?.avatar?.let { toImageUrl(it) },
                    "Rounded Image",
                    Modifier.size(40.dp).clip(CircleShape),
                    painterResource(2131689558),
                    ContentScale.Crop
                )
                HorizontalSpacer(8.dp)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalAlignment = messageAlignment
            ) {
                Row(verticalAlignment = Alignment.Bottom) {
                    if (message.isCustomerService) {
                        Text(
                            message.sender,
                            modifier = Modifier.padding(end = 4.dp),
                            color = Color(AndroidColor.parseColor("#333333")),
                            fontSize = 12.sp
                        )
                    }
                    Text(message.time, color = Color.Gray, fontSize = 10.sp)
                }
                Box(
                    modifier = Modifier
                        .background(Color.White, alignShape)
                        .padding(12.dp)
                ) {
                    // The tapped character offset is looked up among the "route" annotations. Text
                    // without a route has none, so tapping it does nothing; otherwise the first
                    // match's string goes to openRoute.
                    ClickableText(
                        text = messageContent,
                        style = LocalTextStyle.current,
                        onClick = { offset ->
                            messageContent.getStringAnnotations("route", offset, offset)
                                .firstOrNull()
                                ?.let { openRoute(it.item) }
                        }
                    )
                }
            }
        }
    }

    /**
     * @职责: 整体页面：消息列表 + 底部输入栏，新消息到达时滚动到底部
     */
    @Composable
    fun ChatScreen() {
        val uiState by viewModel.uiState.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        var userInput by remember { mutableStateOf("") }
        val listState = rememberLazyListState()
        // This counter is bumped on each accepted send. Its only job is to change the key of the
        // second scroll effect so that effect runs again after every send.
        var scrollTrigger by remember { mutableIntStateOf(0) }
        // Keyed on the message count, this reruns whenever the count changes and scrolls to the
        // last message; with 5 messages it scrolls to index 4. The loading spinner item comes
        // after the messages, so it is never the scroll target.
        LaunchedEffect(uiState.messages.size) {
            if (uiState.messages.isNotEmpty()) {
                listState.animateScrollToItem(uiState.messages.size - 1)
            }
        }
        Scaffold(
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .height(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("客服", fontSize = 17.sp)
                }
            },
            bottomBar = {
                renderInputBar(
                    userInput = userInput,
                    onInputChange = { userInput = it },
                    onSend = {
                        if (userInput.isNotBlank()) {
                            // Blank or whitespace-only input is ignored. Otherwise the text goes
                            // to the view model, then the field is cleared, then the scroll
                            // counter is bumped, all within one click.
                            viewModel.sendMessage(userInput)
                            userInput = ""
                            scrollTrigger++
                        }
                    },
                    onCategory = { viewModel.loadCategories() }
                )
            }
        ) { paddingValues ->
            LaunchedEffect(scrollTrigger) {
                if (uiState.messages.isNotEmpty()) {
                    listState.animateScrollToItem(uiState.messages.size - 1)
                }
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 12.dp),
                state = listState
            ) {
                // The renderer is chosen by content. A non-empty problems list wins, then
                // non-empty categories, and everything else becomes a plain bubble. A message that
                // carries both problems and categories therefore shows only the problems card.
                items(uiState.messages) { message ->
                    when {
                        message.problems.isNotEmpty() -> renderMessageWithProblems(message)
                        message.categories.isNotEmpty() -> renderMessageRow(message)
                        else -> renderMessageBubble(message)
                    }
                }
                // While isLoading is true, one extra spinner item is appended after all the
                // messages.
                if (isLoading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }

    /**
     * @职责: 输入栏，包含分类/输入框和发送按钮
     * @参数:
     *  - userInput 输入内容
     *  - onInputChange 输入回调
     *  - onSend 发送回调
     *  - onCategory 分类回调
     */
    @Composable
    fun renderInputBar(
        userInput: String,
        onInputChange: (String) -> Unit,
        onSend: () -> Unit,
        onCategory: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // The category button first clears focus from the currently focused view, if there is
            // one, and then calls onCategory. RoundedCornerShape(25) is a percentage of the
            // button's size, not a dp value.
            OutlinedButton(
                onClick = {
                    currentFocus?.clearFocus()
                    onCategory()
                },
                modifier = Modifier.padding(start = 13.dp, top = 8.dp),
                shape = RoundedCornerShape(25),
                border = BorderStroke(0.5.dp, SolidColor(Color(AndroidColor.parseColor("#EBEBEB"))))
            ) {
                Text("分类", color = Color(AndroidColor.parseColor("#333333")), fontSize = 12.sp)
            }
            VerticalSpacer(4.dp)
            Row(
                modifier = Modifier.wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the field all the width left after the send button and the
                // trailing spacer. The field stays on one line and draws a red cursor.
                BasicTextField(
                    value = userInput,
                    onValueChange = onInputChange,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                    textStyle = LocalTextStyle.current.copy(fontSize = 13.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(Color.Red),
                    decorationBox = { innerTextField ->
                        Box {
                            // The hint shows only while the input is empty. It is drawn in the
                            // same Box before innerTextField, so the real field sits on top of it.
                            if (userInput.isEmpty()) {
                                Text("输入您的问题..", color = Color.Gray, fontSize = 13.sp)
                            }
                            innerTextField()
                        }
                    }
                )
                // 渐变发送按钮
                Box(
                    modifier = Modifier
                        .noRippleClickable { onSend() }
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(AndroidColor.parseColor("#FF4A47")),
                                    Color(AndroidColor.parseColor("#FF2423"))
                                )
                            ),
                            RoundedCornerShape(15.5.dp)
                        )
                        .height(30.dp)
                        .padding(horizontal = 23.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // noRippleClickable comes before background, height and padding in the
                    // modifier chain. The whole 30dp-high gradient pill, including its 23dp side
                    // padding, therefore takes taps.
                    Text(
                        "发送",
                        style = LocalTextStyle.current.copy(color = Color.White, fontSize = 12.sp)
                    )
                }
                HorizontalSpacer(12.dp)
            }
            VerticalSpacer(10.dp)
        }
    }

    /**
     * @职责: 设置 Compose 画面，并启动会话、加载历史记录与分类
     */
    /** The screen content under the name the shared screen dispatcher (ScreenContent kind 13) calls. */
    @Composable
    fun ScreenContent() {
        // ScreenContent only forwards to ChatScreen, so both entry points draw the same screen
        // against the same activity-scoped view model.
        ChatScreen()
    }

    /**
     * The content is set first, then the session is started and history and categories are
     * requested. The empty lambda given to loadConsultHistory means nothing extra runs here when
     * it completes, and the screen only shows what later appears in uiState.
     */
    override fun initContent() {
        setContent { ChatScreen() }
        viewModel.startSession()
        viewModel.loadConsultHistory { }
        viewModel.loadCategories()
    }
}
