/*
 * Turns a Parse-origin GCM Bundle into a notification. createNotification reads the JSON string
 * under "data" and maps its "type" field to a PushParseType. offerPromotion and companyPromotion
 * build a promotion notification. recommendOffers first unarchives the referenced chat channel,
 * then builds a recommendation notification. Every other type is forwarded to the app's
 * GcmBroadcastReceiver. Notifications use the shared "push" channel. A click opens the main
 * activity chosen by the A/B test, with the whole data JSON in the "com.parse.Data" extra. Each
 * kind has a fixed notification id, so a newer push of that kind replaces the shown one.
 */
package com.zenmetra.jobs.common.push.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.channel.CJChannelRealm;
import com.zenmetra.jobs.common.channel.interactors.GetChannelInteractor;
import com.zenmetra.jobs.common.channel.interactors.InsertOrUpdateChannelnteractor;
import com.zenmetra.jobs.common.chat.ChatService;
import com.zenmetra.jobs.common.push.CJFirebaseMessagingService;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manage creation of push notifications from Parse push campaigns
 */
public class ParsePushService extends BasePushService {

    private static final String GROUP_APPLIED = "corner_job_group_applied";
    private static final String GROUP_ACCEPTED = "corner_job_group_accepted";
    private static final String GROUP_REFUSED = "corner_job_group_refused";
    private static final String GROUP_EXPIRED = "corner_job_group_expired";
    private static final String GROUP_PENDING_CANDIDATES = "corner_job_group_pending_candidates";
    private static final String GROUP_KEY = "corner_job_group_key";

    private static int NOTIFICATION_ID = 123;
    private static int NOTIFICATION_PARSE_DEFAULT = 100;
    private static int NOTIFICATION_APPLY_ID = 101;
    private static int NOTIFICATION_ACCEPTED_ID = 102;
    private static int NOTIFICATION_REFUSED_ID = 103;
    private static int NOTIFICATION_EXPIRED_ID = 104;
    private static int NOTIFICATION_PENDING_CANDIDATES_ID = 105;
    private static int NOTIFICATION_PROMO_OFFER_ID = 106;
    private static int NOTIFICATION_PROMO_COMPANY_ID = 107;
    private static int NOTIFICATION_RECOMMEND_OFFERS = 108;

    @Override
    public void createNotification(Bundle data, Context context) {

        // Must run before the builders reach notificationManager.notify. With a null context the
        // manager stays null, but both builders and the forwarding helper return early on a null
        // context.
        this.initialize(context);

        PushParseType parsePushType = getParsePushType(data);
        switch (parsePushType) {
            case OFFER_PROMOTION:
                createOfferPromotionNotification(data, context);
                break;
            case COMPANY_PROMOTION:
                createCompanyPromotionNotification(data, context);
                break;
            case OFFER_RECOMMEND:
                // Runs before the notification and does not decide whether it is shown; a push
                // without a channelId still gets its notification.
                checkForUnarchiveChannelFromPushRecommendOffers(data);
                createRecommendOffersNotification(data, context);
                break;
            default:
                // Covers applied, accepted, refused, inscriptionExpired, pending_candidates,
                // empty-type and unknown pushes; none of these gets a notification from this
                // class.
                sendToDeprecatedGcmBroadcastReceiver(data, context);
                break;
        }
    }

