/*
 * Fakes nine installed apps that each answer ACTION_SEND for text/plain, then shows
 * IntentChooserDialog over a bare FragmentActivity. The test checks paging, the pick callback, and
 * what happens when the host is recreated. The package manager's shadow supplies the labels, icons
 * and resolve entries. The main looper is idled after each show or click so that fragment
 * transactions run.
 */
package com.zenmetra.jobs.common.view.intentchooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenmetra.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Nine apps fill exactly two pages and two dots, so one page holds from five to eight apps.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentChooserDialogTest {

    @Test
    public void chooserPagesTheAppsThatShareTheTypeAndReportsThePickedOne() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = screen.get();
        PackageManager packageManager = host.getPackageManager();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Each app gets its own package, a "Share i" label and a resolve entry for the same share
        // intent, so a query for the type returns all nine.
        for (int i = 1; i <= 9; i++) {
            ApplicationInfo application = new ApplicationInfo();
            application.packageName = "app.share" + i;
            application.nonLocalizedLabel = "Share " + i;
            PackageInfo pack = new PackageInfo();
            pack.packageName = application.packageName;
            pack.applicationInfo = application;
            shadowOf(packageManager).installPackage(pack);
            shadowOf(packageManager).setApplicationIcon(pack.packageName, new ColorDrawable(Color.BLUE));
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.applicationInfo = application;
            resolve.activityInfo.packageName = application.packageName;
            resolve.activityInfo.name = "Send";
            shadowOf(packageManager).addResolveInfoForIntent(share, resolve);
        }
        List<String> picked = new ArrayList<>();
        // picked::add is the callback; it collects each reported package name.
        IntentChooserDialog dialog = new IntentChooserDialog(host, packageManager, "text/plain", picked::add);
        dialog.show(host.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
        View chooser = dialog.requireView();

        assertEquals(2, ((ViewPager) chooser.findViewById(R.id.intent_chooser_view_pager)).getAdapter().getCount());
        assertEquals(2, ((TabLayout) chooser.findViewById(R.id.intent_chooser_dots)).getTabCount());
        ArrayList<View> found = new ArrayList<>();
        // Finds the "Share 3" label and clicks its parent, the item view. The callback must get
        // "app.share3" and the dialog must be dismissed.
        chooser.findViewsWithText(found, "Share 3", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("app.share3"), picked);
        assertFalse(dialog.isAdded());

        // Made again with the screen (a rotation), it has no callback to report to: it closes.
        new IntentChooserDialog(host, packageManager, "text/plain", picked::add).show(host.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity turned = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("share"));
    }
}
