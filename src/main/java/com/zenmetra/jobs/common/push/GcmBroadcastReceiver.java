/*
 * Turns incoming GCM messages into chat notifications, typed job-event notifications or in-app
 * toasts. onMessageReceived copies the bundle into JSON. If channelId, message and first_name are
 * all present, it caches the text, posts a chat notification when no activity is visible, and
 * starts an async chain that unarchives the channel on the server and locally. Any JSONException
 * on that path sends the payload to manageParsePush, which shows a toast or hands off to
 * sendParseNotification; that method falls back to sendParseBusinessNotification. Static maps and
 * a counter keep earlier messages between deliveries so later notifications can show inbox
 * summaries until the public reset methods clear them.
 */
package com.zenmetra.jobs.common.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.core.app.NotificationCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.badges.BadgesManager;
import com.zenmetra.jobs.common.channel.CJChannelRealm;
import com.zenmetra.jobs.common.channel.interactors.FetchArchivedChannelsInteractor;
import com.zenmetra.jobs.common.channel.interactors.GetChannelInteractor;
import com.zenmetra.jobs.common.channel.interactors.InsertOrUpdateChannelnteractor;
import com.zenmetra.jobs.common.chat.ChatService;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.push.services.BasePushService;
import com.zenmetra.jobs.common.push.services.PubNubService;
import com.zenmetra.jobs.common.utils.Utils;
import com.zenmetra.jobs.company.CompanyMainActivity;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GcmListenerService;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.pubnub.api.Pubnub;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each delivered message arrives in onMessageReceived. Instance fields such as the cached
 * NotificationManager belong to one service instance, while the static stores are shared by every
 * instance in the same process.
 */
public class GcmBroadcastReceiver extends GcmListenerService{

    /**
     * Every chat notification uses this single id, so each new chat message replaces the previous
     * chat notification instead of stacking.
     */
    int NOTIFICATION_ID = 123;
    /**
     * Default id for typed pushes whose type matches no case in sendParseNotification. The ids 101
     * to 105 below give each known type its own slot, so a new push of a type replaces the last
     * one of that type.
     */
    int NOTIFICATION_PARSE_DEFAULT = 100;
    int NOTIFICATION_APPLY_ID = 101;
    int NOTIFICATION_ACCEPTED_ID = 102;
    int NOTIFICATION_REFUSED_ID = 103;
    int NOTIFICATION_EXPIRED_ID = 104;
    int NOTIFICATION_PENDING_CANDIDATES_ID = 105;
    /**
     * Fetched from the system on first use by any notification method and reused afterwards.
     */
    private NotificationManager mNotificationManager;
    /**
     * Rebuilt on every notification; only the latest builder is kept.
     */
    private NotificationCompat.Builder mBuilder;
    Pubnub pubnub = new Pubnub(PubNubService.getInstance().getPubKey(), PubNubService.getInstance().getSubKey());

    /**
     * Number of chat messages shown since the last resetChatMessageStored. Zero selects the
     * single-message layout in sendNotification.
     */
    public static int numChatMessages = 0;//chat
    /**
     * Keyed by sender name. Each list holds formatted lines in arrival order and feeds the inbox
     * layout.
     */
    public static HashMap<String, ArrayList<CharSequence>> chatMessageMap = new HashMap<>();//chat
    public static ArrayList<CharSequence> chatMessageList = new ArrayList<>();//chat

    private static final String GROUP_KEY = "corner_job_group_key";//chat
    private static final String GROUP_APPLIED = "corner_job_group_applied";//push
    private static final String GROUP_ACCEPTED = "corner_job_group_accepted";//push
    private static final String GROUP_REFUSED = "corner_job_group_refused";//push
    private static final String GROUP_EXPIRED = "corner_job_group_expired";//push
    private static final String GROUP_PENDING_CANDIDATES = "corner_job_group_pending_candidates";//push

    /**
     * Keyed by push type. Each list feeds that type's inbox layout, and its size is the count
     * shown. resetParsePushStored empties one type at a time.
     */
    public static HashMap<String, ArrayList<CharSequence>> parsePushMap = new HashMap<>();//push


