/*
 * One chat message: its text, creation time and object id, each nullable.
 */
package com.zenmetra.jobs.common.chat

data class MessageConversationItem(
        val message: String?,
        val createdAt: Long?,
        val objectId: String?
) : ConversationItem()
