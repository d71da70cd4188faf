/*
 * Coordinates the candidate's notifications screen between a UserNotificationsView and a
 * UserNotificationsInteractorImpl it creates itself. It asks the interactor for the user's name,
 * picture and notifications, and receives the results through the OnGetNotifications callbacks
 * before forwarding them to the view. The view is dropped in onDestroy so late callbacks are
 * ignored. Fetching depends on a per-user timestamp in StorageUtils: the first fetch uses 0 and
 * records the current UTC time, while later fetches pass the recorded value. Clicking a
 * notification maps its type and object id to a target screen and reports the opening through the
 * interactor.
 */
package com.zenmetra.jobs.candidate.notifications;

import androidx.annotation.NonNull;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.candidate.offer.UserDetailOfferActivity;
import com.zenmetra.jobs.common.badges.BadgesManager;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.model.notification.CJNotification;
import com.zenmetra.jobs.common.model.notification.CJNotificationCustom;
import com.zenmetra.jobs.common.recommend.RecommendOffersActivity;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.StorageUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * <p/>
 * This class is the implementation of the methods defined in the UserNotificationsPresenter.
 */

public class UserNotificationsPresenterImpl extends UserNotificationsPresenter
        implements UserNotificationsInteractor.OnGetNotifications {

    /**
     * Set to null in onDestroy; onUserPictureClicked and the notification callbacks check for that.
     */
    private UserNotificationsView userNotificationsView;

    /**
     * Created in the constructor and never replaced; it reports results back through this
     * presenter's callbacks.
     */
    private UserNotificationsInteractor userNotificationsInteractor;

    public UserNotificationsPresenterImpl(UserNotificationsView userNotificationsView) {

        this.userNotificationsView = userNotificationsView;
        this.userNotificationsInteractor = new UserNotificationsInteractorImpl();
    }


    @Override
    public void getUserData() {
        // Both values are read synchronously and go straight to the view, so this must run while
        // the view is still set, before onDestroy.
        String userName = userNotificationsInteractor.getUserName();
        String userPicUrl = userNotificationsInteractor.getUserPictureUrl();

        // Sets up the user pic with a warn if the profile is incomplete
        userNotificationsView.setUpUserPictureWithProfileCompletion(userName, userPicUrl);
    }


    @Override
    public void getUserNotifications() {
        // Without a StorageUtils instance no timestamp can be read or saved, so the list is
        // requested from 0.
        if(StorageUtils.getInstance() != null) {
            // The key joins a fixed prefix with the current Parse user's object id, so each
            // account on the device keeps its own timestamp; this needs a logged-in user.
            if (! StorageUtils.getInstance().contains(userNotificationsView.context(),
                    "openedNotificationsTray" + ParseUser.getCurrentUser().getObjectId())) {
                // First opening for this user: the request starts from 0, then the current UTC
                // time is stored so the next call takes the else branch.
                userNotificationsInteractor.getUserNotifications(this, 0L);

                Calendar calNow = DateUtils.getCalendarWithTimezone("UTC");
                StorageUtils.getInstance().putPreferenceLong(userNotificationsView.context(),
                        "openedNotificationsTray" + ParseUser.getCurrentUser().getObjectId(), calNow.getTimeInMillis());
            }
            else {
                // Passes the timestamp stored on the first opening; this branch reads it but
                // writes no new value.
                long openedTry = StorageUtils.getInstance().getPreferencesLong(userNotificationsView.context(),
                        "openedNotificationsTray" + ParseUser.getCurrentUser().getObjectId(), 0L);
                userNotificationsInteractor.getUserNotifications(this, openedTry);
            }
        }
        else{
            userNotificationsInteractor.getUserNotifications(this, 0L);
        }
    }



    @Override
    public void getMoreUserNotifications() {
        userNotificationsInteractor.getMoreUserNotifications(this);
    }

    @Override
    public void onUserPictureClicked() {
        if (userNotificationsView != null) {
            userNotificationsView.navigateToProfile();
        }
    }


    @Override
    public void onDestroy() {
        // super runs first, then the view reference is cleared so the callbacks and
        // onUserPictureClicked do nothing afterwards.
        super.onDestroy();
        userNotificationsView = null;
    }


    @Override
    public void onPause() {
    }


    @Override
    public void onNotificationClicked(CJNotification notification) {
        // Nothing happens for a null notification or a null type. A missing object leaves objectId
        // empty, which redirectToDetail handles in its own branch.
        if(notification != null) {
            NotificationType notificationType = notification.getNotificationType();
            if (notificationType != null) {
                String objectId = "";
                CJNotificationCustom.Object object = notification.getObject();
                if(object != null){
                    objectId = notification.getObject().getId();
                }
                redirectToDetail(notificationType, objectId);
                // The opened event is sent after navigation has been requested, and only when the
                // notification has a type.
                userNotificationsInteractor.sendNotificationOpenedEvent(notification);
            }
        }
    }

    @Override
    public void onGetNotificationsSuccess(@NonNull ArrayList<CJNotification> notifications, @NonNull int totalResult,
                                          @NonNull int newsNotifications) {
        // Results arriving after onDestroy are dropped.
        if (userNotificationsView == null) {
            return;
        }
        userNotificationsView.updateBadgeNumber(newsNotifications);
        userNotificationsView.showUserNotifications(notifications);
        userNotificationsView.hideMoreProgress();
        // notLoadingMore is called whenever the returned count differs from totalResult, for
        // example 20 items out of 45; when the two match, nothing more is called.
        if(notifications.size() != totalResult){
            userNotificationsView.notLoadingMore();
        }
    }

    @Override
    public void onGetNotificationsError(@NonNull String messageError) {
        if (userNotificationsView != null) {
            userNotificationsView.handleServiceError(messageError);
        }
    }

    @Override
    public BaseView getView() {
        return this.userNotificationsView;
    }

    /**
     * Navigates the user to the corresponding Screen depending on the notficationType & objectId
     * @param notificationType Notification type of the notification, @see NotificationType.
     * @param objectId Object Id data if this notification type requires this data, i.e: conversationId
     */
    private void redirectToDetail(final NotificationType notificationType, final String objectId) {
        // Extras are filled only on the branches that navigate; each key names the value the
        // target screen reads, for example offerId for UserDetailOfferActivity.
        HashMap<String, String> extras = new HashMap<>();
        if(!TextUtils.isEmpty(objectId)) {
            switch (notificationType) {
                // All five inscription states open the offer detail with the object id as offerId.
                case InscriptionAccepted:
                case InscriptionExpired:
                case InscriptionPending:
                case InscriptionRefused:
                case InscriptionArchived:
                    extras.put("offerId", objectId);
                    userNotificationsView.redirectToDetail(UserDetailOfferActivity.class, extras);
                    break;
                case Chat:
                    extras.put("channelId", objectId);
                    // ChatActivity's static conversation, user and related offer are set to null
                    // before navigating, leaving channelId in the extras as the only data passed.
                    ChatActivity.setConversation(null);
                    ChatActivity.setUser(null);
                    ChatActivity.setRelatedOffer(null);
                    userNotificationsView.redirectToDetail(ChatActivity.class, extras);
                    // BadgesManager is told this channel is in the foreground after the chat
                    // screen is requested, whereas RecommendOffers tells it before.
                    BadgesManager.getInstance().setChatActivityState(new String[]{objectId, "foreground"});
                    break;
                case RecommendOffers:
                    extras.put(RecommendOffersActivity.EXTRA_CHANNEL_ID, objectId);
                    BadgesManager.getInstance().setChatActivityState(new String[]{objectId, "foreground"});
                    userNotificationsView.redirectToDetail(RecommendOffersActivity.class, extras);
                    break;
                // Other types that have an id do nothing.
                default:
                    break;
            }
        }
        else {
            // Without an object id, only RecommendOffers navigates, with empty extras and the
            // empty id passed to BadgesManager; every other type is ignored.
            if(notificationType == NotificationType.RecommendOffers){
                BadgesManager.getInstance().setChatActivityState(new String[]{objectId, "foreground"});
                userNotificationsView.redirectToDetail(RecommendOffersActivity.class, extras);

            }
        }
    }
}
