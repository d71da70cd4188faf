/*
 * Robolectric test of the candidate's notifications tray. It seeds a fresh candidate, one offer,
 * one recommendation and thirteen notifications through the master-key REST helper, then opens the
 * tray from the main screen. It checks the order of the rows, and that three kinds of row open the
 * right screen with the right extra. One of these taps must also mark the notification read on the
 * server. The instance's token ties every asserted title to this run's rows.
 */
package com.zenmetra.jobs.candidate.notifications;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.startApp;
import static com.zenmetra.jobs.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.candidate.offer.UserDetailOfferActivity;
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailActivity;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.recommend.RecommendOffersActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notifications tray of the candidate's main screen and the recommended offers it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class UserNotificationsTest {
    /**
     * Appended to every notification title so that assertions match this run's rows and not ones
     * left on the shared backend; nanoTime keeps it distinct between instances.
     */
    private final String token = "N" + System.nanoTime();

    /**
     * Stores one unread notification for the given user pointer and returns its objectId. The
     * title is the type plus the token, so a row's expected title can be rebuilt from its type
     * alone, as at the first-row assertion.
     */
    private String notification(JSONObject user, String type, String objectId) throws Exception {
        return MasterKey.post("classes/Notification", new JSONObject().put("user", user).put("type", type).put("about", objectId)
                .put("title", type + " " + token).put("message", "About " + objectId).put("read", false).toString()).getString("objectId");
    }

    @Test
    public void theTrayListsMyNotificationsNewestFirstByPagesAndATapOpensWhatItIsAbout() throws Exception {
        ParseUser.logOut();
        String email = "tray" + System.nanoTime() + "@example.com";
        MasterKey.post("users", new JSONObject().put("username", email).put("email", email).put("password", "secret1")
                .put("type", "candidate").toString());
        ParseUser.logIn(email, "secret1");
        JSONObject candidate = pointer("_User", ParseUser.getCurrentUser().getObjectId());
        String offerId = MasterKey.post("classes/Offer", new JSONObject().put("title", "Job " + token).put("description", "Work " + token)
                .toString()).getString("objectId");
        MasterKey.post("classes/RecommendedOffer", new JSONObject().put("user", candidate).put("offer", pointer("Offer", offerId))
                .put("message", "Offers for you").toString());
        // Creation order sets the expected tray order. The ten pending, the accepted, the chat and
        // the recommendation make 13 rows. Newest-first then puts RecommendOffers at row 0, Chat
        // at row 1 and InscriptionAccepted at row 2.
        for (int i = 0; i < 10; i++) notification(candidate, "InscriptionPending", offerId);
        String opened = notification(candidate, "InscriptionAccepted", offerId);
        notification(candidate, "Chat", "channel" + token);
        notification(candidate, "RecommendOffers", "");

        Activity main = startApp();
        // Each call pops one queued launch until none remain, so later getNextStartedActivity
        // calls see only what the taps start.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // The screens the start opened are not the ones the tray opens.
        }
        click(main.findViewById(R.id.nav_notifications));
        // The 3000dp-high screen from @Config lets all thirteen rows be laid out, so getChildAt(n)
        // lines up with adapter position n.
        RecyclerView list = ((SuperRecyclerView) main.findViewById(R.id.srv_user_notifications_list)).getRecyclerView();
        // The tray loads from the backend asynchronously, so the test polls until all 13
        // notifications are in the adapter.
        Await.until(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("RecommendOffers " + token, ((TextView) list.getChildAt(0).findViewById(R.id.ctv_notification_title)).getText());

        // Row 2 is the InscriptionAccepted notification, whose about field is the offer's id.
        tapRow(list, list.getChildAt(2));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailOfferActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(offerId, detail.getStringExtra("offerId"));
        // The read flag is written on the server after the tap, so it is polled. Checked
        // exceptions are rethrown as AssertionError because the lambda cannot throw them.
        Await.until(() -> {
            try {
                return MasterKey.get("classes/Notification/" + opened).getBoolean("read");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        tapRow(list, list.getChildAt(1));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("channel" + token, chat.getStringExtra(ChatActivity.EXTRA_CHANNEL_ID));

        // Row 0 is the RecommendOffers notification, stored with an empty about field.
        tapRow(list, list.getChildAt(0));
        Intent recommended = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendOffersActivity.class.getName(), recommended.getComponent().getClassName());
        Activity offers = Screens.open(recommended);
        ListView rows = offers.findViewById(R.id.list);
        // Two rows are expected. Row 0 carries the recommendation's message and row 1 opens the
        // offer.
        Await.until(() -> rows.getAdapter().getCount() == 2);
        assertEquals("Offers for you", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.message)).getText());
        // Position 1 with id 1 fires the list's item listener as a tap on the offer row would.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent offer = shadowOf(offers).getNextStartedActivity();
        assertEquals(CandidateOfferDetailActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(offerId, offer.getStringExtra("extraOfferId"));
    }
}
