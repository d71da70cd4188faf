/*
 * Lets the user type a custom micro job title and hands it back as a new micro job. In prepareView
 * the fragment registers itself as the text watcher of the counting edit text. onTextChanged then
 * keeps the radio image and the save button in step with whether the text is empty. Saving builds
 * a Custom-type micro job whose "title" attribute is the typed text and passes it to the listener
 * from setMicroJobSelectedListener as a selection. The macro job comes from the argument bundle
 * and is exposed through a getter and a setter.
 */
package com.zenmetra.jobs.candidate.experience;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomCountEditText;

import java.util.HashMap;

public class ExperienceMicroJobCreationFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.experience_new_microjob_text)
    CustomCountEditText experienceNewMicroJobEditText;
    @BindView(R.id.micro_creation_radio)
    ImageView radioButton;
    @BindView(R.id.experience_micro_save)
    CustomButton buttonSave;

    private CJMacroJob macroJob;
    private ExperienceMicroJobDialog.IOnMicroJobSelected microJobSelectedListener;

    /**
     * The macro job travels as a parcelable under "extraMacroJob", the key onCreate reads back.
     */
    public static ExperienceMicroJobCreationFragment newInstance(CJMacroJob macro) {
        ExperienceMicroJobCreationFragment fragment = new ExperienceMicroJobCreationFragment();
        Bundle args = new Bundle();
        args.putParcelable("extraMacroJob", macro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        if (args != null) {
            macroJob = args.getParcelable("extraMacroJob");
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_experience_micro_creation;
    }

    @Override
    public String getFragmentTag() {
        return ExperienceMicroJobCreationFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);

        // Registering through setExternalTextWatcher routes text changes to this fragment's
        // onTextChanged.
        experienceNewMicroJobEditText.setExternalTextWatcher(this);
        // Save starts disabled and stays so until onTextChanged sees non-empty text.
        buttonSave.setEnabled(false);
    }

    @Override
    protected void updateView() {
        super.updateView();

    }

    @OnClick(R.id.experience_micro_save)
    void saveMicroJob() {

        // Nothing is built without a listener or a bound field. The text is used as typed, with no
        // trimming.
        if (microJobSelectedListener != null && experienceNewMicroJobEditText != null) {

            String microJobName = experienceNewMicroJobEditText.getText().toString();
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("title", microJobName);

            // The title is the only attribute supplied; a null result from create is not passed
            // on.
            CJMicroJob microJob = CJMicroJob.create(CJMicroJob.Type.Custom, attributes);

            if (microJob != null && microJobSelectedListener != null) {
                // The new job is reported through onMicroJobSelected, not onMicroJobCreated.
                microJobSelectedListener.onMicroJobSelected(microJob);
            }

        }

    }

    /*
    ** setter and getter section
    */

    public CJMacroJob getMacroJob() {
        return macroJob;
    }

    public void setMacroJob(CJMacroJob macroJob) {
        this.macroJob = macroJob;
    }

    public void setMicroJobSelectedListener(ExperienceMicroJobDialog.IOnMicroJobSelected microJobSelectedListener) {
        this.microJobSelectedListener = microJobSelectedListener;
    }

    /*
    ** TextWatcher implementation
    */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any non-empty text counts, even spaces only. Typing "a" turns the radio on and enables
        // save, and clearing the field back to empty turns both off.
        if (s == null || s.length() == 0) {

            radioButton.setImageResource(R.drawable.ic_radio_off);
            buttonSave.setEnabled(false);

        } else {

            radioButton.setImageResource(R.drawable.ic_radio_on);
            buttonSave.setEnabled(true);

        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignore
    }

}
