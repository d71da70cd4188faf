/*
 * Binds the no-user variant of the company offers screen, a LinearLayout root with a single
 * CustomEmptyViewWithAction child. inflate loads fragment_company_offers_no_user and delegates to
 * bind, which finds that child by ID and stores it alongside the root in the holder.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;

public final class FragmentCompanyOffersNoUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEmptyViewWithAction customEmptyViewAction;

  private FragmentCompanyOffersNoUserBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEmptyViewWithAction customEmptyViewAction) {
    this.rootView = rootView;
    this.customEmptyViewAction = customEmptyViewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyOffersNoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyOffersNoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView below rather than done by the inflater, which only uses
    // parent for layout params, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_offers_no_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyOffersNoUserBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    missingId: {
      // The offers home binding looks up the same ID, but findViewById only searches under the
      // root it is given, so each binding finds the view within its own hierarchy.
      id = R.id.custom_empty_view_action;
      CustomEmptyViewWithAction customEmptyViewAction = rootView.findViewById(id);
      if (customEmptyViewAction == null) {
        break missingId;
      }

      return new FragmentCompanyOffersNoUserBinding((LinearLayout) rootView, customEmptyViewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
