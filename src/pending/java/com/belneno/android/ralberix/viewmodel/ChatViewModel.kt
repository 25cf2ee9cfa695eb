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
