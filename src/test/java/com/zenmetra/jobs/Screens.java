package com.zenmetra.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zenmetra.jobs.common.map.MapActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What a user does on the screens that several tests pass through. */
public final class Screens {
    private Screens() {
    }

    /** The screen that the app starts next, once it starts one. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Taps a view and lets the app handle the tap. ButterKnife's listeners take one tap per turn of the main loop and
     * post the next turn's re-enabling; a test that ends before that turn leaves taps off for the next test, so they
     * are turned on first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a CustomActionButton, whose inner background takes the taps. */
    public static void tap(View actionButton) {
        click(actionButton.findViewById(R.id.layout_background));
    }

    /** Searches the text on the map screen that the intent opens and goes back with the place found. */
    public static Intent pickPlace(Intent mapIntent, String search) {
        MapActivity map = open(MapActivity.class, mapIntent);
        EditText searchField = map.findViewById(R.id.search_src_text);
        searchField.setText(search);
        searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Object presenter = field(map.getSupportFragmentManager().findFragmentByTag("MapFragment"), "presenter");
        Await.until(() -> field(presenter, "currentMapAddress") != null);
        map.onBackPressed();
        Await.until(map::isFinishing);
        return shadowOf(map).getResultIntent();
    }

    /** A private field, for state that no view shows. */
    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
