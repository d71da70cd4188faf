/*
 * Receives GCM downstream messages and routes each one by vendor. onMessageReceived copies the
 * Bundle into a JSONObject, and getPushPrimaryType classifies it. A non-null "data" entry that
 * parses as JSON means Parse, and an "_ab" entry equal to "true" means Appboy; anything else is
 * UNKNOWN. Parse messages get a ParsePushService from the push factory, which builds the
 * notification. Appboy messages get no handling here, and unknown ones are re-sent with their
 * Bundle to the app's GcmBroadcastReceiver.
 */
package com.zenmetra.jobs.common.push;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenmetra.jobs.common.FactoryProducer;
import com.zenmetra.jobs.common.push.services.GcmPushServiceFactory;
import com.zenmetra.jobs.common.push.services.PushService;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.android.gms.gcm.GcmReceiver;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Set;

import org.json.JSONObject;

/**
 * Handle received push notifications splitting the bundle into specific push type
 */
public class MainGcmBroadcastReceiver extends GcmListenerService {

    /**
     * Fetched when the service instance is created. The cast needs FactoryProducer to return a
     * GcmPushServiceFactory for PUSH, or construction fails with a ClassCastException.
     */
    private GcmPushServiceFactory pushServiceFactory = (GcmPushServiceFactory) FactoryProducer
            .getFactory(FactoryProducer.Factories.PUSH);

    private PushService pushService;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);

        // Nothing to handle without push data
        if (data == null || data.isEmpty())
            return;

        JSONObject jsonData = extractDataIntoJson(data);
        if (jsonData == null)
            return;

        PushTypePrimary pushTypePrimary = getPushPrimaryType(jsonData);
        switch (pushTypePrimary) {
            case APPBOY:
                //Appboy Push Type
                break;
            case PARSE:
                pushService = pushServiceFactory.getPushService(GcmPushServiceFactory.PushServices.PARSE);
                break;
            default:
                sendToDeprecatedGcmBroadcastReceiver(data);
                break;
        }

        if (pushService != null)
            pushService.createNotification(data, getApplicationContext());
    }

    /**
     * Forwards the push to the deprecated GcmBroadcastReceiver.
     */
    private void sendToDeprecatedGcmBroadcastReceiver(Bundle data) {
        Intent deprecatedGcmReceiver = new Intent();
        deprecatedGcmReceiver.putExtras(data);
        deprecatedGcmReceiver.setAction("com.google.android.c2dm.intent.RECEIVE");
        // The explicit component sends the forwarded Bundle only to this app's
        // GcmBroadcastReceiver, under the action that receiver expects.
        deprecatedGcmReceiver.setComponent(new ComponentName(getPackageName(),
                GcmBroadcastReceiver.class.getName()));
        GcmReceiver.startWakefulService(getApplicationContext(), deprecatedGcmReceiver);
    }

    private JSONObject extractDataIntoJson(Bundle pushData) {
        JSONObject jsonData = new JSONObject();

        try {
            Set<String> keys = pushData.keySet();
            if (keys == null || keys.isEmpty())
                return jsonData;
            for (String key : keys) {
                // Values are copied as the Bundle holds them. If put throws, the loop stops and
                // the keys copied so far are returned.
                jsonData.put(key, pushData.get(key));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jsonData;
    }

    private PushTypePrimary getPushPrimaryType(JSONObject data) {
        PushTypePrimary pushType = PushTypePrimary.UNKNOWN;
        try {
            // isNull is true both for a missing "data" key and for a JSON null. For example, a
            // data of "hello" is not JSON: it throws, the exception is caught, and the result
            // stays UNKNOWN.
            if (!data.isNull("data")) {
                //Parse Push Type
                String dataString = data.getString("data");
                if (!TextUtils.isEmpty(dataString)) {
                    JSONObject dataJson = JSONObjectInstrumentation.init(dataString);
                    if (dataJson != null) {
                        pushType = PushTypePrimary.PARSE;
                    }
                }
            } else {
                // getString throws when "_ab" is missing, and the catch then leaves UNKNOWN. The
                // Bundle is then forwarded, as it also is when "_ab" is "false".
                if (data.getString("_ab").equals("true")) {
                    pushType = PushTypePrimary.APPBOY;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushType;
    }


    enum PushTypePrimary {
        PARSE,
        PUBNUB,
        APPBOY,
        UNKNOWN
    }
}
