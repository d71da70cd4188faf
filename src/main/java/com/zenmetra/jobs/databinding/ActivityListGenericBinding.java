/*
 * Binds the generic list layout to typed fields. inflate loads activity_list_generic and passes
 * the root to bind, which looks up five views by id in a fixed order and stores them with the root
 * in an immutable holder. Callers then read the loading view, swipe-refresh container, empty-state
 * view, list and empty-list text from the public fields. Any absent view ends the lookup and
 * raises an exception naming that id, so a caller never receives a partly filled binding.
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

public final class ActivityListGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoadingView clvBottomLoading;

  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final CustomEmptyViewWithAction customEmptyViewAction;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textemptylist;

  private ActivityListGenericBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadingView clvBottomLoading, @NonNull SwipeRefreshLayout container,
      @NonNull CustomEmptyViewWithAction customEmptyViewAction, @NonNull ListView list,
      @NonNull TextView textemptylist) {
    this.rootView = rootView;
    this.clvBottomLoading = clvBottomLoading;
    this.container = container;
    this.customEmptyViewAction = customEmptyViewAction;
    this.list = list;
    this.textemptylist = textemptylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_generic, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListGenericBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so the first absent id is the one reported: with both list and
    // textemptylist missing, the message names list.
    missingId: {
      id = R.id.clv_bottom_loading;
      CustomLoadingView clvBottomLoading = rootView.findViewById(id);
      if (clvBottomLoading == null) {
        break missingId;
      }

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

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textemptylist;
      TextView textemptylist = rootView.findViewById(id);
      if (textemptylist == null) {
        break missingId;
      }

      return new ActivityListGenericBinding((RelativeLayout) rootView, clvBottomLoading, container,
          customEmptyViewAction, list, textemptylist);
    }
    // Resolves the numeric id to its package:type/name form for the message; an id unknown to the
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
