/*
 * Fills a candidate summary made of three elements: experience, studies and languages. Each
 * element is an included layout whose text view has the shared id summary_element_text. setInfo
 * picks the text for each element. setSummary first finds the element by its own id and then its
 * inner text view, so the shared inner id does not clash.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;

/**
 * The summary of a candidate in the header a company sees: months of experience, studies and languages.
 */
public class CustomSummaryCandidateView extends LinearLayout {

    public CustomSummaryCandidateView(Context context) {
        this(context, null);
    }

    public CustomSummaryCandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_header_candidate_summary, this);
    }

    public void setInfo(int experienceMonths, boolean hasStudies, boolean hasLanguages) {
        // experienceMonths both selects the plural form and fills it, so 1 gives the singular
        // months string formatted with 1.
        setSummary(R.id.summary_experience, getResources().getQuantityString(R.plurals.summary_experience_months, experienceMonths, experienceMonths));
        setSummary(R.id.summary_titles, getContext().getString(hasStudies ? R.string.summary_with_studies : R.string.summary_without_studies));
        setSummary(R.id.summary_languages, getContext().getString(hasLanguages ? R.string.summary_with_languages : R.string.summary_without_languages));
    }

    private void setSummary(int elementId, String text) {
        ((TextView) findViewById(elementId).findViewById(R.id.summary_element_text)).setText(text);
    }
}
