/*
 * Lets the user choose an offer schedule from two cloud tags, full time and part time, whose ids
 * are the Schedule enum names. When a tag is clicked, the cloud's selected id is turned back into
 * a Schedule with valueOf and passed to the listener. showOptions pushes a selection into the
 * cloud from outside, or clears the current one. The label can be rewritten with a mandatory
 * marker.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.CloudTagCustom;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.common.model.offer.CJOfferSchedule;
import com.zenmetra.jobs.databinding.ViewScheduleCustomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the schedule of an offer, full or part time, as a tag cloud under a label; a selected tag is reported
 * to the listener.
 */
public class CustomScheduleView extends FrameLayout {

    public interface IScheduleSelection {
        void onScheduleClick(CJOfferSchedule.Schedule schedule);
    }

    private final ViewScheduleCustomBinding binding;
    /**
     * Optional; tag clicks are not reported until it is set.
     */
    private IScheduleSelection listener;

    public CustomScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewScheduleCustomBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvScheduleLabel.setText(R.string.post_offer_schedule_label);
        List<KeyValuePair> tags = new ArrayList<>();
        tags.add(tag(CJOfferSchedule.Schedule.FULL_TIME, R.string.post_offer_schedule_full));
        tags.add(tag(CJOfferSchedule.Schedule.PART_TIME, R.string.post_offer_schedule_part));
        binding.cctSchedule.addCustomCloudTags(tags);
        binding.cctSchedule.setOnClickedCustomTagCallBack(clickedWithValue -> {
            String selected = binding.cctSchedule.getTagIdSelected();
            // A click is reported only when the callback flags a value and a listener is set.
            // valueOf matches the id because tag() built each id from name().
            if (clickedWithValue && listener != null) {
                listener.onScheduleClick(CJOfferSchedule.Schedule.valueOf(selected));
            }
        });
    }

    /** Selects the given schedule, or none when it is null. */
    public void showOptions(CJOfferSchedule.Schedule selected) {
        // Read before any change so that a null selection can clear whichever tag is currently
        // chosen.
        String selectedId = binding.cctSchedule.getTagIdSelected();
        if (selected != null) {
            binding.cctSchedule.changeTagState(selected.name(), true);
        } else if (selectedId != null) {
            binding.cctSchedule.changeTagState(selectedId, false);
        }
    }

    public void setListener(IScheduleSelection listener) {
        this.listener = listener;
    }

    /** Marks the label as mandatory with a trailing " *". */
    public void setMandatoryHint() {
        binding.tvScheduleLabel.setText(getContext().getString(R.string.post_offer_schedule_label) + " *");
    }

    private KeyValuePair tag(CJOfferSchedule.Schedule schedule, int textRes) {
        CloudTagCustom tag = new CloudTagCustom();
        // The enum name serves as both tag id and map key, which is what lets valueOf in the click
        // callback recover the Schedule.
        tag.setId(schedule.name());
        tag.setText(getContext().getString(textRes));
        return new KeyValuePair(tag.getId(), tag);
    }
}
