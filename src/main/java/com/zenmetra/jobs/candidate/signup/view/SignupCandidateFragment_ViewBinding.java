/*
 * Connects the candidate signup fragment's widgets to its fields and handler methods, and later
 * undoes that link. The constructor looks up each required view under source, casts it, and stores
 * it on target. Interactive views get a text watcher, a checked-change listener or a debounced
 * click listener that calls back into target. The binding keeps its own reference to every view
 * that has a listener and to every watcher it adds. unbind must run after the constructor and at
 * most once; it uses those kept references to detach each listener and null each bound field, and
 * a second call throws.
 */
package com.zenmetra.jobs.candidate.signup.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.signup.SignupCheckboxesView;
import com.google.android.material.textfield.TextInputLayout;

public class SignupCandidateFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its nullness to tell whether the
     * bindings are still live.
     */
    private SignupCandidateFragment target;
    /**
     * Each watcher is kept next to its view because removeTextChangedListener removes only the
     * same instance that was added, so without this reference unbind could not detach it.
     */
    private View view7f090297;
    private TextWatcher view7f090297TextWatcher;
    private View view7f09029b;
    private TextWatcher view7f09029bTextWatcher;
    private View view7f090295;
    private TextWatcher view7f090295TextWatcher;
    private View view7f09029f;
    private TextWatcher view7f09029fTextWatcher;
    private View view7f09029d;
    private TextWatcher view7f09029dTextWatcher;
    /**
     * Views with only click or checked-change listeners need no listener reference, since unbind
     * clears those by setting the listener to null.
     */
    private View view7f0900ed;
    private View view7f0900ec;
    private View view7f090085;
    private View view7f090294;
    private View view7f09050c;
    private View view7f0904cf;

    /**
     * Every id looked up here must exist in source with the expected type; the quoted strings are
     * the descriptions ButterKnife puts in its error when a required view is missing or cannot be
     * cast.
     */
    public SignupCandidateFragment_ViewBinding(final SignupCandidateFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each lookup that needs both a typed field and a listener, so
        // the untyped view can also be kept for unbind.
        View view;
        target.svCandidateSignup = Utils.findRequiredViewAsType(source, R.id.sv_candidate_signup, "field 'svCandidateSignup'", ScrollView.class);
        target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'tilFirstName'", TextInputLayout.class);
        target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'tilLastName'", TextInputLayout.class);
        target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
        target.tilPasswordSignup = Utils.findRequiredViewAsType(source, R.id.til_password_signup, "field 'tilPasswordSignup'", TextInputLayout.class);
        target.tilLocation = Utils.findRequiredViewAsType(source, R.id.til_location, "field 'tilLocation'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.et_first_name, "field 'etFirstName' and method 'onMandatoryFieldTextChanged'");
        target.etFirstName = Utils.castView(view, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        this.view7f090297 = view;
        // Only the new text is forwarded, not which field changed, so typing "Jo" into the first
        // name or into the email reaches onMandatoryFieldTextChanged the same way; the same
        // happens for each of the five mandatory fields below.
        view7f090297TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onMandatoryFieldTextChanged(s);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        ((TextView) view).addTextChangedListener(view7f090297TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_last_name, "field 'etLastName' and method 'onMandatoryFieldTextChanged'");
        target.etLastName = Utils.castView(view, R.id.et_last_name, "field 'etLastName'", EditText.class);
        this.view7f09029b = view;
        view7f09029bTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onMandatoryFieldTextChanged(s);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        ((TextView) view).addTextChangedListener(view7f09029bTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onMandatoryFieldTextChanged'");
        target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
        this.view7f090295 = view;
        view7f090295TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onMandatoryFieldTextChanged(s);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        ((TextView) view).addTextChangedListener(view7f090295TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onMandatoryFieldTextChanged'");
        target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
        this.view7f09029f = view;
        view7f09029fTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onMandatoryFieldTextChanged(s);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        ((TextView) view).addTextChangedListener(view7f09029fTextWatcher);
        // Location carries two independent listeners: a tap calls onLocationClick while any text
        // change still calls onMandatoryFieldTextChanged, so both must be removed in unbind.
        view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation', method 'onLocationClick', and method 'onMandatoryFieldTextChanged'");
        target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", EditText.class);
        this.view7f09029d = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been processed, so a quick double tap calls onLocationClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClick();
            }
        });
        view7f09029dTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onMandatoryFieldTextChanged(s);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        ((TextView) view).addTextChangedListener(view7f09029dTextWatcher);
        target.llCheckboxContainer = Utils.findRequiredViewAsType(source, R.id.ll_checkbox_container, "field 'llCheckboxContainer'", LinearLayout.class);
        // Only isChecked is passed on; on Android, calling setChecked from code also fires this
        // listener, so the handler runs for programmatic changes as well as taps.
        view = Utils.findRequiredView(source, R.id.cb_work_legally, "field 'cbWorkLegally' and method 'onWorkLegallyCheckedChanged'");
        target.cbWorkLegally = Utils.castView(view, R.id.cb_work_legally, "field 'cbWorkLegally'", CheckBox.class);
        this.view7f0900ed = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onWorkLegallyCheckedChanged(isChecked);
            }
        });
        // Bound as a field only; no listener is attached here, so any events it raises are handled
        // inside that view or by the fragment itself.
        target.scvCommCheckboxes = Utils.findRequiredViewAsType(source, R.id.scv_comm_checkboxes, "field 'scvCommCheckboxes'", SignupCheckboxesView.class);
        view = Utils.findRequiredView(source, R.id.cb_terms_and_conditions, "field 'cbTermsAndConditions' and method 'onAcceptTermsCheckedChanged'");
        target.cbTermsAndConditions = Utils.castView(view, R.id.cb_terms_and_conditions, "field 'cbTermsAndConditions'", CheckBox.class);
        this.view7f0900ec = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onAcceptTermsCheckedChanged(isChecked);
            }
        });
        // Debounced like the other clicks, so a double tap on sign-up reaches onSignUpButtonClick
        // once.
        view = Utils.findRequiredView(source, R.id.b_signup, "field 'bSignUp' and method 'onSignUpButtonClick'");
        target.bSignUp = Utils.castView(view, R.id.b_signup, "field 'bSignUp'", Button.class);
        this.view7f090085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignUpButtonClick();
            }
        });
        // The date field gets a click listener but no text watcher, so edits to it never call
        // onMandatoryFieldTextChanged.
        view = Utils.findRequiredView(source, R.id.et_date_of_birth, "field 'etDateOfBirth' and method 'onDateClick'");
        target.etDateOfBirth = Utils.castView(view, R.id.et_date_of_birth, "field 'etDateOfBirth'", EditText.class);
        this.view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateClick();
            }
        });
        // The picture is bound as a field, but taps are taken by the surrounding container below,
        // which has no field on target.
        target.picture = Utils.findRequiredViewAsType(source, R.id.cciv_candidate_profile_picture, "field 'picture'", CustomCircleImageView.class);
        // Method-only binding: the view is kept here solely so unbind can clear its click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_user_picture, "method 'onAddPictureClick'");
        this.view7f09050c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddPictureClick();
            }
        });
        // Also method-only; like the picture container it is stored only for unbind.
        view = Utils.findRequiredView(source, R.id.rl_already_user_container, "method 'onLoginViaEmailClick'");
        this.view7f0904cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginViaEmailClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target and then clearing this.target first means a repeat call reaches the
        // null check and throws instead of detaching twice.
        SignupCandidateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's bound fields read null, so the fragment must not use them once
        // it has called unbind.
        target.svCandidateSignup = null;
        target.tilFirstName = null;
        target.tilLastName = null;
        target.tilEmail = null;
        target.tilPasswordSignup = null;
        target.tilLocation = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.etPassword = null;
        target.etLocation = null;
        target.llCheckboxContainer = null;
        target.cbWorkLegally = null;
        target.scvCommCheckboxes = null;
        target.cbTermsAndConditions = null;
        target.bSignUp = null;
        target.etDateOfBirth = null;
        target.picture = null;

        ((TextView) this.view7f090297).removeTextChangedListener(this.view7f090297TextWatcher);
        // References are dropped only after the matching watcher has been removed, because removal
        // needs the exact instance that was added.
        this.view7f090297TextWatcher = null;
        this.view7f090297 = null;
        ((TextView) this.view7f09029b).removeTextChangedListener(this.view7f09029bTextWatcher);
        this.view7f09029bTextWatcher = null;
        this.view7f09029b = null;
        ((TextView) this.view7f090295).removeTextChangedListener(this.view7f090295TextWatcher);
        this.view7f090295TextWatcher = null;
        this.view7f090295 = null;
        ((TextView) this.view7f09029f).removeTextChangedListener(this.view7f09029fTextWatcher);
        this.view7f09029fTextWatcher = null;
        this.view7f09029f = null;
        // Location had both a click listener and a watcher, so both are detached before its
        // reference is dropped.
        this.view7f09029d.setOnClickListener(null);
        ((TextView) this.view7f09029d).removeTextChangedListener(this.view7f09029dTextWatcher);
        this.view7f09029dTextWatcher = null;
        this.view7f09029d = null;
        ((CompoundButton) this.view7f0900ed).setOnCheckedChangeListener(null);
        // Setting the checked-change listener to null above cuts the link from the checkbox to
        // target.
        this.view7f0900ed = null;
        ((CompoundButton) this.view7f0900ec).setOnCheckedChangeListener(null);
        this.view7f0900ec = null;
        // The views stay where they are; clearing their click listeners only stops them from
        // calling into target after unbind.
        this.view7f090085.setOnClickListener(null);
        this.view7f090085 = null;
        this.view7f090294.setOnClickListener(null);
        this.view7f090294 = null;
        this.view7f09050c.setOnClickListener(null);
        this.view7f09050c = null;
        this.view7f0904cf.setOnClickListener(null);
        this.view7f0904cf = null;
    }
}
