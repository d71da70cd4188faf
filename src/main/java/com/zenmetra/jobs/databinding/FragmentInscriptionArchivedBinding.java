/*
 * Binds the archived-inscriptions layout to typed references for its root and four child views.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each child by id
 * and constructs the binding only once all four are found, so every field of an existing instance
 * is non-null.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentInscriptionArchivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar clvBottomLoading;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final ListView listInscriptionsArchived;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentInscriptionArchivedBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar clvBottomLoading, @NonNull SwipeRefreshLayout container,
      @NonNull ListView listInscriptionsArchived, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.clvBottomLoading = clvBottomLoading;
    this.container = container;
    this.listInscriptionsArchived = listInscriptionsArchived;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInscriptionArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInscriptionArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout parameters, while
    // addView does the attaching. It needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inscription_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInscriptionArchivedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first missing view breaks out with id still set to it, so only that view is reported.
    // For example, if container is absent, the message names R.id.container and progressbar is
    // never looked up.
    missingId: {
      id = R.id.clv_bottom_loading;
      ProgressBar clvBottomLoading = rootView.findViewById(id);
      if (clvBottomLoading == null) {
        break missingId;
      }

      id = R.id.container;
      SwipeRefreshLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.listInscriptionsArchived;
      ListView listInscriptionsArchived = rootView.findViewById(id);
      if (listInscriptionsArchived == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new FragmentInscriptionArchivedBinding((RelativeLayout) rootView, clvBottomLoading,
          container, listInscriptionsArchived, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
