/*
 * Realm-persisted record holding only a channel id string, with plain accessors.
 */
package com.zenmetra.jobs.common.model.chat;

import io.realm.RealmObject;

public class ArchivedChannel extends RealmObject {
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
