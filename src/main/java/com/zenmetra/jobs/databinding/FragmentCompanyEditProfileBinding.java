/*
 * Holds typed references to every view of the company edit-profile layout so callers avoid
 * repeated lookups. inflate loads fragment_company_edit_profile without attaching it, optionally
 * adds it to a parent, and hands the root to bind. bind resolves each field by ID under that root,
 * wraps the included email-verification view in its own binding, and only then builds the instance
 * through the private constructor. Every public field is final and set once, so a layout that
 * loses one of these IDs surfaces as an exception at bind time rather than as a null field later.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomPhoneNumberInputLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCompanyEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as
   * clCompanyEditProfileContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircleImageView ccivUserProfilePicture;

  @NonNull
  public final ConstraintLayout clCompanyEditProfileContainer;

  @NonNull
  public final CustomPhoneNumberInputLayout cpnilPhoneNumber;

  @NonNull
  public final EditText etAboutCompany;

  @NonNull
  public final EditText etCompanyLocation;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyProfileFirstName;

  @NonNull
  public final EditText etCompanyProfileLastName;

  @NonNull
  public final EditText etCompanyUserEmail;

  /**
   * Unlike the other fields this holds a nested binding object rather than a view, obtained by
   * binding the included view found under inclUserEmailNotVerified.
   */
  @NonNull
  public final IncludeUserEmailNotVerifiedBinding inclUserEmailNotVerified;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivCompanyLogoPictureAddIcon;

  @NonNull
  public final ImageView ivCompanyProfilePictureAddIcon;

  @NonNull
  public final LinearLayout llCompanyEditProfile;

  @NonNull
  public final RelativeLayout rlCompanyLogoPicture;

  @NonNull
  public final RelativeLayout rlCompanyProfilePicture;

  /**
   * Each til field is a TextInputLayout and the matching et field an EditText, and bind finds both
   * directly from the root by their own IDs rather than one through the other.
   */
  @NonNull
  public final TextInputLayout tilAboutCompany;

  @NonNull
  public final TextInputLayout tilCompanyLocation;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilCompanyProfileFirstName;

  @NonNull
  public final TextInputLayout tilCompanyProfileLastName;

  @NonNull
  public final TextInputLayout tilCompanyUserEmail;

  @NonNull
  public final TextView tvAccountInformation;

  @NonNull
  public final TextView tvCompanyLogo;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentCompanyEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircleImageView ccivUserProfilePicture,
      @NonNull ConstraintLayout clCompanyEditProfileContainer,
      @NonNull CustomPhoneNumberInputLayout cpnilPhoneNumber, @NonNull EditText etAboutCompany,
      @NonNull EditText etCompanyLocation, @NonNull EditText etCompanyName,
      @NonNull EditText etCompanyProfileFirstName, @NonNull EditText etCompanyProfileLastName,
      @NonNull EditText etCompanyUserEmail,
      @NonNull IncludeUserEmailNotVerifiedBinding inclUserEmailNotVerified,
      @NonNull ImageView ivCompanyLogo, @NonNull ImageView ivCompanyLogoPictureAddIcon,
      @NonNull ImageView ivCompanyProfilePictureAddIcon, @NonNull LinearLayout llCompanyEditProfile,
      @NonNull RelativeLayout rlCompanyLogoPicture, @NonNull RelativeLayout rlCompanyProfilePicture,
      @NonNull TextInputLayout tilAboutCompany, @NonNull TextInputLayout tilCompanyLocation,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilCompanyProfileFirstName,
      @NonNull TextInputLayout tilCompanyProfileLastName,
      @NonNull TextInputLayout tilCompanyUserEmail, @NonNull TextView tvAccountInformation,
      @NonNull TextView tvCompanyLogo) {
    this.rootView = rootView;
    this.ccivUserProfilePicture = ccivUserProfilePicture;
    this.clCompanyEditProfileContainer = clCompanyEditProfileContainer;
    this.cpnilPhoneNumber = cpnilPhoneNumber;
    this.etAboutCompany = etAboutCompany;
    this.etCompanyLocation = etCompanyLocation;
    this.etCompanyName = etCompanyName;
    this.etCompanyProfileFirstName = etCompanyProfileFirstName;
    this.etCompanyProfileLastName = etCompanyProfileLastName;
    this.etCompanyUserEmail = etCompanyUserEmail;
    this.inclUserEmailNotVerified = inclUserEmailNotVerified;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivCompanyLogoPictureAddIcon = ivCompanyLogoPictureAddIcon;
    this.ivCompanyProfilePictureAddIcon = ivCompanyProfilePictureAddIcon;
    this.llCompanyEditProfile = llCompanyEditProfile;
    this.rlCompanyLogoPicture = rlCompanyLogoPicture;
    this.rlCompanyProfilePicture = rlCompanyProfilePicture;
    this.tilAboutCompany = tilAboutCompany;
    this.tilCompanyLocation = tilCompanyLocation;
    this.tilCompanyName = tilCompanyName;
    this.tilCompanyProfileFirstName = tilCompanyProfileFirstName;
    this.tilCompanyProfileLastName = tilCompanyProfileLastName;
    this.tilCompanyUserEmail = tilCompanyUserEmail;
    this.tvAccountInformation = tvAccountInformation;
    this.tvCompanyLogo = tvCompanyLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive layout params from and the root is left
   * unattached.
   */
  @NonNull
  public static FragmentCompanyEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only uses parent for layout params, and the
    // explicit addView below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block with id still holding the ID of the lookup that just failed,
    // which the code after the block reports; when every lookup succeeds the method returns from
    // inside and never reaches that code.
    missingId: {
      // id is set before each lookup so that it always matches the view being searched for when a
      // break happens.
      id = R.id.ccivUserProfilePicture;
      // findViewById searches the root and all its descendants, and its result is assigned to the
      // declared type, so a view of a different class under this ID throws ClassCastException
      // instead of the missing-view exception.
      CustomCircleImageView ccivUserProfilePicture = rootView.findViewById(id);
      if (ccivUserProfilePicture == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup runs and id is left unchanged; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clCompanyEditProfileContainer = (ConstraintLayout) rootView;

      id = R.id.cpnilPhoneNumber;
      CustomPhoneNumberInputLayout cpnilPhoneNumber = rootView.findViewById(id);
      if (cpnilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etAboutCompany;
      EditText etAboutCompany = rootView.findViewById(id);
      if (etAboutCompany == null) {
        break missingId;
      }

      id = R.id.etCompanyLocation;
      EditText etCompanyLocation = rootView.findViewById(id);
      if (etCompanyLocation == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCompanyProfileFirstName;
      EditText etCompanyProfileFirstName = rootView.findViewById(id);
      if (etCompanyProfileFirstName == null) {
        break missingId;
      }

      id = R.id.etCompanyProfileLastName;
      EditText etCompanyProfileLastName = rootView.findViewById(id);
      if (etCompanyProfileLastName == null) {
        break missingId;
      }

      id = R.id.etCompanyUserEmail;
      EditText etCompanyUserEmail = rootView.findViewById(id);
      if (etCompanyUserEmail == null) {
        break missingId;
      }

      id = R.id.inclUserEmailNotVerified;
      // Found as a plain View; the field keeps the binding built from it below rather than the
      // view itself.
      View inclUserEmailNotVerified = rootView.findViewById(id);
      if (inclUserEmailNotVerified == null) {
        break missingId;
      }
      // Runs only after the include root is known to be non-null; an exception thrown inside that
      // bind propagates directly and is not reported through this block's missing-ID message.
      IncludeUserEmailNotVerifiedBinding binding_inclUserEmailNotVerified = IncludeUserEmailNotVerifiedBinding.bind(inclUserEmailNotVerified);

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = rootView.findViewById(id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogoPictureAddIcon;
      ImageView ivCompanyLogoPictureAddIcon = rootView.findViewById(id);
      if (ivCompanyLogoPictureAddIcon == null) {
        break missingId;
      }

      id = R.id.ivCompanyProfilePictureAddIcon;
      ImageView ivCompanyProfilePictureAddIcon = rootView.findViewById(id);
      if (ivCompanyProfilePictureAddIcon == null) {
        break missingId;
      }

      id = R.id.llCompanyEditProfile;
      LinearLayout llCompanyEditProfile = rootView.findViewById(id);
      if (llCompanyEditProfile == null) {
        break missingId;
      }

      id = R.id.rlCompanyLogoPicture;
      RelativeLayout rlCompanyLogoPicture = rootView.findViewById(id);
      if (rlCompanyLogoPicture == null) {
        break missingId;
      }

      id = R.id.rlCompanyProfilePicture;
      RelativeLayout rlCompanyProfilePicture = rootView.findViewById(id);
      if (rlCompanyProfilePicture == null) {
        break missingId;
      }

      id = R.id.tilAboutCompany;
      TextInputLayout tilAboutCompany = rootView.findViewById(id);
      if (tilAboutCompany == null) {
        break missingId;
      }

      id = R.id.tilCompanyLocation;
      TextInputLayout tilCompanyLocation = rootView.findViewById(id);
      if (tilCompanyLocation == null) {
        break missingId;
      }

      id = R.id.tilCompanyName;
      TextInputLayout tilCompanyName = rootView.findViewById(id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.tilCompanyProfileFirstName;
      TextInputLayout tilCompanyProfileFirstName = rootView.findViewById(id);
      if (tilCompanyProfileFirstName == null) {
        break missingId;
      }

      id = R.id.tilCompanyProfileLastName;
      TextInputLayout tilCompanyProfileLastName = rootView.findViewById(id);
      if (tilCompanyProfileLastName == null) {
        break missingId;
      }

      id = R.id.tilCompanyUserEmail;
      TextInputLayout tilCompanyUserEmail = rootView.findViewById(id);
      if (tilCompanyUserEmail == null) {
        break missingId;
      }

      id = R.id.tvAccountInformation;
      TextView tvAccountInformation = rootView.findViewById(id);
      if (tvAccountInformation == null) {
        break missingId;
      }

      id = R.id.tvCompanyLogo;
      TextView tvCompanyLogo = rootView.findViewById(id);
      if (tvCompanyLogo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; arguments must follow the constructor's parameter
      // order, and with six EditText and six TextInputLayout arguments a swap would still compile
      // and quietly assign views to the wrong fields.
      return new FragmentCompanyEditProfileBinding((ConstraintLayout) rootView, ccivUserProfilePicture,
          clCompanyEditProfileContainer, cpnilPhoneNumber, etAboutCompany, etCompanyLocation,
          etCompanyName, etCompanyProfileFirstName, etCompanyProfileLastName, etCompanyUserEmail,
          binding_inclUserEmailNotVerified, ivCompanyLogo, ivCompanyLogoPictureAddIcon,
          ivCompanyProfilePictureAddIcon, llCompanyEditProfile, rlCompanyLogoPicture,
          rlCompanyProfilePicture, tilAboutCompany, tilCompanyLocation, tilCompanyName,
          tilCompanyProfileFirstName, tilCompanyProfileLastName, tilCompanyUserEmail,
          tvAccountInformation, tvCompanyLogo);
    }
    // Example: if tilCompanyName is absent, id was last set to R.id.tilCompanyName, and
    // getResourceName turns it into a package:id/entry name ending in id/tilCompanyName for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is all-or-nothing: no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
