package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.experience.experience.CJExperienceCustom;

import java.util.Map;

/**
 * One experience row of the old profile's experience card: the position (macro job, with its job title) over the
 * company and the months; or an old user row's experience ("position", "company").
 */
public class CustomProfileExperienceCell extends LinearLayout {

    private final TextView position;
    private final TextView company;

    public CustomProfileExperienceCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_profile_experience, this);
        position = findViewById(R.id.tv_profile_experience_position);
        company = findViewById(R.id.tv_profile_experience_company);
    }

    public void setExperience(CJExperienceCustom experience) {
        // The title falls back to an empty string when there is no macro job or it has no title,
        // so the joins below never print "null".
        String title = experience.getMacroJob() != null && experience.getMacroJob().getTitle() != null ? experience.getMacroJob().getTitle() : "";
        if (experience.hasMicroJob()) {
            // The parts are joined with " - " only when both exist. For example, "Waiter" and
            // "Head waiter" give "Waiter - Head waiter"; with no macro title only the micro job
            // title shows.
            title = title.isEmpty() ? experience.getMicroJob().getTitle() : title + " - " + experience.getMicroJob().getTitle();
        }
        position.setText(title);
        String details = experience.hasCompany() ? experience.getCompany() : "";
        // Zero or negative months are left out. Without a company, the row shows only the months
        // text.
        if (experience.getMonths() > 0) {
            String months = getResources().getString(R.string.experience_months_count, experience.getMonths());
            details = details.isEmpty() ? months : details + " - " + months;
        }
        company.setText(details);
    }

    /**
     * Old user rows. A missing "position" or "company" key gives null, which leaves that text
     * empty.
     */
    public void setExperience(Map<String, String> experience) {
        position.setText(experience.get("position"));
        company.setText(experience.get("company"));
    }
}
