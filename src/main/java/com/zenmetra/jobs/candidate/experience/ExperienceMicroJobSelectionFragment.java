/*
 * Lists the micro jobs of a macro job passed in the fragment arguments and reports the user's
 * choice to a listener set from outside. onCreate reads the macro job and builds the adapter over
 * its micro list; prepareView attaches that adapter, hides the two dialog links and adds a footer
 * row with a text field. Tapping a row passes that micro job on, while typing in the footer
 * enables the save button, which wraps the typed text as a custom micro job and passes it on the
 * same way. With no listener set, both paths do nothing.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomCountEditText;
import com.zenmetra.jobs.common.view.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment which lists the micro jobs of a macro job and lets the user
 * pick one of them or enter a custom one in the list footer
 */
public class ExperienceMicroJobSelectionFragment extends BaseFragment implements TextWatcher {

    /**
     * Bundle key under which newInstance stores the macro job and onCreate reads it back.
     */
    private static final String EXTRA_MACROJOB = "extraMacroJob";

    @BindView(R.id.macro_listview)
    ListView microListView;
    @BindView(R.id.dialog_action_link)
    CustomTextView actionLink;
    @BindView(R.id.dialog_navigate_up)
    CustomTextView navigateUpLink;
    @BindView(R.id.experience_micro_save)
    CustomButton buttonSave;

    /**
     * These footer views are inflated by hand in prepareView rather than bound, because they come
     * from a separate layout added to the list.
     */
    LinearLayout listViewFooter;
    ImageView footerRadioIcon;
    CustomCountEditText footerEditText;

    private ArrayList<CJMicroJob> micros;
    private CJMacroJob macroJob;
    private ExperienceMicrosAdapter adapter;
    private ExperienceMicroJobDialog.IOnMicroJobSelected microJobSelectedListener;

    /**
     * Passing the macro job as a Parcelable argument lets the fragment read it back from its
     * arguments when the system recreates it.
     */
    public static ExperienceMicroJobSelectionFragment newInstance(CJMacroJob macroJob) {
        ExperienceMicroJobSelectionFragment fragment = new ExperienceMicroJobSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_MACROJOB, macroJob);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Retrieve the macro job and its micro jobs
            macroJob = args.getParcelable(EXTRA_MACROJOB);
            // The adapter gets the same list object as micros, so positions from list clicks index
            // straight into micros.
            micros = macroJob.getMicros();
            adapter = new ExperienceMicrosAdapter(micros, getActivity());
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_experience_macro_selection;
    }

    @Override
    public String getFragmentTag() {
        return ExperienceMicroJobSelectionFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);

        // Hide unused views
        if (actionLink != null) {
            actionLink.setVisibility(View.GONE);
        }

        if (navigateUpLink != null) {
            navigateUpLink.setVisibility(View.GONE);
        }

        // Install a callback to respond to the user's selection on the list
        if (microListView != null) {
            // The adapter comes from onCreate; when there were no arguments it is null and the
            // list shows no rows.
            microListView.setAdapter(adapter);
            microListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onMicroJobSelected(position);
                }
            });
        }

        // Prepare listview footer for creating a new "micro" job
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listViewFooter = (LinearLayout) inflater.inflate(R.layout.view_radio_edittext, null, false);
        listViewFooter.setBackgroundResource(R.color.experience_gray_background);
        footerRadioIcon = (ImageView) listViewFooter.findViewById(R.id.micro_creation_radio);
        footerEditText = (CustomCountEditText) listViewFooter.findViewById(R.id.experience_new_microjob_text);
        footerEditText.setExternalTextWatcher(this);
        // The footer is added as a selectable row after the micro rows, so with three micros its
        // click arrives as position 3.
        microListView.addFooterView(listViewFooter, null, true);
        // Save starts disabled; onTextChanged enables it once the footer text is non-empty.
        buttonSave.setEnabled(false);
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    private void onMicroJobSelected(int position) {
        // The size check filters out the footer row: with three micros the footer is position 3
        // and 3 < 3 fails, so custom text is only submitted through the save button.
        if (micros != null && position < micros.size()) {
            CJMicroJob microJob = micros.get(position);
            propagateMicroJobSelection(microJob);
        }
    }

    @OnClick(R.id.experience_micro_save)
    void saveMicroJob() {
        // Notify listener that a new microjob was provided by the user
        if (microJobSelectedListener != null && footerEditText != null) {
            String microJobName = footerEditText.getText().toString();
            HashMap<String, Object> map = new HashMap<>();
            // The typed text becomes the title of a micro job built with the Custom type.
            map.put("title", microJobName);
            CJMicroJob microJob = CJMicroJob.create(CJMicroJob.Type.Custom, map);
            propagateMicroJobSelection(microJob);
        }
    }

    /**
     * Single exit for both the list tap and the save button; a null job or a missing listener ends
     * it without notice.
     */
    private void propagateMicroJobSelection(CJMicroJob microJob) {
        if (microJob != null && microJobSelectedListener != null) {
            microJobSelectedListener.onMicroJobSelected(microJob);
        }
    }

    public CJMacroJob getMacroJob() {
        return macroJob;
    }

    /**
     * Only replaces the field; micros and the adapter built in onCreate keep the macro job from
     * the arguments.
     */
    public void setMacroJob(CJMacroJob macroJob) {
        this.macroJob = macroJob;
    }

    public void setMicroJobSelectedListener(ExperienceMicroJobDialog.IOnMicroJobSelected microJobSelectedListener) {
        this.microJobSelectedListener = microJobSelectedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit of the footer field through the external watcher set in prepareView;
        // the radio icon and the save button both follow whether the text is empty.
        if (s.length() == 0) {
            footerRadioIcon.setImageResource(R.drawable.ic_radio_off);
            buttonSave.setEnabled(false);
        } else {
            footerRadioIcon.setImageResource(R.drawable.ic_radio_on);
            buttonSave.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
