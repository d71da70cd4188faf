package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.entities.ExperienceEntity;
import com.zenmetra.jobs.databinding.CustomCellCardProfileCandidateExperiencesBinding;
import com.zenmetra.jobs.databinding.IncludeCustomProfileExperienceListBinding;

import java.util.List;

/**
 * A profile card listing experiences, one row each (title, company, description and months).
 */
public class CustomProfileExperienceListCard extends CustomGenericCard {

    /** A tap on one experience's row. */
    public interface OnExperienceClickListener {
        void onExperienceClicked(ExperienceEntity experience);
    }

    private IncludeCustomProfileExperienceListBinding list;
    private OnExperienceClickListener onExperienceClickListener;

    public CustomProfileExperienceListCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initContainer() {
        // Binds the include from the view found inside the inflated child, not from the child's
        // own root.
        list = IncludeCustomProfileExperienceListBinding.bind(
                inflateChild(R.layout.include_custom_profile_experience_list).findViewById(R.id.ll_fuck_you));
    }

    /**
     * Clears and rebuilds every row on each call, so a second call replaces the rows instead of
     * appending. An empty list leaves only the empty text visible.
     */
    public void setExperiences(List<ExperienceEntity> experiences) {
        list.llListExperiences.removeAllViews();
        for (ExperienceEntity experience : experiences) {
            // With attachToParent true, each row is added to llListExperiences in list order.
            CustomCellCardProfileCandidateExperiencesBinding row = CustomCellCardProfileCandidateExperiencesBinding
                    .inflate(LayoutInflater.from(getContext()), list.llListExperiences, true);
            row.tvCellCardProfileTitle.setText(experience.getTitle());
            row.tvCellCardProfileCompany.setText(experience.getCompanyName());
            row.tvCellCardProfileDescription.setText(experience.getDescription());
            // Null months leave both value and unit blank. The check must stay, because unboxing
            // null for the plural lookup would throw.
            row.tvCellCardProfileExperienceValue.setText(
                    experience.getMonths() == null ? "" : String.valueOf(experience.getMonths()));
            row.tvCellCardProfileExperienceUnit.setText(experience.getMonths() == null ? ""
                    : getResources().getQuantityString(R.plurals.experience_months_unit, experience.getMonths()));
            // The listener is read at tap time, so one set after setExperiences still reaches the
            // rows already built.
            row.getRoot().setOnClickListener(v -> {
                if (onExperienceClickListener != null) {
                    onExperienceClickListener.onExperienceClicked(experience);
                }
            });
        }
        list.tvEmptyText.setVisibility(experiences.isEmpty() ? VISIBLE : GONE);
    }

    public void setOnExperienceClickListener(OnExperienceClickListener onExperienceClickListener) {
        this.onExperienceClickListener = onExperienceClickListener;
    }
}
