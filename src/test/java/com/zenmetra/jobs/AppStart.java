/*
 * Walks the app from its launcher activity through at most five activities, each one started by
 * the one before, printing every visible view that has an id or text. Each screen gets up to 300
 * turns of idling the main looper and sleeping 10 ms, about three seconds, or less if it finishes,
 * so posted work and network replies can land before its tree is printed. A dialog still showing
 * is printed after the screen.
 */
package com.zenmetra.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The README's start command (not part of the test run): starts the app in Robolectric from the
 * manifest's launcher, against the running backend, and prints what each screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The device: location permission granted and GPS on, so the start does not stop at the location dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The launcher is resolved through the package manager from the manifest; get(0) throws if
        // no activity matches.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // setClassName changes launch itself, so next and launch are the same object.
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        // The cap of five screens stops two screens that start each other from looping forever.
        for (int screen = 0; next != null && screen < 5; screen++) {
            System.out.println("== screen: " + next.getComponent().getClassName());
            Class<? extends Activity> activityClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, next).setup().get();
            // 300 turns of 10 ms each is about three seconds per screen, cut short once the screen
            // finishes itself.
            for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            print(activity.getWindow().getDecorView(), "  ");
            // Only the latest dialog Robolectric recorded is checked, and isShowing skips one that
            // has been dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  -- dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            // getNextStartedActivity takes one intent off the application's started-activity
            // queue; null ends the walk.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /**
     * A depth-first dump: a hidden view ends its whole branch, while a view with neither id nor
     * text is skipped but its children still print one level deeper.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