    /**
     * This method is called when a message arrives.
     */
    @Override
    public void onMessageReceived(String from, Bundle extras) {
        // Used only for the log lines below; the chat path reads the value again from the JSON
        // copy.
        String message = extras.getString("message");

        Log.d("", "From: " + from);
        Log.d("", "Message: " + message);


        // An empty bundle produces no JSON and is ignored without any notification.
        if (!extras.isEmpty()) {
            final JSONObject json = new JSONObject();


            Set<String> keys = extras.keySet();
            try {
                for (String key : keys) {
                    // Every extra is copied, so later lookups see the same keys the bundle
                    // carried.
                    json.put(key, extras.get(key));
                }



                // getString throws JSONException when any of these three keys is missing, which is
                // what routes non-chat payloads to manageParsePush.
                String channelid = json.getString("channelId");
                String message_ = json.getString("message");
                String sendername = json.getString("first_name");

                if (getApplicationContext() != null) {
                    // Stores the newest text per channel under "lastMessageForChannel" plus the
                    // id. apply writes to disk asynchronously but updates the in-memory
                    // preferences at once.
                    SharedPreferences sp = getApplicationContext().getSharedPreferences("jobsPreferences", Activity.MODE_PRIVATE);
                    sp.edit().putString("lastMessageForChannel" + channelid, message_).apply();
                }
                // When an activity is visible no system notification is posted, but the cache
                // above and the unarchive check below still run.
                if (!Utils.isActivityVisible()) {
                    sendNotification(sendername + ": " + message_, json);
                }
                // Runs on every chat message, archived or not; the chain below decides whether
                // anything changes.
                checkForUnarchiveChannelFromPushRecommendOffers(channelid);

            } catch (JSONException e) {
                // not a chat message: handle it as a Parse push
                manageParsePush(json);
            }
        }

    }

    /**
     * Refreshes the archived-channel list first so the lookup in toogleArchivedIfNecessary sees
     * current archive state. The Boolean result is not inspected.
     */
    private void checkForUnarchiveChannelFromPushRecommendOffers(final String channelId) {
        FetchArchivedChannelsInteractor interactor = new FetchArchivedChannelsInteractor();
        interactor.execute(new BaseSubscriber<Boolean>(){

            @Override
            public void onNext(Boolean fetched) {
                // Unsubscribing after the first emission means only one lookup runs per push, even
                // if the interactor emits again.
                toogleArchivedIfNecessary(channelId);
                unsubscribe();
            }
        });
    }

    /**
     * Looks up the stored channel and asks the server to unarchive it only when the channel exists
     * and is archived. A missing or unarchived channel leaves everything unchanged.
     */
    private void toogleArchivedIfNecessary(final String channelId) {
        GetChannelInteractor getChannelInteractor = new GetChannelInteractor();
        getChannelInteractor.execute(channelId, new BaseSubscriber<CJChannelRealm>(){
            @Override
            public void onNext(final CJChannelRealm cjChannelRealm) {
                if(cjChannelRealm != null && cjChannelRealm.isArchived()){
                    unarchiveChannelOnServer(channelId, new ServiceCallbackTyped<Boolean>() {
                        @Override
                        public void onServiceResult(Boolean response) {
                            if(cjChannelRealm != null){
                                unarchiveChannelOnLocal(cjChannelRealm);
                            }else{
                                BadgesManager.getInstance().refreshBadgesFromServer(channelId);
                            }
                        }

                        @Override
                        public void onServiceError(int errorCode, String errorMsg) {

                        }
                    });
                }
            }
        });

    }

    /**
     * Thin wrapper over ChatService; the callback receives the server outcome.
     */
    private void unarchiveChannelOnServer(String channelId, ServiceCallbackTyped<Boolean> callback){
        ChatService.getInstance().unarchiveChannel(channelId, callback);
    }

