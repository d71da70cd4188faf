/*
 * Wraps a welcome layout as final fields: three action buttons, a back image button, two images, a
 * button container and three text views. inflate builds the tree from the layout resource and
 * calls bind. bind queries each id under the given root in field order and constructs the binding
 * only when all ten views are found. A missing view ends bind with a NullPointerException naming
 * that id, so bind never returns a partly filled instance.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;
import com.lorvovik.components.library.buttons.CustomActionButton;

/**
 * Fields are assigned once in the private constructor and never changed, so a binding stays tied
 * to the tree it was built from; inflating again yields a separate instance with new views.
 */
public final class FragmentWelcomeFacebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionButton btnWelcomeFacebook;

  @NonNull
  public final CustomActionButton btnWelcomeLogin;

  @NonNull
  public final CustomActionButton btnWelcomeSignup;

  @NonNull
  public final ImageButton ibWelcomeBackButton;

  @NonNull
  public final ImageView ivLorvovikLogo;

  @NonNull
  public final ImageView ivWelcomeBackground;

  @NonNull
  public final LinearLayout llWelcomeButtons;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final TextView tvWelcomeSkipButton;

  @NonNull
  public final CustomTextView tvWelcomeTermsOfUse;

  /**
   * Parameters arrive in the order bind resolved them; swapping two of the same type, such as the
   * three action buttons, would still compile but would assign views to the wrong fields.
   */
  private FragmentWelcomeFacebookBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionButton btnWelcomeFacebook,
      @NonNull CustomActionButton btnWelcomeLogin, @NonNull CustomActionButton btnWelcomeSignup,
      @NonNull ImageButton ibWelcomeBackButton, @NonNull ImageView ivLorvovikLogo,
      @NonNull ImageView ivWelcomeBackground, @NonNull LinearLayout llWelcomeButtons,
      @NonNull CustomTextView tvTitle, @NonNull TextView tvWelcomeSkipButton,
      @NonNull CustomTextView tvWelcomeTermsOfUse) {
    this.rootView = rootView;
    this.btnWelcomeFacebook = btnWelcomeFacebook;
    this.btnWelcomeLogin = btnWelcomeLogin;
    this.btnWelcomeSignup = btnWelcomeSignup;
    this.ibWelcomeBackButton = ibWelcomeBackButton;
    this.ivLorvovikLogo = ivLorvovikLogo;
    this.ivWelcomeBackground = ivWelcomeBackground;
    this.llWelcomeButtons = llWelcomeButtons;
    this.tvTitle = tvTitle;
    this.tvWelcomeSkipButton = tvWelcomeSkipButton;
    this.tvWelcomeTermsOfUse = tvWelcomeTermsOfUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root without parent-derived layout params; the caller is
   * expected to add it to a container itself.
   */
  @NonNull
  public static FragmentWelcomeFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw NullPointerException after
   * inflation has already happened.
   */
  @NonNull
  public static FragmentWelcomeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself as well as its descendants, and the labelled block lets
   * every failed check share one error path below.
   */
  @NonNull
  public static FragmentWelcomeFacebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_welcome_facebook;
      CustomActionButton btnWelcomeFacebook = rootView.findViewById(id);
      if (btnWelcomeFacebook == null) {
        break missingId;
      }

      id = R.id.btn_welcome_login;
      CustomActionButton btnWelcomeLogin = rootView.findViewById(id);
      if (btnWelcomeLogin == null) {
        break missingId;
      }

      id = R.id.btn_welcome_signup;
      CustomActionButton btnWelcomeSignup = rootView.findViewById(id);
      if (btnWelcomeSignup == null) {
        break missingId;
      }

      id = R.id.ib_welcome_back_button;
      ImageButton ibWelcomeBackButton = rootView.findViewById(id);
      if (ibWelcomeBackButton == null) {
        break missingId;
      }

      id = R.id.iv_lorvovik_logo;
      ImageView ivLorvovikLogo = rootView.findViewById(id);
      if (ivLorvovikLogo == null) {
        break missingId;
      }

      id = R.id.iv_welcome_background;
      ImageView ivWelcomeBackground = rootView.findViewById(id);
      if (ivWelcomeBackground == null) {
        break missingId;
      }

      id = R.id.ll_welcome_buttons;
      LinearLayout llWelcomeButtons = rootView.findViewById(id);
      if (llWelcomeButtons == null) {
        break missingId;
      }

      // The same tv_title id is also looked up by the welcome binding; searching from this
      // rootView keeps the result inside this layout's tree.
      id = R.id.tv_title;
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_skip_button;
      TextView tvWelcomeSkipButton = rootView.findViewById(id);
      if (tvWelcomeSkipButton == null) {
        break missingId;
      }

      id = R.id.tv_welcome_terms_of_use;
      CustomTextView tvWelcomeTermsOfUse = rootView.findViewById(id);
      if (tvWelcomeTermsOfUse == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new FragmentWelcomeFacebookBinding((RelativeLayout) rootView, btnWelcomeFacebook,
          btnWelcomeLogin, btnWelcomeSignup, ibWelcomeBackButton, ivLorvovikLogo,
          ivWelcomeBackground, llWelcomeButtons, tvTitle, tvWelcomeSkipButton,
          tvWelcomeTermsOfUse);
    }
    // The message includes the package and type of the id, for example Missing required view with
    // ID: package:id/ll_welcome_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
