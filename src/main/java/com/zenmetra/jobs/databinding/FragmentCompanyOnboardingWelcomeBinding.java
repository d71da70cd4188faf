/*
 * Gives typed access to the views of the fragment_company_onboarding_welcome layout: a button, a
 * logo image, two text views and the scrolling root. Both inflate overloads build the view tree
 * and pass it to bind. Callers with a tree inflated elsewhere can call bind directly. bind returns
 * a binding only after every looked-up view is found, so an instance never holds a null field.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentCompanyOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOkWelcome;

  @NonNull
  public final ImageView mvWelcomeLogo;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvWelcomeBody;

  @NonNull
  public final TextView tvWelcomeTitle;

  private FragmentCompanyOnboardingWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnOkWelcome, @NonNull ImageView mvWelcomeLogo,
      @NonNull ScrollView svContainer, @NonNull TextView tvWelcomeBody,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnOkWelcome = btnOkWelcome;
    this.mvWelcomeLogo = mvWelcomeLogo;
    this.svContainer = svContainer;
    this.tvWelcomeBody = tvWelcomeBody;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater derive layout params from
    // parent. Attaching afterwards keeps root, not parent, as the view handed to bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_company_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.btn_ok_welcome;
      Button btnOkWelcome = rootView.findViewById(id);
      if (btnOkWelcome == null) {
        break missingId;
      }

      id = R.id.mv_welcome_logo;
      ImageView mvWelcomeLogo = rootView.findViewById(id);
      if (mvWelcomeLogo == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as svContainer, so the layout's root must
      // be a ScrollView or this cast throws ClassCastException.
      ScrollView svContainer = (ScrollView) rootView;

      id = R.id.tv_welcome_body;
      TextView tvWelcomeBody = rootView.findViewById(id);
      if (tvWelcomeBody == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      return new FragmentCompanyOnboardingWelcomeBinding((ScrollView) rootView, btnOkWelcome,
          mvWelcomeLogo, svContainer, tvWelcomeBody, tvWelcomeTitle);
    }
    // This line is reached only through a break, and id still holds the last id tried, so the
    // message names a resource of the form package:id/mv_welcome_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
