package com.zenmetra.jobs.common.chat

/**
 * A row of a chat: the offer's header or a message.
 */
open class ConversationItem
