/*
 * Holds one chat message as an immutable, serializable value, with sender, text, time, and a flag
 * for whether customer service sent it; messageType chooses the kind of message, and an optional
 * route map, id, category list and problem list travel with it.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

/**
 * Every property after isCustomerService has a default, so a plain text message needs only four
 * arguments; the secondary constructor also turns a null messageType, id, categories or problems
 * into those defaults even when mask is 0.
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
) : Serializable {
    /** The default-argument constructor as the compiled Java callers call it: a set bit of mask (16 messageType ... 256 problems) takes that parameter's default. */
    constructor(
        sender: String, content: String, time: String, isCustomerService: Boolean, messageType: MessageType?,
        routeMap: RouteMap?, id: String?, categories: List<CategoryItem>?, problems: List<ProblemItem>?, mask: Int, marker: Any?,
    ) : this(
        sender, content, time, isCustomerService,
        if (mask and 16 != 0 || messageType == null) MessageType.TEXT else messageType,
        if (mask and 32 != 0) null else routeMap,
        if (mask and 64 != 0 || id == null) "" else id,
        if (mask and 128 != 0 || categories == null) emptyList() else categories,
        if (mask and 256 != 0 || problems == null) emptyList() else problems,
    )
}
