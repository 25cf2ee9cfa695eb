package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.viewmodel.BaseListViewModel.DefaultListViewModel

import com.belneno.android.ralberix.entity.Message
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ChatViewModel : DefaultListViewModel() {

    companion object {
        val initialCount = 0
        val currentTimeText: String
            get() {
                val now = LocalTime.now()
                val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
                val formattedTime = now.format(formatter)
                // Only the 24-hour clock time follows the fixed prefix, with no date; for example
                // 09:05:03 gives "今天 09:05:03".
                return "今天 $formattedTime"
            }

        fun currentTime(): String = currentTimeText
    }

    /**
     * The state starts with an empty message list.
     */
    private val messageState = MutableStateFlow(ChatUiState(ArrayList()))
    val messages: StateFlow<ChatUiState> = messageState.asStateFlow()
    val uiState: MutableStateFlow<ChatUiState> get() = messageState

    // 新消息插入到列表最前面
    fun appendMessage(message: Message) {
        // update retries the lambda if another writer changed the state, so the message is
        // prepended to the latest list.
        messageState.update { state ->
            ChatUiState(listOf(message) + state.messages)
        }
    }

    /** True while a consult request is on its way. */
    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** The message list as the history loader rebuilds it (a CustomerService holder); it lands in [uiState]. */
    val messagesState: MessagesStateUpdater = MessagesStateUpdater(messageState)

    class MessagesStateUpdater(private val state: MutableStateFlow<ChatUiState>) {
        @Suppress("UNCHECKED_CAST")
        fun update(transform: (ChatUiState) -> CustomerService) {
            state.update { current -> ChatUiState(transform(current).messages as List<Message>) }
        }
    }

    fun currentTime(): String = currentTimeText

    fun addMessage(message: Message) = appendMessage(message)

    /** Asks the service one question; the answer is appended when it comes. */
    fun consult(content: String) {
        loadingState.value = true
        launch({
            ConsultAction(this, content).invoke()
            loadingState.value = false
        }, { loadingState.value = false })
    }

    /** The user's text: shown at once, then asked. */
    fun sendMessage(content: String) {
        addMessage(Message("用户", content, currentTime(), false))
        consult(content)
    }

    /** Loads the history page; [onSuccess] runs once a non-empty page arrived. */
    fun loadConsultHistory(onSuccess: () -> Unit) {
        launch({ LoadConsultHistorySuspend(this, onSuccess).invoke() }, { })
    }

    /** Posts the category grid. */
    fun loadCategories() {
        launch({ loadCategoriesSuspend() }, { })
    }

    /** A category was picked: the user's pick is shown and that category's problems are posted. */
    fun selectCategory(category: com.belneno.android.ralberix.entity.CategoryItem) {
        val title = category.title?.toString() ?: ""
        addMessage(Message("用户", title, currentTime(), false))
        launch({ loadProblemsSuspend(category.id.toString(), "", title) }, { })
    }

    /** A category's question as KeFuCategoryClickAction sends it (after adding the user's message): its problems are posted. */
    fun sendQuestion(title: String, pid: String, time: String) {
        launch({ loadProblemsSuspend(pid, time, title) }, { })
    }

    /** "换一换": other problems of the message's category, attached to that message. */
    fun refreshProblems(message: Message) {
        launch({ loadProblemsSuspend(message.id, message.time, message.content) }, { })
    }

    /** A listed problem was picked: the question is shown with its answer. */
    fun askProblem(problem: com.belneno.android.ralberix.entity.ProblemItem) {
        addMessage(Message("用户", problem.title ?: "", currentTime(), false))
        addMessage(Message("客服001", problem.answer ?: "", currentTime(), true, routeMap = problem.routeMap))
    }

    /** A new chat: the message list starts empty. */
    fun startSession() {
        messageState.value = ChatUiState(ArrayList())
    }

    fun postMessage(content: String, pid: String, time: String) {
        launch({
            val messageModel = MessageModel()
            messageModel.setpId(pid)
            messageModel.setContent(content)
            messageModel.setTime(time)
            delay(2000)
        }, { })
    }
}
