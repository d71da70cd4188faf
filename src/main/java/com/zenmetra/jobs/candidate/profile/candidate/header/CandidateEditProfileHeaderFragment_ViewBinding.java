/*
 * Connects the fragment's annotated fields to the inflated layout and attaches its click and
 * text-change handlers, then detaches all of them in unbind. The constructor looks up each view by
 * id and assigns it to the fragment. Views that got a listener are also kept here so unbind can
 * remove the listener before dropping the reference. The constructor must run once after
 * inflation, and unbind at most once afterwards.
 */
package com.zenmetra.jobs.candidate.profile.candidate.header;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomPhoneNumberInputLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the fragment only between construction and unbind. A null target means the bindings have
 * already been cleared.
 */
public class CandidateEditProfileHeaderFragment_ViewBinding implements Unbinder {

    private CandidateEditProfileHeaderFragment target;

    /**
     * These references exist only so unbind can detach the listeners attached in the constructor.
     */
    private View emailView;
    private TextWatcher bioTextWatcher;
    private View bioView;
    private View birthdayView;
    private View locationView;
    private View changePictureView;

    public CandidateEditProfileHeaderFragment_ViewBinding(final CandidateEditProfileHeaderFragment target,
                                                          View source) {
        this.target = target;
        // Each required lookup fails with an exception naming the field when the id is missing or
        // has the wrong type, so a layout change shows up at bind time rather than later.
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_edit_profile_container, "field 'rlContainer'",
                RelativeLayout.class);
        target.ccivUserPicture = Utils.findRequiredViewAsType(source, R.id.cciv_user_profile_picture, "field "
                + "'ccivUserPicture'", CustomCircleImageView.class);
        target.ivProfilePictureIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_profile_picture_add_icon,
                "field 'ivProfilePictureIcon'", ImageView.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_user_profile_firstname, "field "
                + "'etFirstName'", EditText.class);
        target.userProfileFirstName = Utils.findRequiredViewAsType(source, R.id.til_user_profile_firstname, "field "
                + "'userProfileFirstName'", TextInputLayout.class);
        target.userProfileLastName = Utils.findRequiredViewAsType(source, R.id.til_user_profile_lastname, "field "
                + "'userProfileLastName'", TextInputLayout.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_user_profile_lastname, "field 'etLastName'",
                EditText.class);
        // One lookup serves both a field and a click handler. The description names both, so an
        // error message points to each use.
        View view = Utils.findRequiredView(source, R.id.et_user_profile_email, "field 'etEmail' and method 'onEmailClick'");
        target.etEmail = Utils.castView(view, R.id.et_user_profile_email, "field 'etEmail'", EditText.class);
        emailView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // open the email screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailClick();
            }
        });
        target.inclUserEmailNotVerified = Utils.findRequiredViewAsType(source, R.id.incl_user_email_not_verified,
                "field 'inclUserEmailNotVerified'", ViewGroup.class);
        target.tvEmailNotVerified = Utils.findRequiredViewAsType(source, R.id.tv_edit_profile_email_not_verified,
                "field 'tvEmailNotVerified'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.et_user_profile_bio, "field 'etBiography' and method "
                + "'onBioTextChanged'");
        target.etBiography = Utils.castView(view1, R.id.et_user_profile_bio, "field 'etBiography'", EditText.class);
        bioView = view1;
        // Only onTextChanged forwards to the fragment; the other two callbacks are left empty.
        bioTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The CharSequence is cast to Editable for the handler's parameter type. The text
                // of an EditText is Editable, so the cast holds for this view.
                target.onBioTextChanged(
                        Utils.castParam(p0, "onTextChanged", 0, "onBioTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view1).addTextChangedListener(bioTextWatcher);
        View view2 = Utils.findRequiredView(source, R.id.et_user_profile_birthday, "field 'etBirthday' and method "
                + "'onBirthdayClick'");
        target.etBirthday = Utils.castView(view2, R.id.et_user_profile_birthday, "field 'etBirthday'",
                EditText.class);
        birthdayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBirthdayClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.et_user_profile_location, "field 'etLocation' and method "
                + "'onLocationClick'");
        target.etLocation = Utils.castView(view3, R.id.et_user_profile_location, "field 'etLocation'", EditText.class);
        locationView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        target.customPhoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.cpnil_phone_number,
                "field 'customPhoneNumberInputLayout'", CustomPhoneNumberInputLayout.class);
        // The picture container only gets a click handler and is not assigned to any fragment
        // field.
        View view4 = Utils.findRequiredView(source, R.id.rl_user_profile_picture, "method 'onChangePictureClick'");
        changePictureView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePictureClick();
            }
        });
    }

    @Override
    public void unbind() {
        CandidateEditProfileHeaderFragment target = this.target;
        // A second unbind call fails here instead of running into null views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the guard above rejects any later call even if the rest of
        // this method fails.
        this.target = null;
        // Clearing the fragment's view fields lets the views be released once the layout is gone.
        // Code that touches these fields after unbind finds null.
        target.rlContainer = null;
        target.ccivUserPicture = null;
        target.ivProfilePictureIcon = null;
        target.etFirstName = null;
        target.userProfileFirstName = null;
        target.userProfileLastName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.inclUserEmailNotVerified = null;
        target.tvEmailNotVerified = null;
        target.etBiography = null;
        target.etBirthday = null;
        target.etLocation = null;
        target.customPhoneNumberInputLayout = null;

        emailView.setOnClickListener(null);
        emailView = null;
        ((TextView) bioView).removeTextChangedListener(bioTextWatcher);
        bioTextWatcher = null;
        bioView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        changePictureView.setOnClickListener(null);
        changePictureView = null;
    }
}
