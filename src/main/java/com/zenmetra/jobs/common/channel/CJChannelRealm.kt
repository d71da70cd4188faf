package com.zenmetra.jobs.common.channel

import com.zenmetra.jobs.common.model.ICJRealmObject
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A chat channel of the user, kept locally with its archived state and unread count.
 */
open class CJChannelRealm : RealmObject(), ICJRealmObject {
    @PrimaryKey
    var channelId: String = ""
    var userA: String? = null
    /**
     * Lets Java call isArchived() instead of getArchived().
     */
    @get:JvmName("isArchived")
    var archived: Boolean = false
    var badgeCount: Int = 0

    override fun getPrimaryKey(): String = "channelId"
}
