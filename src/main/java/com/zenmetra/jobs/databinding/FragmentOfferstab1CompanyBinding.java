/*
 * Binds the views of the offers-tab layout: a ListView, a SwipeRefreshLayout, a bottom loading
 * view, two empty-state views and two text views, all under a RelativeLayout root. The flow
 * matches the other bindings. inflate inflates the layout without attaching it, bind finds each
 * child by id, and the private constructor stores the found views in final fields. A missing child
 * stops the lookups and raises a NullPointerException that names its id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class FragmentOfferstab1CompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoadingView clvBottomLoading;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final CustomEmptyViewWithAction customEmptyViewAction;

  @NonNull
  public final CustomEmptyViewWithAction customEmptyViewFilters;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textSelectArchivedCandidates;

  @NonNull
  public final TextView textemptylist;

  private FragmentOfferstab1CompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadingView clvBottomLoading, @NonNull SwipeRefreshLayout container,
      @NonNull CustomEmptyViewWithAction customEmptyViewAction,
      @NonNull CustomEmptyViewWithAction customEmptyViewFilters, @NonNull ListView list,
      @NonNull TextView textSelectArchivedCandidates, @NonNull TextView textemptylist) {
    this.rootView = rootView;
    this.clvBottomLoading = clvBottomLoading;
    this.container = container;
    this.customEmptyViewAction = customEmptyViewAction;
    this.customEmptyViewFilters = customEmptyViewFilters;
    this.list = list;
    this.textSelectArchivedCandidates = textSelectArchivedCandidates;
    this.textemptylist = textemptylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferstab1CompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferstab1CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done separately below, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_offerstab1_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferstab1CompanyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The seven lookups run in field order; the first absent id ends the search, and later ids are
    // never checked.
    missingId: {
      id = R.id.clv_bottom_loading;
      CustomLoadingView clvBottomLoading = rootView.findViewById(id);
      if (clvBottomLoading == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id constant is read from com.karumi.dexter.R rather
      // than the app's R class. The search therefore uses whatever value that constant holds, and
      // it succeeds only if a view in the tree carries that same id.
      id = com.karumi.dexter.R.id.container;
      SwipeRefreshLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.custom_empty_view_action;
      CustomEmptyViewWithAction customEmptyViewAction = rootView.findViewById(id);
      if (customEmptyViewAction == null) {
        break missingId;
      }

      id = R.id.custom_empty_view_filters;
      CustomEmptyViewWithAction customEmptyViewFilters = rootView.findViewById(id);
      if (customEmptyViewFilters == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textSelectArchivedCandidates;
      TextView textSelectArchivedCandidates = rootView.findViewById(id);
      if (textSelectArchivedCandidates == null) {
        break missingId;
      }

      id = R.id.textemptylist;
      TextView textemptylist = rootView.findViewById(id);
      if (textemptylist == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found, so a root of
      // another class fails with ClassCastException rather than the missing-view message.
      return new FragmentOfferstab1CompanyBinding((RelativeLayout) rootView, clvBottomLoading,
          container, customEmptyViewAction, customEmptyViewFilters, list,
          textSelectArchivedCandidates, textemptylist);
    }
    // Resolves the stored id to its full resource name; for example, a missing list view gives a
    // message ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