    /**
     * A missing or empty "data" string, a missing or null "type", and a data string that is not
     * JSON all give UNKNOWN; the last case is caught as a JSONException.
     */
    private PushParseType getParsePushType(Bundle data) {
        PushParseType pushType = PushParseType.UNKNOWN;
        try {
            String dataString = data.getString("data");
            if (!TextUtils.isEmpty(dataString)) {
                JSONObject jsonData = JSONObjectInstrumentation.init(dataString);
                if (jsonData != null && !jsonData.isNull("type")) {
                    String type = jsonData.getString("type");
                    pushType = getParseTypeFromString(type);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pushType;
    }

    /**
     * Matching is exact and case-sensitive, so "Applied" gives UNKNOWN. An empty type string gives
     * BUSINESS, and unlisted strings stay UNKNOWN.
     */
    private PushParseType getParseTypeFromString(String stringType) {
        PushParseType typeSecondary = PushParseType.UNKNOWN;
        if (!TextUtils.isEmpty(stringType)) {
            switch (stringType) {
                case "applied":
                    typeSecondary = PushParseType.NEW_CANDIDATE;
                    break;
                case "accepted":
                    typeSecondary = PushParseType.ACCEPTED;
                    break;
                case "refused":
                    typeSecondary = PushParseType.REFUSED;
                    break;
                case "inscriptionExpired":
                    typeSecondary = PushParseType.EXPIRED;
                    break;
                case "pending_candidates":
                    typeSecondary = PushParseType.PENDING_CANDIDATES;
                    break;
                case "offerPromotion":
                    typeSecondary = PushParseType.OFFER_PROMOTION;
                    break;
                case "companyPromotion":
                    typeSecondary = PushParseType.COMPANY_PROMOTION;
                    break;
                case "recommendOffers":
                    typeSecondary = PushParseType.OFFER_RECOMMEND;
                    break;
            }
        } else {
            typeSecondary = PushParseType.BUSINESS;
        }
        return typeSecondary;
    }


    private void createOfferPromotionNotification(Bundle pushData, Context context) {
        createPromotionNotification(PushParseType.OFFER_PROMOTION, pushData, context);
    }

    private void createCompanyPromotionNotification(Bundle pushData, Context context) {
        createPromotionNotification(PushParseType.COMPANY_PROMOTION, pushData, context);
    }

    /**
     * Shared by offer and company promotions. promotionType picks the notification id and which
     * field fills "pushPromoValue".
     */
    private void createPromotionNotification(PushParseType promotionType,
                                             Bundle pushData, Context context) {
        if (pushData == null || pushData.isEmpty())
            return;

        JSONObject pushJson = extractPushDataAsJson(pushData);

        if (pushJson == null || context == null)
            return;

        //Get push specific data
        String title = pushJson.optString("title", context.getString(R.string.lorvovik));
        // The title falls back to the lorvovik string when "title" is missing and to app_name when
        // it is present but empty. For example, {"title":"","alert":"Hi"} shows app_name over
        // "Hi", and a missing alert shows an empty text.
        String alert = pushJson.optString("alert", "");

        //Create Intent to open when user clicks on the notification
        boolean isABTestGroupB = CJABTest.shouldApplyABTest(CJABTest.TestType
                .NEW_NAVIGATION_CANDIDATE, context);
        Intent notificationIntent = new Intent();
        if (isABTestGroupB) {
            notificationIntent.setClass(context, NewCandidateMainActivity.class);
        } else {
            notificationIntent.setClass(context, CJFirebaseMessagingService.getMainActivityClass(context));
        }
        // pushJson is a non-null JSONObject here, so the instrumentation toString branch is the
        // one taken. The full data JSON travels under the same extra name NotificationReceiver
        // reads.
        notificationIntent.putExtra
                ("com.parse.Data",!(pushJson instanceof JSONObject)?
                        pushJson.toString():JSONObjectInstrumentation.toString((JSONObject) pushJson));

        //Build notification
        notificationBuilder = new NotificationCompat.Builder(context, createNotificationChannel(context))
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.push_icon_white)
                .setColor(context.getResources().getColor(R.color.color1))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setContentText(alert);

        //Set specific notification id based on push type
        int parseNotifId = NOTIFICATION_PARSE_DEFAULT;
        // Offer promotions use id 106 and carry "offerId"; company promotions use id 107 and carry
        // "companyName". Either value falls back to "" when missing.
        if (promotionType == PushParseType.OFFER_PROMOTION) {
            parseNotifId = NOTIFICATION_PROMO_OFFER_ID;
            String promoValue = pushJson.optString("offerId", "");
            notificationIntent.putExtra("pushPromoValue", promoValue);
        } else if (promotionType == PushParseType.COMPANY_PROMOTION) {
            parseNotifId = NOTIFICATION_PROMO_COMPANY_ID;
            String promoValue = pushJson.optString("companyName", "");
            notificationIntent.putExtra("pushPromoValue", promoValue);
        }
        // Marks the click intent as coming from a promotion push, alongside the value above.
        notificationIntent.putExtra("pushPromotion", true);

        notificationBuilder.setContentTitle(TextUtils.isEmpty(title) ?
                context.getString(R.string.app_name) : title);

        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
        notificationBuilder.setContentText(alert);
        int requestID = generateRequestCode();
        // A random request code keeps this PendingIntent apart from those of earlier notifications
        // with the same target. FLAG_CANCEL_CURRENT drops any existing match, and FLAG_IMMUTABLE
        // fixes the extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestID,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(contentIntent);
        // notify with a fixed id updates any notification already shown with that id, so two offer
        // promotions in a row leave only the latest.
        notificationManager.notify(parseNotifId, notificationBuilder.build());
    }

    /**
     * Reads "channelId" from the data JSON. When it is missing, getString throws, the exception is
     * caught, and no lookup is made.
     */
    private void checkForUnarchiveChannelFromPushRecommendOffers(Bundle pushData) {

        JSONObject pushJson = extractPushDataAsJson(pushData);

        String channelId = null;
        try {
            channelId = pushJson.getString("channelId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (channelId != null) {
            GetChannelInteractor getChannelInteractor = new GetChannelInteractor();
            getChannelInteractor.execute(channelId, new BaseSubscriber<CJChannelRealm>() {
                @Override
                public void onNext(CJChannelRealm cjChannelRealm) {
                    if (cjChannelRealm != null && cjChannelRealm.isArchived()) {
                        unarchiveChannel(cjChannelRealm);
                    }
                    // Unsubscribes after the first emission, so only one channel result is acted
                    // on.
                    unsubscribe();
                }
            });
        }
    }

    /**
     * Unarchives on the chat service first, passing a null callback. It then clears the archived
     * flag on the same object and saves it as a one-item list through the insert-or-update
     * interactor.
     */
    private void unarchiveChannel(CJChannelRealm channelRealm) {

        ChatService.getInstance().unarchiveChannel(channelRealm.getChannelId(), null);

        InsertOrUpdateChannelnteractor insertOrUpdateChannelnteractor =
                new InsertOrUpdateChannelnteractor();

        channelRealm.setArchived(false);
        List<CJChannelRealm> channels = new ArrayList<>(1);
        channels.add(channelRealm);

        insertOrUpdateChannelnteractor.execute(channels, new BaseSubscriber<List<CJChannelRealm>>() {
            @Override
            public void onNext(List<CJChannelRealm> channels) {
                unsubscribe();
            }
        });
    }

    /**
     * Same flow as the promotion builder, but with the fixed id 108, a "recommendOffers" extra and
     * no promo value.
     */
    private void createRecommendOffersNotification(Bundle pushData, Context context) {
        if (pushData == null || pushData.isEmpty())
            return;

        JSONObject pushJson = extractPushDataAsJson(pushData);

        if (pushJson == null || context == null)
            return;

        //Get push specific data
        String title = pushJson.optString("title", context.getString(R.string.lorvovik));
        String alert = pushJson.optString("alert", "");

        //Create Intent to open when user clicks on the notification
        boolean isABTestGroupB = CJABTest.shouldApplyABTest(CJABTest.TestType
                .NEW_NAVIGATION_CANDIDATE, context);
        Intent notificationIntent = new Intent();
        if (isABTestGroupB) {
            notificationIntent.setClass(context, NewCandidateMainActivity.class);
        } else {
            notificationIntent.setClass(context, CJFirebaseMessagingService.getMainActivityClass(context));
        }
        notificationIntent.putExtra
                ("com.parse.Data",!(pushJson instanceof JSONObject)?
                        pushJson.toString():JSONObjectInstrumentation.toString((JSONObject) pushJson));

        //Build notification
        notificationBuilder = new NotificationCompat.Builder(context, createNotificationChannel(context))
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.push_icon_white)
                .setColor(context.getResources().getColor(R.color.color1))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setContentText(alert);

        //Set specific notification id based on push type
        int parseNotifId = NOTIFICATION_RECOMMEND_OFFERS;
        notificationIntent.putExtra("recommendOffers", true);

        notificationBuilder.setContentTitle(TextUtils.isEmpty(title) ?
                context.getString(R.string.app_name) : title);

        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
        notificationBuilder.setContentText(alert);
        int requestID = generateRequestCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestID,
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(contentIntent);
        notificationManager.notify(parseNotifId, notificationBuilder.build());
    }


    /**
     * Returns an empty JSONObject for a null Bundle or an empty "data" string. When the string
     * does not parse, the exception is caught and the empty object is returned.
     */
    private JSONObject extractPushDataAsJson(Bundle pushData) {
        JSONObject jsonData = new JSONObject();
        try {
            if (pushData == null)
                return jsonData;
            String dataString = pushData.getString("data");
            if (!TextUtils.isEmpty(dataString)) {
                jsonData = JSONObjectInstrumentation.init(dataString);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jsonData;
    }

    /**
     * Returns "" for types not listed and "LorvoVik" when the context is null. A null type throws
     * in the switch.
     */
    private String getBigContentTitle(String type, int numPemdingCandidates, Context context) {
        String bigContentTitle = "";
        if (context != null) {
            switch (type) {
                case "applied":
                    // The count goes into the string's format argument as its decimal text, so 3
                    // becomes "3".
                    bigContentTitle = context.getString(R.string.pushcandidatesapplied,
                            String.valueOf(numPemdingCandidates));
                    break;
                case "accepted":
                    bigContentTitle = context.getString(R.string.pushapplicationsaccepted);
                    break;
                case "refused":
                    bigContentTitle = context.getString(R.string.pushapplicationsrefused);
                    break;
                case "inscriptionExpired":
                    bigContentTitle = context.getString(R.string.pushapplicationsexpired);
                    break;
                case "pending_candidates":
                    bigContentTitle = context.getString(R.string.pushpendingcandidates);
                    break;
            }
        } else {
            bigContentTitle = "LorvoVik";
        }
        return bigContentTitle;
    }

    /**
     * Only OFFER_PROMOTION, COMPANY_PROMOTION and OFFER_RECOMMEND get a notification from
     * createNotification; every other value is forwarded.
     */
    enum PushParseType {
        BUSINESS,
        NEW_CANDIDATE,
        ACCEPTED,
        REFUSED,
        EXPIRED,
        PENDING_CANDIDATES,
        OFFER_RECOMMEND,
        OFFER_PROMOTION,
        COMPANY_PROMOTION,
        UNKNOWN
    }
}
