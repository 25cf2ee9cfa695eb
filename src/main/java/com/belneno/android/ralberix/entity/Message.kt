package com.belneno.android.ralberix.entity

import java.io.Serializable

/**
 * Data class, so equals and copy compare every field; lists and routeMap default empty or null for
 * plain text messages.
 */
data class Message(
    val sender: String,
    val content: String,
    val time: String,
    val isCustomerService: Boolean,
    val messageType: MessageType = MessageType.TEXT,
    val routeMap: RouteMap? = null,
    val id: String = "",
    val categories: List<CategoryItem> = emptyList(),
    val problems: List<ProblemItem> = emptyList()
) : Serializable
