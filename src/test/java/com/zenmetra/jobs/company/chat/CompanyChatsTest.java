/*
 * Robolectric tests of a company's chat lists. setUp signs up a company through the client SDK,
 * starts its session, and seeds a candidate and an active offer through MasterKey. channel() then
 * adds a conversation with one message from the candidate. Tests start the app at the company main
 * screen and read views by id: the bottom bar badge, the ConversationsFragment list and the offer
 * card in the offers RecyclerView. They follow started intents into ChatActivity, where
 * opensTheChat checks the channel id extra, the message count and the candidate's name in the
 * title. The last test reads chat counts from the offers cached in CompanyOffersService.
 */
package com.zenmetra.jobs.company.chat;

import static com.zenmetra.jobs.MasterKey.pointer;
import static com.zenmetra.jobs.Screens.click;
import static com.zenmetra.jobs.Screens.open;
import static com.zenmetra.jobs.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.parse.ParseUser;
import com.zenmetra.jobs.Await;
import com.zenmetra.jobs.MasterKey;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.Screens;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.chat.ConversationsFragment;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.zenmetra.jobs.company.offer.channelslist.CompanyOfferChannelListActivity;
import com.zenmetra.jobs.company.offer.offershome.view.CustomHomeOfferView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The company's chats: page 3 of its main screen, one offer's chats from its card, and a new chat on an offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CompanyChatsTest {
    /**
     * Puts this run's mark in the company name, offer texts and messages, so the checks match only
     * this test's rows.
     */
    private final String token = "C" + System.nanoTime();
    private JSONObject company;
    private JSONObject candidate;
    private String offerId;

    @Before
    public void setUp() throws Exception {
        ParseUser.logOut();
        // The company signs up through ParseUser so that the SDK holds its session, and is passed
        // to UserUtils.startSessionOf before any screen opens.
        ParseUser user = new ParseUser();
        user.setUsername("company" + System.nanoTime());
        user.setPassword("secret1");
        user.put("type", "company");
        user.put("companyName", "Hotel " + token);
        user.signUp();
        UserUtils.startSessionOf(user);
        // company and candidate are kept as pointer JSON and reused as-is in Channel and Message
        // rows; the candidate's id is read back with getString("objectId").
        company = pointer("_User", user.getObjectId());
        candidate = pointer("_User", MasterKey.post("users", new JSONObject().put("username", "ca" + token).put("password", "secret1")
                .put("type", "candidate").put("firstName", "Lia").put("lastName", "Stone").toString()).getString("objectId"));
        offerId = MasterKey.post("classes/Offer", new JSONObject().put("title", "Cook " + token).put("description", "Work " + token)
                .put("fromCompany", company).put("expiresAt", new JSONObject().put("__type", "Date").put("iso", "2035-01-01T00:00:00.000Z"))
                .toString()).getString("objectId");
    }

    /** A channel that the candidate began with the company about the offer, unread by the company. */
    private String channel(String message) throws Exception {
        // The candidate is userA and the company userB; badgeB 1 is the company's unread count,
        // which the tests expect as "1" on the bottom bar, the list row and the card, while badgeA
        // stays 0.
        String id = MasterKey.post("classes/Channel", new JSONObject().put("userA", candidate).put("userB", company)
                .put("offer", pointer("Offer", offerId)).put("lastMessage", message).put("badgeA", 0).put("badgeB", 1)
                .put("archivedA", false).put("archivedB", false).toString()).getString("objectId");
        // One posted message; opensTheChat then waits for 2 adapter items, while a new chat with
        // no message in aNewChatOnAnOfferCountsOnTheOffersCard shows 1.
        MasterKey.post("classes/Message", new JSONObject().put("channel", pointer("Channel", id)).put("user", candidate)
                .put("message", message).toString());
        return id;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached row that is an offer card, or null while the list hasn't loaded;
     * callers await a non-null result.
     */
    private static CustomHomeOfferView card(Activity main) {
        RecyclerView rows = ((SuperRecyclerView) main.findViewById(R.id.srv_offers)).getRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof CustomHomeOfferView) {
                return (CustomHomeOfferView) rows.getChildAt(i);
            }
        }
        return null;
    }

    private static void opensTheChat(Intent intent, String channelId) {
        // The channel id extra is checked before the chat is opened, so the right intent is
        // confirmed even if the screen loads slowly.
        assertEquals(channelId, intent.getStringExtra(ChatActivity.EXTRA_CHANNEL_ID));
        AppCompatActivity chat = (AppCompatActivity) open(intent);
        RecyclerView messages = chat.findViewById(R.id.intercomlist);
        Await.until(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("Lia Stone", chat.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void theChatsPageListsTheCompanysChannelsAndOpensTheChat() throws Exception {
        String channelId = channel("Hello " + token);
        Activity main = startApp();
        TextView badge = main.findViewById(R.id.bottom_bar_item_chat).findViewById(R.id.tv_bottom_bar_badge);
        // Waits until the unread count from badgeB shows before switching pages.
        Await.until(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        click(main.findViewById(R.id.bottom_bar_item_chat));
        // The chats page is the ConversationsFragment among the main screen's fragments; get()
        // throws if none is attached.
        View page = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ConversationsFragment).findFirst().get().getView();
        ListView list = page.findViewById(R.id.list);
        Await.until(() -> list.getAdapter().getCount() == 1);
        // getView with a null convertView builds a fresh row from the adapter, independent of
        // which children the ListView has laid out.
        View row = list.getAdapter().getView(0, null, list);
        // This list shows only the first name; the offer's channel list shows "Lia S." and the
        // chat title the full name.
        assertEquals("Lia", text(row, R.id.tv_user_name));
        assertEquals("Cook " + token, text(row, R.id.tv_offer_title));
        assertEquals("Hello " + token, text(row, R.id.tv_last_message));
        assertEquals("1", text(row, R.id.tv_badge));

        list.performItemClick(row, 0, 0);
        opensTheChat(shadowOf(main).getNextStartedActivity(), channelId);
        // Read: back on the page, the chats item shows no count.
        Screens.backTo(main);
        // After the chat was read, the chat item's badge must go GONE, not just show 0.
        Await.until(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void withNoChatsThePageSpeaksToTheCompanyAndItsButtonLeadsToTheOffers() {
        Activity main = startApp();
        click(main.findViewById(R.id.bottom_bar_item_chat));
        View empty = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ConversationsFragment).findFirst().get().getView().findViewById(R.id.empty_view);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.chats_empty_subtitle_company), text(empty, R.id.empty_view_action_subtitle));
        assertEquals("See my offers", text(empty, R.id.empty_view_action_button));
        click(empty.findViewById(R.id.empty_view_action_button));
        // The empty view's button moves the pager to page 0, the offers page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void theCardsChatsBoxListsTheOffersChannelsUnderItsHeaderAndOpensTheChat() throws Exception {
        String channelId = channel("Hi " + token);
        Activity main = startApp();
        // Waits both for the card to exist and for its chat count to read "1"; card() is called
        // again because rows can be rebound while loading.
        Await.until(() -> card(main) != null && "1".equals(text(card(main), R.id.tvNumberChats)));
        click(card(main).findViewById(R.id.llChats));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(offerId, intent.getStringExtra(CompanyOfferChannelListActivity.EXTRA_OFFER_ID));
        Activity list = open(intent);
        RecyclerView rows = list.findViewById(R.id.rvCompanyOfferChannelsRecyclerView);
        // Two children: the header at index 0 with the offer's title and description, then the
        // single channel row.
        Await.until(() -> rows.getChildCount() == 2 && ("Cook " + token)
                .equals(text(rows.getChildAt(0), R.id.tv_header_company_offer_title)));
        assertEquals("Work " + token, text(rows.getChildAt(0), R.id.tv_header_company_offer_description));
        View row = rows.getChildAt(1);
        assertEquals("Lia S.", text(row, R.id.tv_user_name));
        assertEquals("Hi " + token, text(row, R.id.tv_last_message));
        assertEquals("1", text(row, R.id.tv_badge));

        click(row);
        opensTheChat(shadowOf(list).getNextStartedActivity(), channelId);
    }

    @Test
    public void aNewChatOnAnOfferCountsOnTheOffersCard() throws Exception {
        Activity main = startApp();
        Await.until(() -> card(main) != null);
        // Opening a chat from offer and candidate ids creates the channel. The cached count must
        // reach 1, and the server query with count=1&limit=0 returns only the count of the offer's
        // Channel rows.
        Activity chat = open(ChatActivity.Companion.createIntentWithOfferAndUser(main, offerId, candidate.getString("objectId"), ""));
        Await.until(() -> chatsCount() == 1);
        assertEquals(1, MasterKey.get("classes/Channel?count=1&limit=0&where=" + new JSONObject().put("offer", pointer("Offer", offerId)))
                .getInt("count"));

        // The same chat again is no new one.
        open(ChatActivity.Companion.createIntentWithOfferAndUser(chat, offerId, candidate.getString("objectId"), ""));
        RecyclerView messages = chat.findViewById(R.id.intercomlist);
        Await.until(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals(1, chatsCount());
    }

    /** The offer's chats count in the offers the home loaded last. */
    private int chatsCount() {
        // Gives -1 when the offer isn't among the cached offers, so an await on a count keeps
        // waiting.
        return CompanyOffersService.getInstance().getOffers().stream().filter(o -> offerId.equals(o.getOfferId()))
                .findFirst().map(CJOffer::getChatsCount).orElse(-1);
    }
}
