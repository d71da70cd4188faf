/*
 * Drives the candidate's chats tab end to end against the live backend under Robolectric. setUp
 * logs in a fresh candidate and posts a company user and an offer from that company. channel then
 * posts a conversation between them with a chosen candidate badge and archive flag, so each test
 * starts from data only it owns. The tests open the app, read the list, the chat screen and the
 * badges, and check the backend's stored Channel and Message rows through MasterKey after each
 * user action.
 */
package com.zenmetra.jobs.common.chat;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.common.channel.CJChannelRealm;
import com.zenmetra.jobs.common.channel.interactors.InsertOrUpdateChannelnteractor;
import com.zenmetra.jobs.common.channel.interactors.UnarchiveChannelsInteractor;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The chats page of the candidate's main screen and the chat it opens: messages, badges, archived channels. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Unique per test instance and appended to the company name, offer title and messages, so text
     * assertions can only match rows this test made and not rows from earlier runs on the same
     * backend.
     */
    private final String token = "C" + System.nanoTime();
    private JSONObject candidate;
    private JSONObject company;
    private JSONObject offer;

    @Before
    public void setUp() throws Exception {
        // Drops any session left by an earlier test before the new candidate logs in, so the app
        // opens as this candidate.
        ParseUser.logOut();
        String email = "chats" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").toString());
        // The app reads the current user, so logging in here decides whose chats the screens show.
        ParseUser.logIn(email, "secret1");
        candidate = pointer("_User", ParseUser.getCurrentUser().getObjectId());
        // The companyName given here is what the chat row later shows as the other user's name.
        company = pointer("_User", MasterKey.post("users", new JSONObject().put("username", "co" + token).put("password", "secret1")
                .put("type", "company").put("companyName", "Hotel " + token).toString()).getString("objectId"));
        offer = pointer("Offer", MasterKey.post("classes/Offer", new JSONObject().put("title", "Job " + token)
                .put("description", "Work " + token).put("fromCompany", company).toString()).getString("objectId"));
    }

    /** A channel that the company began with the candidate, with its first message. */
    private String channel(String message, int candidateBadge, boolean archivedByCandidate) throws Exception {
        // userA is the company and userB the candidate, so badgeB and archivedB are the
        // candidate's unread count and archive flag, while the company side starts at badge 0 and
        // unarchived.
        String id = MasterKey.post("classes/Channel", new JSONObject().put("userA", company).put("userB", candidate).put("offer", offer)
                .put("lastMessage", message).put("badgeA", 0).put("badgeB", candidateBadge).put("archivedA", false)
                .put("archivedB", archivedByCandidate).toString()).getString("objectId");
        // One stored message from the company, so a channel made here holds exactly one Message
        // row before the test sends any.
        MasterKey.post("classes/Message", new JSONObject().put("channel", pointer("Channel", id)).put("user", company)
                .put("message", message).toString());
        return id;
    }

    private static Activity openChats() {
        Activity main = startApp();
        // Drains every activity the launch already started, so the next getNextStartedActivity
        // call in a test returns only the one a chat row opens.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // The screens the start opened are not the ones the chats open.
        }
        click(main.findViewById(R.id.nav_chats));
        return main;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JSONObject stored(String channelId) throws Exception {
        return MasterKey.get("classes/Channel/" + channelId);
    }

    private static int messages(String channelId) throws Exception {
        // limit=0 with count=1 asks for no rows, only the total of messages in this channel.
        return MasterKey.get("classes/Message?count=1&limit=0&where=" + new JSONObject().put("channel", pointer("Channel", channelId)))
                .getInt("count");
    }

    @Test
    public void theChatsPageListsMyChannelsAndOpensTheChatWhereASentMessageIsStoredAndRaisesTheOtherBadge() throws Exception {
        String channelId = channel("Hello " + token, 2, false);
        Activity main = openChats();
        BottomNavigationView navigation = main.findViewById(R.id.bnvBottomMainNavigation);
        ListView list = main.findViewById(R.id.list);
        // Waits for both the row and the tab badge, since both arrive from the backend after the
        // tab opens.
        Await.until(() -> list.getAdapter().getCount() == 1 && navigation.getBadge(R.id.nav_chats) != null);
        // The tab badge reads 2 because the only channel was posted with badgeB 2.
        assertEquals(2, navigation.getBadge(R.id.nav_chats).getNumber());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hotel " + token, text(row, R.id.tv_user_name));
        assertEquals("Job " + token, text(row, R.id.tv_offer_title));
        assertEquals("Hello " + token, text(row, R.id.tv_last_message));
        assertEquals("2", text(row, R.id.tv_badge));
        // The fragment in the container is the page whose touch handling is exercised below.
        View page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        MotionEvent below = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() - 1, 0);
        // Guards that the touch point really lies below the only row, so the touch cannot land on
        // it.
        assertTrue(page.getHeight() - 1 > list.getChildAt(0).getBottom());
        page.dispatchTouchEvent(below); // a touch below the rows, where the pull to refresh takes it

        list.performItemClick(row, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(channelId, intent.getStringExtra(ChatActivity.EXTRA_CHANNEL_ID));
        Activity chat = Screens.open(intent);
        RecyclerView messages = chat.findViewById(R.id.intercomlist);
        // Two items for one stored message: item 0 carries the offer title and item 1 the
        // company's message on the left side.
        Await.until(() -> messages.getAdapter().getItemCount() == 2);
        Await.until(() -> messages.getChildCount() == 2);
        assertEquals("Job " + token, text(messages.getChildAt(0), R.id.title_offer));
        assertEquals(View.VISIBLE, messages.getChildAt(1).findViewById(R.id.layout_left).getVisibility());
        // Opening the chat resets the candidate's stored badge to 0. The check polls because the
        // write reaches the backend later, and it rethrows checked errors so the lambda compiles.
        Await.until(() -> {
            try {
                return stored(channelId).getInt("badgeB") == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        EditText text = chat.findViewById(R.id.newmessage);
        // Blank text is not sent, so the stored message count stays at 1.
        text.setText("   ");
        click(chat.findViewById(R.id.sendmessage));
        assertEquals(1, messages(channelId));

        // A real message adds a Message row and becomes the channel's lastMessage. It also raises
        // the company's badgeA from 0 to 1 and clears the input.
        text.setText("Hi there");
        click(chat.findViewById(R.id.sendmessage));
        Await.until(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals(2, messages(channelId));
        assertEquals("Hi there", stored(channelId).getString("lastMessage"));
        assertEquals(1, stored(channelId).getInt("badgeA"));
        assertEquals("", text.getText().toString());
        // Binds position 2 into a fresh holder, so the right-side check does not depend on the
        // list having laid out a third child.
        RecyclerView.ViewHolder sent = messages.getAdapter().createViewHolder(messages, messages.getAdapter().getItemViewType(2));
        messages.getAdapter().bindViewHolder(sent, 2);
        assertEquals(View.VISIBLE, sent.itemView.findViewById(R.id.layout_right).getVisibility());
    }

    @Test
    public void anArchivedChannelStaysOutOfTheListUntilItIsUnarchived() throws Exception {
        // The channel is archived by the candidate, so the list starts empty and shows its empty
        // view.
        String channelId = channel("Archived " + token, 0, true);
        Activity main = openChats();
        View empty = main.findViewById(R.id.empty_view);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);

        // A local copy of the channel, marked archived, gives the unarchive step a stored row to
        // change.
        CJChannelRealm local = new CJChannelRealm();
        local.setChannelId(channelId);
        local.setUserA(company.getString("objectId"));
        local.setArchived(true);
        new InsertOrUpdateChannelnteractor().execute(Collections.singletonList(local), new BaseSubscriber<>());
        Boolean[] unarchived = new Boolean[1];
        // Completion is read from onNext. The one-slot array lets the anonymous subscriber set a
        // value that the polling lambda can read.
        new UnarchiveChannelsInteractor().execute(Collections.singletonList(channelId), new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object done) {
                unarchived[0] = (Boolean) done;
            }
        });
        Await.until(() -> Boolean.TRUE.equals(unarchived[0]));
        // Unarchiving clears archivedB on the backend and the archived flag of the local copy,
        // whose badge count then reads 1.
        assertEquals(false, stored(channelId).getBoolean("archivedB"));
        CJChannelRealm kept = CJLocalStorageLayer.getInstance().findAllObjects(CJChannelRealm.class, new LocalStorageError()).stream()
                .filter(c -> c.getChannelId().equals(channelId)).findFirst().get();
        assertEquals(false, kept.isArchived());
        assertEquals(1, kept.getBadgeCount());

        // Leaving the tab and coming back reloads the list, which now holds the unarchived
        // channel.
        click(main.findViewById(R.id.nav_wall));
        click(main.findViewById(R.id.nav_chats));
        ListView list = main.findViewById(R.id.list);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void aListThatCannotLoadShowsTheErrorView() throws Exception {
        Activity main = startApp();
        String session = ParseUser.getCurrentUser().getSessionToken();
        // Finds the backend's _Session row for the token the app currently holds.
        String sessionId = MasterKey.get("classes/_Session?where=" + new JSONObject().put("sessionToken", session))
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        // Deletes that session through a POST with _method DELETE, so the app keeps a token the
        // backend no longer accepts.
        MasterKey.post("classes/_Session/" + sessionId, new JSONObject().put("_method", "DELETE").toString());
        click(main.findViewById(R.id.nav_chats));
        View error = main.findViewById(R.id.error_view);
        // The chats list cannot load, so it shows its error view instead of rows.
        Await.until(() -> error.getVisibility() == View.VISIBLE);
        // Drops the dead session so it does not carry over into other tests.
        ParseUser.logOut();
    }
}
