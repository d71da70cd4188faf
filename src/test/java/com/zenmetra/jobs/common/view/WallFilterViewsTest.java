/*
 * Robolectric tests for the offer-wall filter pills and job alert switch, the salary range
 * seekbar, the recommended-candidates strip and the wall offer cell. CustomWallFilters callbacks
 * go to a dynamic Proxy that records each called method's name in the shared calls list, so a test
 * can assert which callbacks fired and in what order. Later tests reuse the same list for their
 * own lambdas. The seekbar test measures and lays out the view by hand and feeds it synthetic
 * touches at chosen x positions.
 */
package com.zenmetra.jobs.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.wall.OfferWallActionListener;
import com.zenmetra.jobs.candidate.wall.OfferWallApplyListener;
import com.zenmetra.jobs.candidate.wall.adapter.model.AppliedOfferModel;
import com.zenmetra.jobs.candidate.wall.adapter.model.OfferWallABTestModel;
import com.zenmetra.jobs.candidate.wall.filter.model.FilterType;
import com.zenmetra.jobs.common.model.CJRecommendedSummary;
import com.zenmetra.jobs.common.model.OrderBy;
import com.zenmetra.jobs.common.model.position.CJPosition;
import com.zenmetra.jobs.common.model.view.offer.CustomStates;
import com.zenmetra.jobs.common.view.filters.CustomWallFilters;
import com.zenmetra.jobs.common.view.filters.OnWallFilterTypeClickedListener;
import com.zenmetra.jobs.common.view.slider.CustomRangeSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallFilterViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds the callback names, or labels from lambdas, in call order. It is new for each test
     * method.
     */
    private final List<String> calls = new ArrayList<>();

    private View inflate(int layout) {
        return LayoutInflater.from(activity).inflate(layout, null, false);
    }

    private CustomWallFilters wallFilters() {
        CustomWallFilters filters = inflate(R.layout.fragment_candidate_offer_wall).findViewById(R.id.cwf_wall_filters);
        // Every method of the interface is answered by logging its name and returning null. This
        // only fits methods that return void.
        filters.setOnWallFilterTypeClickListener((OnWallFilterTypeClickedListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnWallFilterTypeClickedListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        return filters;
    }

    /**
     * Each pill row child holds its label in tv_filter_type.
     */
    private static TextView pillText(ViewGroup row, int index) {
        return row.getChildAt(index).findViewById(R.id.tv_filter_type);
    }

    @Test
    public void wallFiltersShowOnePillPerFilterAndReportTheTappedOne() {
        CustomWallFilters filters = wallFilters();
        List<CJPosition> positions = List.of(CJPosition.Companion.create("p1", "es", "Waiter", 0),
                CJPosition.Companion.create("p2", "es", "Cook", 1), CJPosition.Companion.create("p3", "es", "Kitchen porter", 2));
        // The input order is location, sectors, order, positions. Location, order and positions
        // are active; sectors is inactive with no value.
        filters.prepareFiltersViews(List.of(new FilterType.LocationFilter(true, "5 km"),
                new FilterType.SectorsFilter(false, null),
                new FilterType.OrderFilter(true, new OrderBy("expiresAt")),
                new FilterType.PositionsFilter(true, positions)));
        ViewGroup row = filters.findViewById(R.id.llFilters);

        // The pills appear as location, positions, sectors, order, not in input order.
        assertEquals(4, row.getChildCount());
        assertEquals("5 km", pillText(row, 0).getText().toString());
        // The positions pill shows the first name plus the count of the rest: 3 − 1 gives "Waiter
        // +2".
        assertEquals("Waiter +2", pillText(row, 1).getText().toString());
        assertEquals("Sectors", pillText(row, 2).getText().toString());
        // The inactive sectors pill falls back to its name. The order by expiresAt shows as
        // "Newest".
        assertEquals("Newest", pillText(row, 3).getText().toString());
        // Active pills use energy_blue text and inactive ones white.
        assertEquals(ContextCompat.getColor(activity, R.color.energy_blue), pillText(row, 0).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.white), pillText(row, 2).getCurrentTextColor());

        // Taps go to the pills' inner container, so the callback order matches the tap order:
        // sectors, then positions.
        row.getChildAt(2).findViewById(R.id.ll_filter_pill_container).performClick();
        row.getChildAt(1).findViewById(R.id.ll_filter_pill_container).performClick();
        // Removing the positions pill leaves 3 of the 4 pills.
        filters.deleteCustomWallFilterPositionsPill();

        assertEquals(List.of("onSectorsClicked", "onPositionsClicked"), calls);
        assertEquals(3, row.getChildCount());
    }

    @Test
    public void longPillLabelsAreCutToLeaveRoomForTheCount() {
        CustomWallFilters filters = wallFilters();
        // An inactive location with no value shows the default "Location".
        filters.prepareFiltersViews(List.of(new FilterType.LocationFilter(false, null),
                new FilterType.PositionsFilter(false, List.of(CJPosition.Companion.create("p1", "es", "Kitchen porter and dishwasher", 0),
                        CJPosition.Companion.create("p2", "es", "Cook", 1), CJPosition.Companion.create("p3", "es", "Waiter", 2)))));
        ViewGroup row = filters.findViewById(R.id.llFilters);

        assertEquals("Location", pillText(row, 0).getText().toString());
        // The 29-character first name is cut to its first 21 characters plus an ellipsis, leaving
        // room for " +2".
        assertEquals("Kitchen porter and di… +2", pillText(row, 1).getText().toString());
    }

    @Test
    public void jobAlertSwitchAsksForTheAlertOnce() {
        CustomWallFilters filters = wallFilters();
        filters.showCreateJobAlert(true);
        Switch alert = filters.findViewById(R.id.sw_enable_alert);

        // Checking the switch calls onCreateJobSearchAlert once and makes the switch unclickable,
        // so it cannot ask again.
        alert.setChecked(true);

        assertEquals(List.of("onCreateJobSearchAlert"), calls);
        assertFalse(alert.isClickable());
        assertEquals(View.VISIBLE, filters.findViewById(R.id.rl_create_job_alert).getVisibility());
    }

    /**
     * Touches at half the view's height so only x matters. The event is recycled after dispatch.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void rangeSeekbarMovesTheNearestThumbAndReportsTheRange() {
        CustomRangeSeekbar seekbar = inflate(R.layout.fragment_wall_filters).findViewById(R.id.crs_salary_seekbar);
        seekbar.setMinValue(0f);
        seekbar.setMaxValue(100f);
        // An exact 1016 px width makes the bar span exactly 1000 px, so each px is 0.1 of the
        // 0–100 range.
        seekbar.measure(View.MeasureSpec.makeMeasureSpec(1016, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        seekbar.layout(0, 0, 1016, seekbar.getMeasuredHeight());
        List<String> ranges = new ArrayList<>();
        // Each change is recorded as "min-max".
        seekbar.setOnRangeSeekbarChangeListener((min, max) -> ranges.add(min + "-" + max));
        // Thumbs are 16 px wide at Robolectric's density 1, so the bar runs from x = 8 to 1008.

        touch(seekbar, MotionEvent.ACTION_DOWN, 758f);
        // Down at 758 grabs the nearer max thumb: (758 − 8) / 10 = 75. Moving it to 508 gives 50.
        // The up adds no entry.
        touch(seekbar, MotionEvent.ACTION_MOVE, 508f);
        touch(seekbar, MotionEvent.ACTION_UP, 508f);
        // Down at 133 is nearer the min thumb at 8 than the max at 508, so min becomes (133 − 8) /
        // 10 = 12.5.
        touch(seekbar, MotionEvent.ACTION_DOWN, 133f);
        // Dragging min to 900 would give 89.2, but min stops at max, so both end at 50.
        touch(seekbar, MotionEvent.ACTION_MOVE, 900f);

        assertEquals(List.of("0.0-75.0", "0.0-50.0", "12.5-50.0", "50.0-50.0"), ranges);
        assertEquals(50f, seekbar.getSelectedMinValue(), 0f);
        assertEquals(50f, seekbar.getSelectedMaxValue(), 0f);
    }

    @Test
    public void recommendedCandidatesViewShowsItsSummaryAndReportsTaps() {
        CustomRecommendedCandidatesView recommended = inflate(R.layout.cell_home_offer)
                .findViewById(R.id.crcvRecommendedCandidatesContainer);
        // Two picture URLs are expected to give an adapter of two items and a label that counts 2.
        recommended.setRecommendedCandidates(new CJRecommendedSummary(List.of("http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png")),
                view -> calls.add("pictures"), () -> calls.add("more"));
        TextView more = recommended.findViewById(R.id.tv_show_recommended);
        RecyclerView pictures = recommended.findViewById(R.id.rv_recommended_list);

        // Tapping the label runs the second callback only ("more"), not the picture one.
        more.performClick();

        assertEquals("See 2 recommended candidates", more.getText().toString());
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertEquals(List.of("more"), calls);
    }

    @Test
    public void wallOfferCellAppliesThroughTheExternalLinkOrShowsApplied() {
        // Built in code with only a context.
        CustomCandidateWallOfferViewItem cell = new CustomCandidateWallOfferViewItem(activity);
        AppliedOfferModel applied = new AppliedOfferModel("o1", null, null, "https://jobs.example/o1", "Cook");
        List<AppliedOfferModel> externalApplies = new ArrayList<>();
        cell.setActionListener((OfferWallActionListener) () -> { });
        cell.setApplyListener(new OfferWallApplyListener() {
            @Override
            public void onOfferApplyClicked(AppliedOfferModel model) {
                calls.add("apply");
            }

            @Override
            public void onExternalOfferApplyClicked(AppliedOfferModel model) {
                externalApplies.add(model);
            }
        });
        // An offer typed "external", with a link and status OFFER_OPENED, sends taps on the apply
        // button to onExternalOfferApplyClicked with the offer's applied model.
        OfferWallABTestModel offer = new OfferWallABTestModel("Cook", null, false, "Bar Sol", "Grill", "Posted today",
                null, null, "external", "https://jobs.example/o1", CustomStates.OFFER_OPENED, "o1", applied);

        cell.updateViewOffer(offer, null);
        cell.getApplyButton().performClick();
        assertEquals(List.of(applied), externalApplies);

        // In PENDING status the button reads "Applied", and tapping it reaches neither listener
        // method.
        offer.setStatus(CustomStates.PENDING);
        cell.updateViewOffer(offer, null);
        cell.getApplyButton().performClick();
        assertEquals("Applied", cell.getApplyButton().getText().toString());
        assertEquals(1, externalApplies.size());
        // Empty calls shows that onOfferApplyClicked was never called in either status.
        assertTrue(calls.isEmpty());
    }
}
