/*
 * Handles opens of Parse push notifications and ignores their receipt. onPushOpen records the open
 * with ParseAnalytics and reads the "com.parse.Data" JSON extra. It then starts the main activity,
 * picked by the NEW_NAVIGATION_CANDIDATE A/B test. When the JSON has an objectId, that id goes
 * along as "pushSenderObjectId"; otherwise all of the push's extras are copied over. No activity
 * starts when the intent has no extras, has no com.parse.Data string, or that string fails to
 * parse.
 */
package com.zenmetra.jobs.common.push;

import android.app.Activity;
import android.support.v4.app.NotificationCompat;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends ParsePushBroadcastReceiver {

    /**
     * Empty body without a super call, so nothing happens for a received push; only opens are
     * acted on.
     */
    @Override
    protected void onPushReceive(Context context, Intent intent) {
    }

    @Override
    public void onPushOpen(Context context, Intent intent) {
        Log.e("", "Push Clicked");
        ParseAnalytics.trackAppOpenedInBackground(intent);
        Log.v("", "extras: " + intent.getExtras());
        if(intent.getExtras() != null)
            Log.v("", "jsondata from parse: " + intent.getExtras().getString("com.parse.Data"));

        Intent mainIntent = new Intent();
        // Group B of the A/B test opens NewCandidateMainActivity. Other users get the class chosen
        // by CJFirebaseMessagingService.
        if (CJABTest.shouldApplyABTest(CJABTest.TestType.NEW_NAVIGATION_CANDIDATE,
                context)) {
            mainIntent.setClass(context, NewCandidateMainActivity.class);
        } else {
            mainIntent.setClass(context, CJFirebaseMessagingService.getMainActivityClass(context));
        }

        // If the push has a jsondata with the objectId, we add it as an extra to the intent
        if(intent.getExtras() != null)
        {
            String parsejsondata = intent.getExtras().getString("com.parse.Data");
            // A missing com.parse.Data string ends the method without starting any activity.
            if(parsejsondata != null)
            {
                try {
                    JSONObject parsecustomobject = JSONObjectInstrumentation.init(parsejsondata);
                    // mainIntent is only started on this branch. The else branch builds a second
                    // intent with the same target class.
                    if(parsecustomobject.has("objectId"))
                    {
                        mainIntent.putExtra("pushSenderObjectId", parsecustomobject.
                                getString("objectId"));

                        // The context belongs to a receiver, not an Activity, so starting an
                        // activity from it needs FLAG_ACTIVITY_NEW_TASK.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent);
                    }
                    else
                    {
                        Intent accountProfileIntent = new Intent();
                        if (CJABTest.shouldApplyABTest(CJABTest.TestType.NEW_NAVIGATION_CANDIDATE, context)) {
                            accountProfileIntent.setClass(context, NewCandidateMainActivity.class);
                        } else {
                            accountProfileIntent.setClass(context, CJFirebaseMessagingService.getMainActivityClass(context));
                        }
                        // Without an objectId, all of the push's extras, com.parse.Data included,
                        // are handed to the opened activity.
                        accountProfileIntent.putExtras(intent.getExtras());

                        accountProfileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(accountProfileIntent);
                    }
                } catch (JSONException e) {
                    // On invalid JSON the stack trace is printed and no activity starts.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Override this method to customize the building of your notifications.
     */
    @Override
    protected NotificationCompat.Builder getNotification(Context context, Intent intent) {
        return super.getNotification(context, intent);
    }

    /**
     * Override this method to customize the Activity that is started when the notification is
     * opened.
     */
    @Override
    protected Class<? extends Activity> getActivity(Context context, Intent intent) {
        return super.getActivity(context, intent);
    }

    /**
     * Override this method to do something when the push is received
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
