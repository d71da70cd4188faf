package com.zenmetra.jobs.common.dialog.report;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.dialog.CustomOptionsDialog;
import com.zenmetra.jobs.common.eventstracker.EventsTracker;

import java.util.ArrayList;

/**
 * A company's "report a problem" with a candidate: the chat report options in a CustomOptionsDialog, the picked
 * one sent as the report event with the candidate's id, as the offer and company screens do.
 */
public class ReportCandidateDialog implements CustomOptionsDialog.OptionsDialogListener {

    private final Context context;
    private final String candidateId;

    public ReportCandidateDialog(Context context, String candidateId) {
        this.context = context;
        this.candidateId = candidateId;
    }

    public void show() {
        // The dialog needs an activity's fragment manager; any other context shows nothing.
        if (!(context instanceof FragmentActivity)) return;
        // The options are shown in the order they are added here.
        ArrayList<String> options = new ArrayList<>();
        options.add(context.getString(R.string.chat_report_fraud));
        options.add(context.getString(R.string.chat_report_match));
        options.add(context.getString(R.string.chat_report_sexualcontent));
        options.add(context.getString(R.string.chat_report_other));

        // The dialog calls back into this object, which sends the report; it goes into the
        // activity's fragment manager under the tag "OptionsDialog".
        new CustomOptionsDialog.Builder().setContext(context)
                .setTitle(context.getString(R.string.chat_report_title))
                .setOptions(options)
                .setHint(context.getString(R.string.chat_report_other_write))
                .setPositiveButton(context.getString(R.string.send))
                .setNegativeButton(context.getString(R.string.cancel))
                .setListener(this)
                .create().show(((FragmentActivity) context).getSupportFragmentManager(), "OptionsDialog");
    }

    /**
     * Each selection sends one report event, with the candidate id given at construction as the
     * reported id.
     */
    @Override
    public void onOptionSelected(int optionId, String option, String extra) {
        EventsTracker.sendReportSentEvent(optionId, option, extra, candidateId);
    }
}
