/*
 * Checks the fragment hosting of BaseFragmentActivity with a host whose initial fragment records
 * each BaseFragment hook it gets. The test expects the intent extras to become the fragment's
 * arguments, the fragment to be added under its tag inside the container view, and the hooks to
 * run once each in the order initialize, prepareView, loadData.
 */
package com.zenmetra.jobs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.zenmetra.jobs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    public static class RecordingFragment extends BaseFragment {
        final List<String> hooks = new ArrayList<>();

        @Override
        protected int getFragmentLayout() {
            return R.layout.activity_frame;
        }

        @Override
        public String getFragmentTag() {
            // The test finds the fragment in the fragment manager by this tag.
            return "recording";
        }

        @Override
        protected void initialize() {
            hooks.add("initialize");
        }

        @Override
        protected void prepareView(android.view.View rootView) {
            // A different entry is recorded when the root lacks the container id, so the assertion
            // also proves prepareView receives the inflated activity_frame layout.
            hooks.add(rootView.findViewById(R.id.container) != null ? "prepareView" : "prepareView without view");
        }

        @Override
        protected void loadData() {
            hooks.add("loadData");
        }
    }

    public static class HostActivity extends BaseFragmentActivity {
        @Override
        protected BaseFragment getInitialFragment() {
            return new RecordingFragment();
        }
    }

    @Test
    public void loadsItsInitialFragmentWithTheIntentExtrasAsArguments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class).putExtra("offerId", "o1");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class, intent).setup().get();

        RecordingFragment fragment = (RecordingFragment) activity.getSupportFragmentManager().findFragmentByTag("recording");
        assertNotNull(fragment);
        assertEquals("o1", fragment.getArguments().getString("offerId"));
        assertEquals(List.of("initialize", "prepareView", "loadData"), fragment.hooks);
        // The fragment's root must be a direct child of the activity's container.
        assertEquals(activity.findViewById(R.id.container), fragment.getView().getParent());
    }
}