    /**
     * A channel without userA is not written locally; only its badges are refreshed from the
     * server.
     */
    private void unarchiveChannelOnLocal(final CJChannelRealm channelRealm) {
        InsertOrUpdateChannelnteractor insertOrUpdateChannelnteractor = new InsertOrUpdateChannelnteractor();

        if(channelRealm.getUserA() == null){
            BadgesManager.getInstance().refreshBadgesFromServer(channelRealm.getChannelId());
        }else{
            // Clears the archive flag and adds one to the badge count before saving. The server
            // refresh that follows the save then sets the final counts.
            channelRealm.setArchived(false);
            channelRealm.setBadgeCount(channelRealm.getBadgeCount() + 1);

            // The interactor takes a list, so the single channel is wrapped in a list of size one.
            ArrayList<CJChannelRealm> channels = new ArrayList<>(1);
            channels.add(channelRealm);

            insertOrUpdateChannelnteractor.execute(channels, new BaseSubscriber<List<CJChannelRealm>>(){

                @Override
                public void onNext(List<CJChannelRealm> cjChannelRealms) {
                    // Badges are refreshed only after the local write has emitted, so the refresh
                    // runs against the unarchived channel.
                    BadgesManager.getInstance().refreshBadgesFromServer(channelRealm.getChannelId());

                    unsubscribe();
                }
            });
        }
    }


