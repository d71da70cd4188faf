/*
 * Binds the welcome layout's two action buttons and title text to final fields of one object. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks the views up by id in a
 * fixed order and builds the instance only when all three are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;
import com.lorvovik.components.library.buttons.CustomActionButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionButton btnWelcomeCandidate;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Holds a CustomActionButton; the generic findViewById in bind assigns the view with id
   * tv_welcome_company to this type, which fails with ClassCastException if the layout declares a
   * different class there.
   */
  @NonNull
  public final CustomActionButton tvWelcomeCompany;

  private FragmentWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionButton btnWelcomeCandidate, @NonNull CustomTextView tvTitle,
      @NonNull CustomActionButton tvWelcomeCompany) {
    this.rootView = rootView;
    this.btnWelcomeCandidate = btnWelcomeCandidate;
    this.tvTitle = tvTitle;
    this.tvWelcomeCompany = tvWelcomeCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the view that was not found,
    // and the code after the block reports it.
    missingId: {
      id = R.id.btn_welcome_candidate;
      CustomActionButton btnWelcomeCandidate = rootView.findViewById(id);
      if (btnWelcomeCandidate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_company;
      CustomActionButton tvWelcomeCompany = rootView.findViewById(id);
      if (tvWelcomeCompany == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((RelativeLayout) rootView, btnWelcomeCandidate, tvTitle,
          tvWelcomeCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
