/*
 * Binds the settings screen: inflate loads activity_settings and bind finds twelve views by id.
 * They cover the FAQ, feedback, terms and logout rows with their labels, the email row and its
 * switch, and the app version title and value. Each row container and its text are separate
 * fields. bind returns a binding only after all twelve lookups succeed; otherwise it throws,
 * naming the first id not found.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, unlike the other rows, so whatever widget carries rl_email is accepted
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View rlEmail;

  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlInfoTerms;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final TextView settingsAppVersion;

  @NonNull
  public final TextView settingsAppVersionTitle;

  /**
   * The framework android.widget.Switch; the lookup throws ClassCastException if the layout places
   * another widget type under sw_email.
   */
  @NonNull
  public final Switch swEmail;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInfoTerms;

  @NonNull
  public final TextView tvLogout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull View rlEmail,
      @NonNull RelativeLayout rlFaq, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlInfoTerms, @NonNull RelativeLayout rlLogout,
      @NonNull TextView settingsAppVersion, @NonNull TextView settingsAppVersionTitle,
      @NonNull Switch swEmail, @NonNull TextView tvFaq, @NonNull TextView tvFeedback,
      @NonNull TextView tvInfoTerms, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.rlEmail = rlEmail;
    this.rlFaq = rlFaq;
    this.rlFeedback = rlFeedback;
    this.rlInfoTerms = rlInfoTerms;
    this.rlLogout = rlLogout;
    this.settingsAppVersion = settingsAppVersion;
    this.settingsAppVersionTitle = settingsAppVersionTitle;
    this.swEmail = swEmail;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.tvInfoTerms = tvInfoTerms;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, rl_email first and tv_logout last; e.g. with sw_email and tv_faq
    // both absent, the error names sw_email.
    missingId: {
      id = R.id.rl_email;
      // findViewById searches the root and its descendants, so the result is null only when no
      // view in the tree has this id.
      View rlEmail = rootView.findViewById(id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_faq;
      RelativeLayout rlFaq = rootView.findViewById(id);
      if (rlFaq == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_info_terms;
      RelativeLayout rlInfoTerms = rootView.findViewById(id);
      if (rlInfoTerms == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.settings_app_version;
      TextView settingsAppVersion = rootView.findViewById(id);
      if (settingsAppVersion == null) {
        break missingId;
      }

      id = R.id.settings_app_version_title;
      TextView settingsAppVersionTitle = rootView.findViewById(id);
      if (settingsAppVersionTitle == null) {
        break missingId;
      }

      id = R.id.sw_email;
      Switch swEmail = rootView.findViewById(id);
      if (swEmail == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = rootView.findViewById(id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_info_terms;
      TextView tvInfoTerms = rootView.findViewById(id);
      if (tvInfoTerms == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, rlEmail, rlFaq, rlFeedback,
          rlInfoTerms, rlLogout, settingsAppVersion, settingsAppVersionTitle, swEmail, tvFaq,
          tvFeedback, tvInfoTerms, tvLogout);
    }
    // Reached only through a break; id still holds the lookup that failed, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
