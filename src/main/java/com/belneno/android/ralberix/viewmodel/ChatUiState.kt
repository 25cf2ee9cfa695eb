package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.Message

/** The customer-service chat: its messages, newest first. */
data class ChatUiState(val messages: List<Message>)
