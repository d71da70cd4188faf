package com.zenmetra.jobs.common.chat;

import com.parse.ParseObject;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.query.CloudQuery;

import java.util.List;
import java.util.Map;

/**
 * The backend's chat channels and messages, through its cloud functions. Channels are ParseObjects with userA,
 * userB, offer, lastMessage and badge (the caller's unread messages); messages are maps with objectId (the
 * sender's id), message and created_at (millis).
 */
public class ChatService {

    /**
     * The service keeps no state of its own, so one shared instance serves every screen.
     */
    private static final ChatService INSTANCE = new ChatService();

    public static ChatService getInstance() {
        return INSTANCE;
    }

    /** The caller's unarchived channels (of the offer, when given), newest first. */
    public void getChannelList(String offerId, ServiceCallbackTyped<List<ParseObject>> callback) {
        CloudQuery query = new CloudQuery("getChannelListForLoggedUserWithoutArchived").withLoadedObjects(false);
        // Only a null offerId is left out here; an empty one is still sent.
        if (offerId != null) {
            query.addParam("offerId", offerId);
        }
        call(query, callback);
    }

    public void getChannelById(String channelId, ServiceCallbackTyped<ParseObject> callback) {
        call(new CloudQuery("getChannelById").addParam("channelId", channelId), callback);
    }

    /** The caller's channel with the user about the offer (and inscription), made when there is none. */
    public void getOrCreateChannel(String userId, String offerId, String inscriptionId, ServiceCallbackTyped<ParseObject> callback) {
        CloudQuery query = new CloudQuery("getOrCreateChannel").addParam("userId", userId);
        // Empty offerId and inscriptionId are left out, the same as null. userId is always sent,
        // even when null.
        if (offerId != null && !offerId.isEmpty()) {
            query.addParam("offerId", offerId);
        }
        if (inscriptionId != null && !inscriptionId.isEmpty()) {
            query.addParam("inscriptionId", inscriptionId);
        }
        call(query, callback);
    }

    /** The channel's messages, oldest first. */
    public void getMessages(String channelId, ServiceCallbackTyped<List<Map<String, Object>>> callback) {
        call(new CloudQuery("getChannelMessages").addParam("channelId", channelId), callback);
    }

    public void sendMessage(String channelId, String message, ServiceCallbackTyped<Map<String, Object>> callback) {
        call(new CloudQuery("sendMessage").addParam("channelId", channelId).addParam("message", message), callback);
    }

    /** The caller has read the channel: the caller's badge of it goes back to 0. */
    public void readChannel(String channelId, ServiceCallbackTyped<Boolean> callback) {
        call(new CloudQuery("readChannel").addParam("channelId", channelId), callback);
    }

    /** The channel comes back to the caller's list. The callback may be null. */
    public void unarchiveChannel(String channelId, ServiceCallbackTyped<Boolean> callback) {
        call(new CloudQuery("unarchiveChannel").addParam("channelId", channelId), callback);
    }

    /** The caller's unread messages in the channels of the caller's list. */
    public void getChatsBadge(ServiceCallbackTyped<Integer> callback) {
        call(new CloudQuery("getChatsBadge"), callback);
    }

    /**
     * With a null callback, both the result and the error are dropped. Errors pass on the
     * ParseException's code and message.
     */
    private static <T> void call(CloudQuery query, ServiceCallbackTyped<T> callback) {
        query.<T>execute((result, e) -> {
            if (callback == null) {
                return;
            }
            if (e == null) {
                callback.onServiceResult(result);
            } else {
                callback.onServiceError(e.getCode(), e.getMessage());
            }
        });
    }
}
