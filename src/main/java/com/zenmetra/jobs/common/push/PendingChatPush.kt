package com.zenmetra.jobs.common.push

/**
 * The chat pushes shown in the notification since it was last opened: their count, their lines by
 * conversation and in order, and their channels.
 */
object PendingChatPush {
    var numChatMessages: Int = 0
    /**
     * A LinkedHashMap keeps conversations in the order their first push came.
     */
    val chatMessageMap: MutableMap<String, ArrayList<CharSequence>> = LinkedHashMap()
    val chatMessageList: ArrayList<CharSequence> = ArrayList()
    val channelIdList: ArrayList<String> = ArrayList()
}