    /**
     * Handles any payload that is not a chat message. It expects a "data" string holding nested
     * JSON with a "type"; a missing field throws JSONException, which is only printed. With an
     * activity visible, known types show a top toast, except recommendOffers, which posts a
     * notification instead. Otherwise the nested object goes to sendParseNotification.
     */
    private void manageParsePush(JSONObject json) {
        try {
            if (Utils.isActivityVisible()) {

                //do toast

                if (json != null) {
                    String data = json.getString("data");
                    JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                    final String type = jsonObject.getString("type");

                    // An unrecognized type keeps -1, matches no case below and leaves
                    // messagetodisplay empty.
                    int campType = -1;

                    switch (type) {
                        case "applied":
                            campType = 0;
                            break;
                        case "accepted":
                            campType = 1;
                            break;
                        case "refused":
                            campType = 2;
                            break;
                        case "inscriptionExpired":
                            campType = 3;
                            break;
                        case "pending_candidates":
                            campType = 4;
                            break;
                        case "recommendOffers":
                            campType = 5;
                            break;
                    }

                    String messagetodisplay = "";

                    switch (campType) {
                        case 0://candidate applied
                            messagetodisplay = getString(R.string.newcandidate);
                            break;
                        case 1:
                            messagetodisplay = getString(R.string.applicationaccepted);
                            // Accepted, refused and expired events also refresh the company pager
                            // so its tabs reflect the change.
                            updateMainViewPager();
                            break;
                        case 2:
                            messagetodisplay = getString(R.string.applicationrefused);
                            updateMainViewPager();
                            break;
                        case 3:
                            messagetodisplay = getString(R.string.applicationexpired);
                            updateMainViewPager();
                            break;
                        case 4:
                            messagetodisplay = getString(R.string.pendingcandidates);
                            // pending_candidates uses the variant that logs IllegalStateException
                            // instead of letting it propagate.
                            updateCompanyOffersTabs();
                            break;
                        case 5:
                            // recommendOffers always gets a system notification, even in the
                            // foreground, and returns before the toast is built.
                            sendParseNotification(jsonObject);
                            Log.i("PUSH_OFFER", "manageParsePush: " + (json instanceof JSONObject ? JSONObjectInstrumentation.toString(json) : json.toString()));
                            return;
                    }

                    // The toast uses a custom view: a 1000-pixel-wide translucent black strip with
                    // centered white text.
                    final LinearLayout l = new LinearLayout(this);
                    l.setLayoutParams(new ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT));
                    l.setBackgroundColor(Color.parseColor("#66000000"));

                    TextView tv = new TextView(this);
                    tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tv.setPadding(10, 30, 10, 30);
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(17);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(messagetodisplay);

                    l.addView(tv);

                    // A Toast must be shown from the main looper. Posting an empty message to a
                    // handler bound to it makes this work whichever thread delivered the push.
                    Handler handler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            Toast toast = new Toast(GcmBroadcastReceiver.this);
                            toast.setView(l);
                            toast.setGravity(Gravity.TOP, 0, 100);
                            toast.show();
                        }
                    };

                    handler.sendEmptyMessage(0);
                }
            } else {
                // In the background every type, recommendOffers included, goes straight to a
                // system notification.
                String data = json.getString("data");
                JSONObject jsonObject = JSONObjectInstrumentation.init(data);
                sendParseNotification(jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as updateMainViewPager, but catches IllegalStateException from notifyDataSetChanged and
     * reports it to Crashlytics. Both do nothing when CompanyMainActivity.mViewPager is null at
     * call time.
     */
    private void updateCompanyOffersTabs() {
        if (CompanyMainActivity.mViewPager != null) {
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        // The static pager is read again here, on the main thread, when the
                        // message is handled.
                        CompanyMainActivity.mViewPager.getAdapter().notifyDataSetChanged();
                    }catch (IllegalStateException e){
                        Crashlytics.logException(e);
                    }
                }
            };

            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Schedules notifyDataSetChanged on the pager adapter on the main thread; exceptions thrown
     * there are not caught.
     */
    private void updateMainViewPager() {
        if (CompanyMainActivity.mViewPager != null) {
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    CompanyMainActivity.mViewPager.getAdapter().notifyDataSetChanged();
                }
            };

            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Posts the chat notification. msg is the plain "sender: message" text used when rich
     * formatting is not possible. The A/B test picks the tap target, the sender object id and
     * channel id ride along as extras, and the stored chat lines decide between the single and
     * inbox layouts.
     */
    private void sendNotification(String msg, JSONObject jsonextras) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager)
                    this.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Intent intent = new Intent();

        // Users in the NEW_NAVIGATION_CANDIDATE test open NewCandidateMainActivity; others open
        // whatever class CJFirebaseMessagingService.getMainActivityClass returns.
        if (CJABTest.shouldApplyABTest(CJABTest.TestType.NEW_NAVIGATION_CANDIDATE, getApplicationContext())) {
            intent.setClass(getApplicationContext(), NewCandidateMainActivity.class);
        } else {
            intent.setClass(getApplicationContext(), CJFirebaseMessagingService.getMainActivityClass(getApplicationContext()));
        }

        if (jsonextras != null) {
            // Missing keys are skipped, so the opened activity must cope with either extra being
            // absent.
            if (jsonextras.has("objectId")) {
                try {
                    intent.putExtra("pushSenderObjectId", jsonextras.getString("objectId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (jsonextras.has("channelId")) {
                try {
                    intent.putExtra("pushChannelId", jsonextras.getString("channelId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A fresh request code per notification keeps PendingIntents apart. FLAG_CANCEL_CURRENT
        // cancels any existing one with the same code and creates a new one, so the extras are
        // current.
        int requestCode = generateRequestCode();
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode,
                intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // If first_name is missing both stay null; if only message is missing, first_name is kept.
        // Either way formatNotificationText falls back to msg, and storePushMessage still stores
        // the line whenever first_name is set.
        String first_name = null;
        String message = null;
        try {
            first_name = jsonextras.getString("first_name");
            message = jsonextras.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mBuilder = new NotificationCompat.Builder(this, BasePushService.createNotificationChannel(this))
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.drawable.push_icon_white)
                .setColor(getApplicationContext().getResources().getColor(R.color.color1))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true);

        CharSequence pushMsg = formatNotificationText(first_name, message, msg);
        // Stored before the layout choice so the inbox below already includes the current line.
        storePushMessage(first_name, pushMsg);


        // The first message since a reset gets one big-text notification and the counter goes to
        // 1. Example: the second message makes ++numChatMessages 2, so the title reads
        // pushchatnewmessages with "2" and the inbox lists every stored line.
        if (numChatMessages == 0) {
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushMsg));
            mBuilder.setContentText(pushMsg);
            numChatMessages++;
        } else {
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

            // HashMap order is unspecified, so lines are grouped by sender but senders may appear
            // in any order; within one sender, lines keep arrival order. Lines with a null sender
            // are never stored, so they never appear here.
            for (Map.Entry<String, ArrayList<CharSequence>> entry : chatMessageMap.entrySet()) {
                for (CharSequence cs : chatMessageMap.get(entry.getKey())) {
                    style.addLine(cs);
                }
            }

            style.setBigContentTitle(getString(R.string.pushchatnewmessages, String.valueOf(++numChatMessages)));
            style.setSummaryText(getString(R.string.app_name));
            mBuilder.setContentText(getString(R.string.pushchatnewmessages, String.valueOf(numChatMessages)));
            mBuilder.setGroup(GROUP_KEY);
            mBuilder.setGroupSummary(true);
            mBuilder.setStyle(style);
            mBuilder.setNumber(numChatMessages);
        }

        mBuilder.setContentIntent(contentIntent);
        // The fixed id replaces the earlier chat notification, so the inbox version takes its
        // place.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }


    /**
     * Builds a system notification for a typed push object that must contain "type" and "alert".
     * If either is missing, getString throws JSONException and the payload is retried by
     * sendParseBusinessNotification. The type picks title, group key and notification id. Repeated
     * pushes of one type collect in parsePushMap and show as an inbox summary.
     */
    private void sendParseNotification(JSONObject jsonObject) {

        try {
            final String type = jsonObject.getString("type");
            String alert = jsonObject.getString("alert");
            String pushGroupKey;
            // The group key defaults to the "inscription" value, or to a number from
            // generateRequestCode. The known types below override it with a fixed group.
            if(jsonObject.has("inscription")) pushGroupKey = jsonObject.getString("inscription");
            else pushGroupKey = String.valueOf(generateRequestCode());

            int notifID = NOTIFICATION_PARSE_DEFAULT;


            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager)
                        this.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            mBuilder = new NotificationCompat.Builder(this, BasePushService.createNotificationChannel(this))
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.drawable.push_icon_white)
                    .setColor(getApplicationContext().getResources().getColor(R.color.color1))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                    .setContentText(alert);

            Intent intent = new Intent();

            if (CJABTest.shouldApplyABTest(CJABTest.TestType.NEW_NAVIGATION_CANDIDATE, this)) {
                intent.setClass(this, NewCandidateMainActivity.class);
                // The full object is passed as a JSON string extra so the opened activity can read
                // the push itself. Both branches pass the same data and differ only in the target
                // class.
                intent.putExtra("com.parse.Data", jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString());
            } else {
                intent.setClass(this, CJFirebaseMessagingService.getMainActivityClass(this));
                intent.putExtra("com.parse.Data", jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString());
            }

            int pushTitle = R.string.lorvovik;
            String singlePushTitle = "";
            switch (type) {
                case "applied":
                    pushTitle = R.string.newcandidatetitle;
                    pushGroupKey = GROUP_APPLIED;
                    notifID = NOTIFICATION_APPLY_ID;
                    break;
                case "accepted":
                    pushTitle = R.string.applicationacceptedtitle;
                    pushGroupKey = GROUP_ACCEPTED;
                    notifID = NOTIFICATION_ACCEPTED_ID;
                    break;
                case "refused":
                    pushTitle = R.string.applicationrefusedtitle;
                    pushGroupKey = GROUP_REFUSED;
                    notifID = NOTIFICATION_REFUSED_ID;
                    break;
                case "inscriptionExpired":
                    pushTitle = R.string.applicationexpiredtitle;
                    pushGroupKey = GROUP_EXPIRED;
                    notifID = NOTIFICATION_EXPIRED_ID;
                    break;
                case "pending_candidates":
                    pushTitle = R.string.pendingcandidatestitle;
                    pushGroupKey = GROUP_PENDING_CANDIDATES;
                    notifID = NOTIFICATION_PENDING_CANDIDATES_ID;
                    break;
                case "recommendOffers":
                    Log.i("PUSH_OFFER", "sendParseNotification: " + (jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString()));
                    pushTitle = R.string.lorvovik;
                    // Uses seconds since the epoch as the id, so each recommendOffers push gets
                    // its own notification instead of replacing the previous one.
                    notifID = Math.round(System.currentTimeMillis() / 1000.0F);
                    break;
            }

            // For other types the alert is split at its first period into title and body (see
            // getSinglePushParts). applied keeps the whole alert and uses the resource title.
            if (!type.equals("applied")) {
                String[] singlePush = getSinglePushParts(alert, pushTitle);
                if (singlePush != null && singlePush.length == 2) {
                    singlePushTitle = singlePush[0];
                    alert = singlePush[1];
                }
            } else {
                singlePushTitle = getString(pushTitle);
            }


            int numPushForType = 1;
            // recommendOffers is never stored, so its count stays 1 and it always uses the single
            // layout. Example: a third refused push makes the refused list size 3, which selects
            // the inbox layout.
            if (!type.equals("recommendOffers")) {
                // Stored after the split, so inbox lines hold only the body text.
                storeParsePush(type, alert);
                numPushForType = parsePushMap.get(type).size();
            }

            intent.putExtra("numPushForType", numPushForType);


            if (numPushForType == 1) {
                // An empty title, for example from an alert starting with a period, falls back to
                // app_name.
                mBuilder.setContentTitle(TextUtils.isEmpty(singlePushTitle) ? getString(R.string.app_name) : singlePushTitle);
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
                mBuilder.setContentText(alert);
            } else {
                NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

                // Only the list for the current type is added, so each type's summary lists only
                // its own pushes.
                for (Map.Entry<String, ArrayList<CharSequence>> entry : parsePushMap.entrySet()) {

                    try {
                        if (entry.getKey().equals(type)) {
                            for (CharSequence cs : parsePushMap.get(entry.getKey())) {
                                style.addLine(cs);
                            }
                        }
                    } catch (ConcurrentModificationException cme) {
                        cme.printStackTrace();
                    }

                }

                // getBigContentTitle includes the count only for applied.
                String bigTitleMsg = getBigContentTitle(type, numPushForType);
                style.setBigContentTitle(bigTitleMsg);
                style.setSummaryText(getString(R.string.app_name));
                mBuilder.setContentText(bigTitleMsg);
                // Groups under the type's key as a group summary. Because notifID is the same for
                // that type, this summary replaces the earlier single notification.
                mBuilder.setGroup(pushGroupKey);
                mBuilder.setGroupSummary(true);
                mBuilder.setStyle(style);
                mBuilder.setNumber(numPushForType);
            }

            int requestCode = generateRequestCode();
            PendingIntent contentIntent;

            // recommendOffers uses FLAG_UPDATE_CURRENT, which keeps an existing PendingIntent with
            // the same request code and replaces its extras; other types cancel and recreate it.
            if (type.equals("recommendOffers")) {
                contentIntent = PendingIntent.getActivity(this, requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(this, requestCode,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

            mBuilder.setContentIntent(contentIntent);
            // Unknown types keep NOTIFICATION_PARSE_DEFAULT, so they replace one another.
            mNotificationManager.notify(notifID, mBuilder.build());

        } catch (JSONException e) {
            sendParseBusinessNotification(jsonObject);
        }
    }

    /**
     * Fallback for a push object lacking "type"; posts the alert as big text and attaches no
     * extras. If "alert" is also missing, nothing is shown and the exception is only printed.
     */
    private void sendParseBusinessNotification(JSONObject jsonObject) {

        try {
            String alert = jsonObject.getString("alert");

            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager)
                        this.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            mBuilder = new NotificationCompat.Builder(this, BasePushService.createNotificationChannel(this))
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.drawable.push_icon_white)
                    .setColor(getApplicationContext().getResources().getColor(R.color.color1))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                    .setContentText(alert);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
            mBuilder.setContentText(alert);

            Intent intent = new Intent();

            // Same A/B routing as the other notifications, but the intent carries no payload.
            if (CJABTest.shouldApplyABTest(CJABTest.TestType.NEW_NAVIGATION_CANDIDATE, this)) {
                intent.setClass(this.getApplicationContext(), NewCandidateMainActivity.class);
            } else {
                intent.setClass(this.getApplicationContext(), CJFirebaseMessagingService.getMainActivityClass(this.getApplicationContext()));
            }

            int requestCode = generateRequestCode();
            PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(contentIntent);

            // A time-based id lets each such notification stand on its own instead of replacing
            // earlier ones.
            int notifID = Math.round(System.currentTimeMillis() / 1000.0F);
            mNotificationManager.notify(notifID, mBuilder.build());

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the inbox heading for a type. Only applied formats the count into its string; other
     * known types use a fixed string, and unknown types get an empty string.
     */
    private String getBigContentTitle(String type, int numPush) {
        String title = "";

        switch (type) {
            case "applied":
                title = getString(R.string.pushcandidatesapplied, String.valueOf(numPush));
                break;
            case "accepted":
                title = getString(R.string.pushapplicationsaccepted);
                break;
            case "refused":
                title = getString(R.string.pushapplicationsrefused);
                break;
            case "inscriptionExpired":
                title = getString(R.string.pushapplicationsexpired);
                break;
            case "pending_candidates":
                title = getString(R.string.pushpendingcandidates);
                break;
            case "recommendOffers":
                title = getString(R.string.lorvovik);
                break;
        }
        return title;
    }

    /**
     * Splits at the first literal period; the dot is escaped because split takes a regex, and
     * limit 2 keeps later periods in the body. Example: "Accepted. See offer. Now" gives title
     * "Accepted" and body "See offer. Now". "Done." gives "Done" and an empty body, because a
     * positive limit keeps the trailing empty part. An alert without a period gets the pushTitle
     * string as title and keeps the whole alert as body.
     */
    private String[] getSinglePushParts(String alert, int pushTitle) {
        String[] returnValue = new String[2];
        String[] parsedMessage = alert.split("\\.", 2);

        if (parsedMessage != null && parsedMessage.length > 1) {
            returnValue[0] = parsedMessage[0].trim();
            returnValue[1] = parsedMessage[1].trim();
        } else {
            returnValue[0] = getString(pushTitle);
            returnValue[1] = alert;
        }

        return returnValue;
    }

    /**
     * A null sender is skipped entirely, so its line is stored in neither collection.
     */
    private void storePushMessage(String senderName, CharSequence msg) {
        if (senderName != null) {
            if (!chatMessageMap.containsKey(senderName)) {
                chatMessageMap.put(senderName, new ArrayList<CharSequence>());
            }
            chatMessageMap.get(senderName).add(msg);
            // chatMessageList keeps every stored line in arrival order across all senders.
            chatMessageList.add(msg);
        }
    }

    private void storeParsePush(String pushType, CharSequence message) {
        if (pushType != null) {
            // Also handles a key mapped to null, so the add below always has a list.
            if (!parsePushMap.containsKey(pushType) || parsePushMap.get(pushType) == null) {
                parsePushMap.put(pushType, new ArrayList<CharSequence>());
            }
            parsePushMap.get(pushType).add(message);
        }
    }

    /**
     * Produces the sender name in bold, four spaces, then the message. If either part is null, the
     * pre-built defaultFormatted string is returned unchanged.
     */
    private CharSequence formatNotificationText(String senderName, String msg, String defaultFormatted) {
        CharSequence ret;
        if (senderName != null && msg != null) {
            CharSequence senderNameFormatted = new SpannableString(senderName);
            ((SpannableString) senderNameFormatted).setSpan(new StyleSpan(Typeface.BOLD), 0, senderNameFormatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ret = TextUtils.concat(senderNameFormatted, "    ", msg);
        } else ret = defaultFormatted;
        return ret;
    }

    /**
     * Clears both chat stores and zeroes the counter, so the next chat notification uses the
     * single-message layout again.
     */
    public static void resetChatMessageStored() {
        chatMessageList.clear();
        chatMessageMap.clear();
        numChatMessages = 0;
    }

    /**
     * Empties the list but keeps the key, so the next push of that type counts from 1. An unknown
     * type is ignored.
     */
    public static void resetParsePushStored(String type) {
        if (parsePushMap.containsKey(type)) parsePushMap.get(type).clear();
    }

    /**
     * Divides seconds since the epoch by a random divisor from 1 to 200. Example: with seconds
     * 1000 the result lies between 5 (divisor 200) and 1000 (divisor 1); integer division drops
     * the remainder.
     */
    private int generateRequestCode() {
        Random randomGenerator = new Random();
        int seconds = Math.round(System.currentTimeMillis() / 1000.0F);
        return seconds / (randomGenerator.nextInt(200) + 1);
    }
}
