package com.zenmetra.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.parse.ParseUser;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.candidate.network.service.OfferWallService;
import com.zenmetra.jobs.candidate.onboarding.numberexperiences.interactor.SetCandidateNumberOfExperiencesInteractor;
import com.zenmetra.jobs.candidate.offer.network.GetOffersAroundMeParams;
import com.zenmetra.jobs.common.list.singleoption.SingleOptionListFragment;
import com.zenmetra.jobs.common.map.MapActivity;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.splash.SplashActivity;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.StorageUtils;
import com.zenmetra.jobs.common.view.CustomCandidateWallOfferViewItem;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the screens that several tests pass through. */
public final class Screens {
    /**
     * Static, so it outlives a single test.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private Screens() {
    }

    /** The screen that the app starts next, once it starts one. */
    public static Intent nextStarted() {
        // A one-slot array, since the lambda cannot assign a local.
        Intent[] next = new Intent[1];
        // Each check takes the next started intent off the queue, so one that is found is not
        // returned again.
        Await.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen over the one on top, which pauses and, once the new one shows, stops. */
    public static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // The order follows a real start: the lower screen pauses, the new one is created, started
        // and resumed, then the lower one stops.
        ActivityController<? extends Activity> under = top();
        if (under != null) under.pause();
        ActivityController<T> screen = Robolectric.buildActivity(activityClass, intent).setup();
        if (under != null) under.stop();
        opened.add(screen);
        return screen.get();
    }

