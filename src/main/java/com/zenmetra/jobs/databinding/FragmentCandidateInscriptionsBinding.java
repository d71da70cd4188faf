/*
 * Gives typed access to the two views of the fragment_candidate_inscriptions layout: a
 * CustomEmptyView and a SuperRecyclerView under a RelativeLayout root. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one not found.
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
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class FragmentCandidateInscriptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEmptyView cevEmptyViewInscriptions;

  @NonNull
  public final SuperRecyclerView srvInscriptions;

  private FragmentCandidateInscriptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEmptyView cevEmptyViewInscriptions,
      @NonNull SuperRecyclerView srvInscriptions) {
    this.rootView = rootView;
    this.cevEmptyViewInscriptions = cevEmptyViewInscriptions;
    this.srvInscriptions = srvInscriptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateInscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateInscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself. Attaching, when
    // requested, is done by the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_candidate_inscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateInscriptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names cev_empty_view_inscriptions.
      id = R.id.cev_empty_view_inscriptions;
      CustomEmptyView cevEmptyViewInscriptions = rootView.findViewById(id);
      if (cevEmptyViewInscriptions == null) {
        break missingId;
      }

      id = R.id.srv_inscriptions;
      SuperRecyclerView srvInscriptions = rootView.findViewById(id);
      if (srvInscriptions == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once both children were found.
      return new FragmentCandidateInscriptionsBinding((RelativeLayout) rootView,
          cevEmptyViewInscriptions, srvInscriptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
