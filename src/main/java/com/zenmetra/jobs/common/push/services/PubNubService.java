/*
 * Lazily created singleton around one PubNub client that adds or removes this device's push token
 * on a chat channel. init must run before addPushNotifications or removePushNotifications, because
 * they use the pubNub field that only init sets; called earlier, they throw NullPointerException.
 * The keys, origin and secure flag all come from app resources through JobsApplication.appContext.
 * Each registration uses the FCM push type on a single channel and passes only the PNStatus back
 * to the caller.
 */
package com.zenmetra.jobs.common.push.services;

import android.content.Context;

import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.Pubnub;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.enums.PNPushType;
import com.pubnub.api.models.consumer.PNStatus;
import com.zenmetra.jobs.JobsApplication;
import com.zenmetra.jobs.R;

import java.util.Collections;

/**
 * The PubNub client (chat presence and push channels): registers the device's push token on a channel.
 * Its keys and origin come from the settings.
 */
public class PubNubService {

    public interface StatusCallback {
        void onStatus(PNStatus status);
    }

    /**
     * Created on the first getInstance call, which is synchronized so that concurrent first calls
     * still create only one instance.
     */
    private static PubNubService instance;
    private PubNub pubNub;

    public static synchronized PubNubService getInstance() {
        if (instance == null) {
            instance = new PubNubService();
        }
        return instance;
    }

    /**
     * Each call builds a fresh client and replaces the previous one; the uuid is this client's
     * identity in PubNub.
     */
    public void init(String uuid) {
        Context context = JobsApplication.appContext;
        PNConfiguration configuration = new PNConfiguration();
        configuration.setPublishKey(getPubKey());
        configuration.setSubscribeKey(getSubKey());
        configuration.setOrigin(context.getString(R.string.pubnub_origin));
        configuration.setSecure(context.getResources().getBoolean(R.bool.pubnub_secure));
        configuration.setUuid(uuid);
        pubNub = new PubNub(configuration);
    }

    public String getPubKey() {
        return JobsApplication.appContext.getString(R.string.pubnub_publish_key);
    }

    public String getSubKey() {
        return JobsApplication.appContext.getString(R.string.pubnub_subscribe_key);
    }

    /**
     * Points a client of the older PubNub 3 API (the old push registration) at the settings' origin; that client
     * reaches "origin.domain", so the origin is split at its first dot.
     */
    public void setOrigin(Pubnub client) {
        String origin = JobsApplication.appContext.getString(R.string.pubnub_origin);
        // The origin must contain a dot: with none, indexOf returns -1 and substring throws. For
        // example, "ps.host.net" gives origin "ps" and domain "host.net".
        client.setOrigin(origin.substring(0, origin.indexOf('.')));
        client.setDomain(origin.substring(origin.indexOf('.') + 1));
        client.setCacheBusting(false);
    }

    public void removePushNotifications(String token, String channel, StatusCallback callback) {
        // Takes one channel, wrapped as a single-element list; the token is registered as an FCM
        // device id.
        pubNub.removePushNotificationsFromChannels().pushType(PNPushType.FCM).deviceId(token)
                .channels(Collections.singletonList(channel)).async(statusOnly(callback));
    }

    public void addPushNotifications(String token, String channel, StatusCallback callback) {
        pubNub.addPushNotificationsOnChannels().pushType(PNPushType.FCM).deviceId(token)
                .channels(Collections.singletonList(channel)).async(statusOnly(callback));
    }

    /**
     * Adapts PNCallback to StatusCallback by dropping the result; it is generic so it fits the
     * result type of both builders.
     */
    private static <T> PNCallback<T> statusOnly(StatusCallback callback) {
        return new PNCallback<T>() {
            @Override
            public void onResponse(T result, PNStatus status) {
                callback.onStatus(status);
            }
        };
    }
}