    /** The last screen opened through open() in this test's application that has not finished. */
    private static ActivityController<? extends Activity> top() {
        // Robolectric gives each test a new application, so screens from earlier tests are dropped
        // here.
        opened.removeIf(screen -> screen.get().getApplication() != RuntimeEnvironment.getApplication());
        // Searches from the newest, so a finished screen on top leaves the one under it as top.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isFinishing()) return opened.get(i);
        }
        return null;
    }

    /** Opens the screen that the intent names. */
    public static Activity open(Intent intent) {
        try {
            // A class name the app does not have fails the test.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A new company of country TT, signed up and so logged in. */
    public static ParseUser signUpCompany() throws Exception {
        ParseUser company = new ParseUser();
        // nanoTime keeps usernames apart across tests against the same server.
        company.setUsername("company" + System.nanoTime());
        company.setPassword("secret1");
        company.put("type", "company");
        company.put("country", "TT");
        // Blocks until the server answers; a signed-up ParseUser is also the current user.
        company.signUp();
        return company;
    }

    /** Starts the app from its launcher screen, with location allowed, and opens the screen the start leads to. */
    public static Activity startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A new process: StorageUtils opens this application's preferences, not an earlier test's.
        ReflectionHelpers.setStaticField(StorageUtils.class, "instance", null);
        // The splash runs first and decides the next screen; nextStarted waits for it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(nextStarted());
    }

    /** Starts the app as the logged-in candidate and opens the profile page of the main screen. */
    public static Activity openProfile() {
        Activity main = startApp();
        // Each call in the condition takes one started-for-result intent off the queue; the loop
        // ends once none is left.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // The screens the start opened are not the ones the profile opens.
        }
        click(main.findViewById(R.id.nav_profile));
        return main;
    }

    /**
     * Comes back to a screen opened through open(), as when those opened over it finish (or Back closes them): they
     * pause, the screen restarts and resumes, then they stop and are destroyed.
     */
    public static void backTo(Activity screen) {
        int at = -1;
        // The last match wins, should the same screen appear twice.
        for (int i = 0; i < opened.size(); i++) {
            if (opened.get(i).get() == screen) at = i;
        }
        if (at < 0) throw new AssertionError("not opened through Screens.open: " + screen);
        List<ActivityController<? extends Activity>> over = new ArrayList<>(opened.subList(at + 1, opened.size()));
        // The screens over it leave the list before the lifecycle calls, so top() no longer sees
        // them.
        opened.removeAll(over);
        for (ActivityController<? extends Activity> closing : over) {
            // A screen already finishing is not finished twice.
            if (!closing.get().isFinishing()) closing.get().finish();
            closing.pause();
        }
        opened.get(at).restart().resume();
        for (ActivityController<? extends Activity> closing : over) closing.stop().destroy();
        // Lets what the resumed screen posted run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that a profile card starts: its empty view's while it shows, else its header's edit icon. */
    public static Activity openFromCard(Activity main, int emptyView, int card) {
        View empty = main.findViewById(emptyView);
        click(empty.getVisibility() == View.VISIBLE ? empty : main.findViewById(card).findViewById(R.id.iv_custom_profile_card_edit));
        return open(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    /**
     * Taps a view and lets the app handle the tap. ButterKnife's listeners take one tap per turn of the main loop and
     * post the next turn's re-enabling; a test that ends before that turn leaves taps off for the next test, so they
     * are turned on first.
     */
    public static void click(View view) {
        try {
            // The field is static and shared by every ButterKnife listener, so one write
            // re-enables them all.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A finger's touch down and up on the view: a disabled or unclickable view takes it with no click.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs the click that the up event posts, and whatever it starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view, or one inside it, is a text that holds the text. */
    public static boolean shows(View view, String text) {
        // contains, not equals, so part of a longer text matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the left or right (R.id.leftButton, rightButton) of a pair of buttons (DoubleButtonWhiteColoredText). */
    public static void tapOfPair(View pair, int side) {
        click(pair.findViewById(side).findViewById(R.id.tvButtonText));
    }

    /** Forgets the wall's search (keyword, place, filters, order), which lasts as long as the app does. */
    public static void newWallSearch() {
        // The params belong to a singleton, so one test's search would carry over to the next.
        GetOffersAroundMeParams params = OfferWallService.getInstance().getRequestParams();
        params.setSearchString("");
        params.setSearchAddress(null);
        params.setSectorsIds(null);
        params.setPositionIds(null);
        params.setScheduleValues(null);
        params.setContractTypeIds(null);
        params.setExperienceNotRequired(false);
        params.setOrderBy("relevance");
        // LocationUtils keeps the last address apart from the params, so it is cleared too.
        LocationUtils.getInstance().setLastAddress(null);
    }

    /** The wall's row of the offer with that title, once the wall shows it. */
    public static CustomCandidateWallOfferViewItem wallRow(Activity main, String title) {
        // Only rows laid out as children are searched; one scrolled out of view is never found and
        // the wait times out. Every child is cast to the row type.
        RecyclerView list = ((SuperRecyclerView) main.findViewById(R.id.srv_offers)).getRecyclerView();
        CustomCandidateWallOfferViewItem[] found = new CustomCandidateWallOfferViewItem[1];
        Await.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                CustomCandidateWallOfferViewItem row = (CustomCandidateWallOfferViewItem) list.getChildAt(i);
                if (title.equals(((TextView) row.findViewById(R.id.tv_cell_wall_title)).getText().toString())) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The detail of the offer, opened from its row on the wall, once its apply button takes taps (after a second).
     * What was started for a result until then is forgotten.
     */
    public static Activity openOfferDetail(Activity main, String title) {
        click(wallRow(main, title));
        Activity detail = open(nextStarted());
        // Drains the queue so the next step starts from what the detail starts.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // Forgotten.
        }
        Await.until(() -> title.equals(((TextView) detail.findViewById(R.id.tvOfferTitle)).getText().toString()));
        // Two seconds of the looper's clock, more than the one second before the apply button
        // takes taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return detail;
    }

    /** The logged-in candidate has said how many experiences they have, which a first apply asks. */
    public static void toldNumberOfExperiences() {
        ArrayList<Boolean> saved = new ArrayList<>();
        // 2 experiences. The call is asynchronous, so the wait below holds until its result
        // arrives.
        new SetCandidateNumberOfExperiencesInteractor().execute(2, new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean done) {
                saved.add(done);
            }
        });
        Await.until(() -> !saved.isEmpty());
    }

    /** Taps a row of a list where the list, not the row, listens for taps (a touch down and up on it). */
    public static void tapRow(ViewGroup list, View row) {
        // The events go to the list, whose own touch handling decides which row was tapped.
        touch(list, row, MotionEvent.ACTION_DOWN);
        touch(list, row, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a row of a list for as long as a long press takes. */
    public static void longPressRow(ViewGroup list, View row) {
        touch(list, row, MotionEvent.ACTION_DOWN);
        // Held past the tap timeout plus the long-press timeout, with 100 ms to spare, so the list
        // sees a long press and not a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        touch(list, row, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(ViewGroup list, View row, int action) {
        long now = SystemClock.uptimeMillis();
        // The row's left and top place its centre in the list's coordinates.
        MotionEvent event = MotionEvent.obtain(now, now, action, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps a CustomActionButton, whose inner background takes the taps. */
    public static void tap(View actionButton) {
        // The outer view does not take the tap itself.
        click(actionButton.findViewById(R.id.layout_background));
    }

    /** Searches the text on the map screen that the intent opens and goes back with the place found. */
    public static Intent pickPlace(Intent mapIntent, String search) {
        MapActivity map = open(MapActivity.class, mapIntent);
        EditText searchField = map.findViewById(R.id.search_src_text);
        searchField.setText(search);
        // Runs the search as the keyboard's search key would.
        searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Object presenter = field(map.getSupportFragmentManager().findFragmentByTag("MapFragment"), "presenter");
        // The presenter holds the found place only in a private field.
        Await.until(() -> field(presenter, "currentMapAddress") != null);
        // Back returns the picked place as the map's result.
        map.onBackPressed();
        Await.until(map::isFinishing);
        return shadowOf(map).getResultIntent();
    }

    /** Taps the option with the text in the one-choice list that the screen shows, once the list shows it. */
    public static void pickOption(AppCompatActivity screen, String text) {
        int[] position = {-1};
        Await.until(() -> {
            Fragment list = screen.getSupportFragmentManager().findFragmentById(R.id.container);
            // The list counts only once its fragment has a view and its arguments hold the
            // options.
            ArrayList<KeyValuePair> options = list == null || list.getView() == null ? null
                    : list.requireArguments().getParcelableArrayList(SingleOptionListFragment.KEY_OPTIONS);
            for (int i = 0; options != null && i < options.size(); i++) {
                // The last option with the text wins.
                if (text.equals(options.get(i).getValue())) position[0] = i;
            }
            return position[0] >= 0;
        });
        RecyclerView rows = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.rvList);
        // Scrolling first binds the row, since an unbound position has no view holder.
        rows.scrollToPosition(position[0]);
        shadowOf(Looper.getMainLooper()).idle();
        click(rows.findViewHolderForAdapterPosition(position[0]).itemView);
    }

    /** A private field, for state that no view shows. */
    public static Object field(Object owner, String name) {
        try {
            // Only the runtime class's own fields are searched, not those it inherits.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
