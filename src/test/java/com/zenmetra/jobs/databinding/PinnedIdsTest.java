/*
 * Checks that three R.id constants equal fixed literals, and that the app's resources map those
 * literals back to the same entry names. Code that holds these ids as plain numbers therefore
 * still reaches the intended views.
 */
package com.zenmetra.jobs.databinding;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.zenmetra.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that CustomEmptyClickableViewBinding and BaseSearchFragment write as numbers keep their names. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    @Test
    public void numericIdsResolveToTheirNames() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // If the build assigns new numbers, these equality checks fail first, before the name
        // lookups below run.
        assertEquals(2131296580, R.id.clv_bottom_loading);
        assertEquals(2131297978, R.id.tv_empty_clickable_view_description);
        assertEquals(2131297979, R.id.tv_empty_clickable_view_title);
        assertEquals("clv_bottom_loading", resources.getResourceEntryName(2131296580));
        assertEquals("tv_empty_clickable_view_description", resources.getResourceEntryName(2131297978));
        assertEquals("tv_empty_clickable_view_title", resources.getResourceEntryName(2131297979));
    }
}
