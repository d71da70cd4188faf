/*
 * Drives the app's push handling under Robolectric, using a candidate, a company and an offer that
 * setUp creates through MasterKey. A push enters by one of three routes: a Firebase RemoteMessage
 * handed straight to CJFirebaseMessagingService, a GCM broadcast whose started services are run by
 * hand, or a Parse open intent given to NotificationReceiver. Each test reads the posted
 * notification from the shadow NotificationManager and builds the activity that its content intent
 * names. It then drains that activity's started intents to find the screen it routes to. The tests
 * expect a notification only while no screen is shown, so setUp zeroes the monitor's started
 * count, and each tapped screen is paused and stopped before a push that should notify.
 */
package com.zenmetra.jobs.common.push;

import static com.zenmetra.jobs.MasterKey.pointer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.main.NewCandidateMainActivity;
import com.zenmetra.jobs.candidate.offer.UserOffersFragment;
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailActivity;
import com.zenmetra.jobs.common.AppStateChangeMonitor;
import com.zenmetra.jobs.common.channel.CJChannelRealm;
import com.zenmetra.jobs.common.channel.interactors.InsertOrUpdateChannelnteractor;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.chat.ConversationsFragment;
import com.zenmetra.jobs.common.recommend.RecommendOffersActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Pushes: a chat message through Firebase, the old GCM receivers' Parse and chat pushes, a Parse push opened, a new token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A System.nanoTime suffix keeps usernames, company names and texts distinct between tests and
     * runs, so assertions don't pick up rows from earlier runs.
     */
    private final String token = "P" + System.nanoTime();
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * JSON pointers from MasterKey.pointer, rebuilt for each test in setUp; candidate is the
     * logged-in user.
     */
    private JSONObject candidate;
    private JSONObject company;
    private JSONObject offer;

    @Before
    public void setUp() throws Exception {
        // As a fresh process: no screen of the app shown yet, no chat push pending.
        Field started = AppStateChangeMonitor.class.getDeclaredField("startedActivities");
        // The field is private, so reflection writes it on the singleton; a count left over from a
        // screen built in an earlier test would otherwise carry into this one.
        started.setAccessible(true);
        started.setInt(AppStateChangeMonitor.getInstance(), 0);
        // Pending chat messages and their count live on a singleton that outlives each test, so
        // both are reset here.
        PendingChatPush.INSTANCE.getChatMessageMap().clear();
        PendingChatPush.INSTANCE.setNumChatMessages(0);
        // Logging out first lets logIn below make the new candidate the current user, and its
        // objectId becomes the candidate pointer.
        ParseUser.logOut();
        String email = "push" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").toString());
        ParseUser.logIn(email, "secret1");
        candidate = pointer("_User", ParseUser.getCurrentUser().getObjectId());
        // The company is created but never logged in; it serves only as the chat sender and as the
        // offer's fromCompany.
        company = pointer("_User", MasterKey.post("users", new JSONObject().put("username", "co" + token).put("password", "secret1")
                .put("type", "company").put("companyName", "Hotel " + token).toString()).getString("objectId"));
        offer = pointer("Offer", MasterKey.post("classes/Offer", new JSONObject().put("title", "Job " + token)
                .put("description", "Work " + token).put("fromCompany", company).toString()).getString("objectId"));
    }

    /**
     * Creates a Channel with the company as userA and the candidate as userB, so archivedB is the
     * candidate's archive flag; returns the new objectId. Both badges start at 0, and the company
     * side is never archived.
     */
    private String channel(boolean archivedByCandidate) throws Exception {
        return MasterKey.post("classes/Channel", new JSONObject().put("userA", company).put("userB", candidate).put("offer", offer)
                .put("lastMessage", "Hello").put("badgeA", 0).put("badgeB", 0).put("archivedA", false)
                .put("archivedB", archivedByCandidate).toString()).getString("objectId");
    }

    /**
     * Builds a fresh service for each push and calls create() before onMessageReceived, so the
     * service is set up the way Android would set it up; sender and offer travel as objectId
     * strings in the data map.
     */
    private static void chatPush(String channelId, String senderId, String offerId, String message) {
        Map<String, String> data = new HashMap<>();
        data.put("channelId", channelId);
        data.put("senderId", senderId);
        data.put("firstName", "Ann");
        data.put("message", message);
        data.put("offerId", offerId);
        Robolectric.buildService(CJFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("chat@fcm").setData(data).build());
    }

    /** The screen that the tap on the notification opens, as a controller. */
    private ActivityController<? extends Activity> tap(int notificationId) throws Exception {
        // The content intent is a PendingIntent whose shadow gives back the wrapped Intent; its
        // component names the activity class to build, so the built screen gets exactly the extras
        // the notification carries.
        Notification notification = shadowOf(notifications).getNotification(notificationId);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** The user leaves the app from the screen: it pauses and stops. */
    private static Activity leave(ActivityController<? extends Activity> screen) {
        return screen.pause().stop().get();
    }

    /** The screen that the given one started last, past those it started for a result. */
    private static Intent started(Activity screen, Class<?> startedClass) {
        // Drains the started-activity queue in order: entries before the match are consumed, so a
        // second call only sees intents started after the first match. Intents without a component
        // are skipped.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(startedClass.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + startedClass.getSimpleName());
    }

    /**
     * A Parse push travels as a single data extra holding the JSON string.
     */
    private static Bundle parsePush(JSONObject data) {
        Bundle extras = new Bundle();
        extras.putString("data", data.toString());
        return extras;
    }

    /**
     * A GCM message broadcast as GCM sends it (to the app's package): the GCM receiver starts the app's listener service,
     * which may hand it on to the old receiver. Each started service runs as Android resolves it.
     */
    private void gcm(Bundle extras) throws Exception {
        // The category limits the broadcast to receivers for the app's package; idling the main
        // looper lets the receiver run before the started services are read.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        // Each started service is resolved to its declared class through the package manager, then
        // created and given a start command. Services that one of them starts join the same queue,
        // so the loop runs until nothing is left.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String service = app.getPackageManager().resolveService(started, 0).serviceInfo.name;
            Robolectric.buildService(Class.forName(service).asSubclass(Service.class), started).create().startCommand(0, 1);
        }
    }

    @Test
    public void aChatPushNotifiesInTheBackgroundOnlyAndItsTapOpensTheChatOrTheChats() throws Exception {
        // Two channels, so the later pushes target a different chat from the one the first tap
        // opened.
        String first = channel(false);
        String second = channel(false);
        chatPush(first, company.getString("objectId"), offer.getString("objectId"), "Hello " + token);
        // The first push arrives with no screen shown, so a notification is posted under id 123.
        // Tapping it builds NewCandidateMainActivity, which must start ChatActivity for the first
        // channel.
        ActivityController<? extends Activity> main = tap(123);
        assertEquals(NewCandidateMainActivity.class, main.get().getClass());
        assertEquals(first, started(main.get(), ChatActivity.class).getStringExtra(ChatActivity.EXTRA_CHANNEL_ID));

        // With the main screen now resumed, the next push must post nothing; earlier notifications
        // are cancelled first so that the null check means something.
        notifications.cancelAll();
        chatPush(second, company.getString("objectId"), "other" + token, "Seen " + token);
        assertNull(shadowOf(notifications).getNotification(123));

        // Once the screen is paused and stopped, the same kind of push notifies again. This time
        // the tap opens the main screen on its chats tab, with ConversationsFragment in the
        // container.
        leave(main);
        chatPush(second, company.getString("objectId"), "other" + token, "Again " + token);
        Activity chats = tap(123).get();
        BottomNavigationView navigation = chats.findViewById(R.id.bnvBottomMainNavigation);
        assertEquals(R.id.nav_chats, navigation.getSelectedItemId());
        assertEquals(ConversationsFragment.class, page(chats).getClass());
    }

    /** The page that the main screen shows. */
    private static Fragment page(Activity main) {
        // Reads the fragment currently held in R.id.container of the support fragment manager.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void eachParsePushTypeOpensItsTargetFromTheMainScreenOrToastsWhileAScreenIsShown() throws Exception {
        String channelId = channel(false);
        // offerPromotion posts under id 106, and its tap routes to the offer detail with the
        // offer's id; leave() puts the screen in the background so the next push notifies.
        gcm(parsePush(new JSONObject().put("type", "offerPromotion").put("alert", "Look").put("offerId", offer.getString("objectId"))));
        Intent detail = started(leave(tap(106)), CandidateOfferDetailActivity.class);
        assertEquals(offer.getString("objectId"), detail.getStringExtra("extraOfferId"));

        // recommendOffers posts under id 108 and carries the channel id through to
        // RecommendOffersActivity.
        gcm(parsePush(new JSONObject().put("type", "recommendOffers").put("alert", "Offers for you").put("channelId", channelId)));
        assertEquals(channelId, started(leave(tap(108)), RecommendOffersActivity.class).getStringExtra(RecommendOffersActivity.EXTRA_CHANNEL_ID));

        // The three application outcomes post under ids counted up from 102: accepted at 102,
        // refused at 103, inscriptionExpired at 104. Each tap must open the main screen on the
        // applications tab, and the previous screen is left first so the next push still notifies.
        ActivityController<? extends Activity> main = null;
        int id = 102;
        for (String type : new String[]{"accepted", "refused", "inscriptionExpired"}) {
            if (main != null) leave(main);
            gcm(parsePush(new JSONObject().put("type", type).put("alert", "Your application. At Hotel " + token)));
            main = tap(id++);
            BottomNavigationView navigation = main.get().findViewById(R.id.bnvBottomMainNavigation);
            // The push type is the assertion message, so a failure names which type broke.
            assertEquals(type, R.id.nav_applications, navigation.getSelectedItemId());
            assertEquals(type, UserOffersFragment.class, page(main.get()).getClass());
        }

        // The last main screen from the loop is never left, so a screen is still shown. The
        // accepted push must now show one toast and post nothing under 102; a count of exactly 1
        // also means no earlier toast in this test.
        notifications.cancelAll();
        gcm(parsePush(new JSONObject().put("type", "accepted").put("alert", "Accepted. At Hotel " + token)));
        Await.until(() -> ShadowToast.shownToastCount() == 1);
        assertNull(shadowOf(notifications).getNotification(102));
    }

    @Test
    public void aGcmChatPushKeepsItsMessageUnarchivesTheChannelAndItsTapOpensTheChat() throws Exception {
        // The candidate side starts archived both on the backend, as archivedB, and in local Realm
        // storage, so the push has an archive to undo in each place.
        String channelId = channel(true);
        CJChannelRealm local = new CJChannelRealm();
        local.setChannelId(channelId);
        local.setUserA(company.getString("objectId"));
        local.setArchived(true);
        new InsertOrUpdateChannelnteractor().execute(Collections.singletonList(local), new BaseSubscriber<>());
        // An old-style GCM chat push: its keys sit directly in the extras rather than inside a
        // JSON data field, and the sender arrives as objectId with first_name.
        Bundle extras = new Bundle();
        extras.putString("channelId", channelId);
        extras.putString("message", "Back " + token);
        extras.putString("first_name", "Ann");
        extras.putString("objectId", company.getString("objectId"));
        gcm(extras);

        // The message must be stored in the jobsPreferences file under lastMessageForChannel
        // followed by the channel id; this is read right after gcm() returns, with no wait.
        assertEquals("Back " + token, app.getSharedPreferences("jobsPreferences", Context.MODE_PRIVATE)
                .getString("lastMessageForChannel" + channelId, null));
        // The backend update is waited for; any read failure is rethrown as an AssertionError so
        // that it fails the test.
        Await.until(() -> {
            try {
                return !MasterKey.get("classes/Channel/" + channelId).getBoolean("archivedB");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The tap goes through the notification under id 123 and must start ChatActivity for this
        // channel.
        assertEquals(channelId, started(tap(123).get(), ChatActivity.class).getStringExtra(ChatActivity.EXTRA_CHANNEL_ID));
    }

    @Test
    public void anOpenedParsePushStartsTheMainScreenWithItsExtras() throws Exception {
        // The Parse open action with com.parse.Data goes straight to NotificationReceiver. The
        // payload's objectId must become the pushSenderObjectId extra of the started main screen,
        // and building that screen from the intent must start ChatActivity with the same id as
        // userId.
        new NotificationReceiver().onReceive(app, new Intent("com.parse.push.intent.OPEN")
                .putExtra("com.parse.Data", new JSONObject().put("alert", "Hi").put("objectId", company.getString("objectId")).toString()));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewCandidateMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(company.getString("objectId"), main.getStringExtra("pushSenderObjectId"));
        assertEquals(company.getString("objectId"), started(Robolectric.buildActivity(NewCandidateMainActivity.class, main).setup().get(),
                ChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void aNewTokenIsStoredOnTheInstallation() throws Exception {
        String deviceToken = "token" + token;
        Robolectric.buildService(CJFirebaseMessagingService.class).create().get().onNewToken(deviceToken);
        // Two waits: first for the installation to get an objectId, since its backend row is read
        // by id, then for that row's deviceToken to match. optString avoids an exception while the
        // field is still missing.
        Await.until(() -> ParseInstallation.getCurrentInstallation().getObjectId() != null);
        Await.until(() -> {
            try {
                return deviceToken.equals(MasterKey.get("classes/_Installation/" + ParseInstallation.getCurrentInstallation().getObjectId())
                        .optString("deviceToken"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
