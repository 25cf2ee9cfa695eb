package com.belneno.android.ralberix.entity

/**
 * 聊天消息类型
 */
enum class MessageType {
    /**
     * Declaration order fixes each constant's ordinal, so keep new types appended at the end.
     */
    TEXT,           // 普通文本
    OPTION_GRID,    // 问题分类网格选项
    QUESTION_LIST   // 具体问题列表
}
