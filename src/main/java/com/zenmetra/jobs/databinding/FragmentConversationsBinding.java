/*
 * Binds the fragment_conversations layout: a RelativeLayout root with a bottom loading view, a
 * swipe-refresh container, an empty view, an error view and a ListView. inflate builds the tree
 * and calls bind, which resolves the five ids in order and stops at the first one absent. A
 * returned binding always has all five fields set, so callers need no null checks on them.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;
import com.zenmetra.jobs.common.view.DeprecatedCustomEmptyView;

public final class FragmentConversationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoadingView clvBottomLoading;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final CustomEmptyViewWithAction emptyView;

  @NonNull
  public final DeprecatedCustomEmptyView errorView;

  @NonNull
  public final ListView list;

  private FragmentConversationsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadingView clvBottomLoading, @NonNull SwipeRefreshLayout container,
      @NonNull CustomEmptyViewWithAction emptyView, @NonNull DeprecatedCustomEmptyView errorView,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.clvBottomLoading = clvBottomLoading;
    this.container = container;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets root take layout params from parent. addView
    // then attaches it, so root rather than parent is bound, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.clvBottomLoading;
      CustomLoadingView clvBottomLoading = rootView.findViewById(id);
      if (clvBottomLoading == null) {
        break missingId;
      }

      id = R.id.container;
      SwipeRefreshLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CustomEmptyViewWithAction emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      DeprecatedCustomEmptyView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list;
      // findViewById searches the whole subtree from the root, so these lookups do not depend on
      // how the five views are nested inside one another.
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new FragmentConversationsBinding((RelativeLayout) rootView, clvBottomLoading, container,
          emptyView, errorView, list);
    }
    // For example, if only error_view is absent, the first three lookups succeed and id equals
    // R.id.error_view at the break. list is never searched for, and the message names error_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
