/*
 * Builds the app's events and posts each one, as a JSON string made by Gson, to the sendPiperEvent
 * cloud function. Every event names the user as actor with kind "user" and the provider as
 * "android"/"app". The logout and offer-opened events use typed event classes, while the error
 * event is a plain map. Results and errors of the call are ignored.
 */
package com.zenmetra.jobs.common.piper.helper;

import com.google.gson.Gson;
import com.parse.FunctionCallback;
import com.parse.ParseInstallation;
import com.zenmetra.jobs.common.piper.model.CJPiperActor;
import com.zenmetra.jobs.common.piper.model.CJPiperAppLogoutEvent;
import com.zenmetra.jobs.common.piper.model.CJPiperBaseEvent;
import com.zenmetra.jobs.common.piper.model.CJPiperOfferOpenedEvent;
import com.zenmetra.jobs.common.piper.model.CJPiperProvider;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.piper.model.object.CJPiperInstallationObject;
import com.zenmetra.jobs.common.piper.model.object.CJPiperOfferDataObject;

import java.util.ArrayList;
import java.util.Arrays;
import com.zenmetra.jobs.common.query.CloudQuery;

/**
 * Sends the app's events to Piper, the backend's event log (cloud function "sendPiperEvent").
 */
public class PiperParseHelper {
    /**
     * Created once when the class loads; getInstance always returns this one.
     */
    private static final PiperParseHelper INSTANCE = new PiperParseHelper();

    public static PiperParseHelper getInstance() {
        return INSTANCE;
    }

    public void sendAppLogoutEvent(String userId) {
        CJPiperAppLogoutEvent event = new CJPiperAppLogoutEvent();
        event.setEventType("appLogout");
        event.setActor(new CJPiperActor(userId, "user"));
        event.setProvider(new CJPiperProvider("android", "app"));
        // The object of a logout event is this device's Parse installation id.
        event.setObject(new CJPiperInstallationObject(ParseInstallation.getCurrentInstallation().getInstallationId()));
        send(event);
    }

    /** The user opened the offer from the list, where they were ("latitude,longitude"). */
    public void sendOfferOpenedEvent(String userId, String offerId, double latitude, double longitude) {
        CJPiperOfferOpenedEvent event = new CJPiperOfferOpenedEvent("offerOpened");
        event.setActor(new CJPiperActor(userId, "user"));
        event.setProvider(new CJPiperProvider("android", "app"));
        CJPiperOfferDataObject offer = new CJPiperOfferDataObject();
        // userId is sent twice, as actor and again among the params. geolocation joins the two
        // doubles with a comma, e.g. 40.4 and -3.7 give "40.4,-3.7".
        offer.setParams(new ArrayList<>(Arrays.asList(new KeyValuePair("userId", userId),
                new KeyValuePair("offerId", offerId), new KeyValuePair("geolocation", latitude + "," + longitude))));
        event.setOfferData(offer);
        send(event);
    }

    private void send(CJPiperBaseEvent event) {
        // Serializes the whole event, with its nested actor, provider and data objects, into one
        // string parameter.
        new CloudQuery("sendPiperEvent").addParam("event", new Gson().toJson(event))
                .execute((FunctionCallback<Object>) (result, e) -> {
                    // An event that does not reach the log is not sent again.
                });
    }

    /** Logs a failed backend call of the app (error code and message, end point) for the user. */
    public void sendErrorMobileEvent(String userId, String code, String message, String endPoint, String extra) {
        // Uses a map instead of an event class, so Gson writes these keys as given, with actor and
        // provider as nested objects.
        java.util.Map<String, Object> event = new java.util.HashMap<>();
        event.put("eventType", "errorMobile");
        event.put("actor", new CJPiperActor(userId, "user"));
        event.put("provider", new CJPiperProvider("android", "app"));
        event.put("code", code);
        event.put("message", message);
        event.put("endPoint", endPoint);
        event.put("extra", extra);
        // Posted the same way as send, with its result ignored.
        new CloudQuery("sendPiperEvent").addParam("event", new Gson().toJson(event))
                .execute((FunctionCallback<Object>) (result, e) -> {
                });
    }
}
