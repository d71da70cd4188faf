/*
 * Binds the fragment_search layout, whose root is a SwipeRefreshLayout, to fourteen public view
 * fields, thirteen of them found by id. Both inflate overloads end in bind, which looks up the
 * views in field order and builds the binding only after all are found. The container field is not
 * looked up: it is the root itself, so container and getRoot() return the same object. A missing
 * view aborts the remaining lookups and raises a NullPointerException naming its id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomEditText;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CustomLoadingView clvBottomLoading;

  /**
   * Set from rootView in bind rather than by id, so this is the same SwipeRefreshLayout as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout container;

  @NonNull
  public final CustomEmptyViewWithAction customEmptyViewAction;

  @NonNull
  public final RelativeLayout editextLayout;

  /**
   * Typed as plain View, so any view class under R.id.line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final CustomEditText search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final RelativeLayout searchDistanceContainer;

  @NonNull
  public final TextView searchDistanceDonut;

  @NonNull
  public final TextView searchLocationTextview;

  private FragmentSearchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CustomLoadingView clvBottomLoading, @NonNull SwipeRefreshLayout container,
      @NonNull CustomEmptyViewWithAction customEmptyViewAction,
      @NonNull RelativeLayout editextLayout, @NonNull View line, @NonNull ListView list,
      @NonNull RelativeLayout listContainer, @NonNull ImageView remove,
      @NonNull RelativeLayout rootContainer, @NonNull CustomEditText search,
      @NonNull LinearLayout searchContainer, @NonNull RelativeLayout searchDistanceContainer,
      @NonNull TextView searchDistanceDonut, @NonNull TextView searchLocationTextview) {
    this.rootView = rootView;
    this.clvBottomLoading = clvBottomLoading;
    this.container = container;
    this.customEmptyViewAction = customEmptyViewAction;
    this.editextLayout = editextLayout;
    this.line = line;
    this.list = list;
    this.listContainer = listContainer;
    this.remove = remove;
    this.rootContainer = rootContainer;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchDistanceContainer = searchDistanceContainer;
    this.searchDistanceDonut = searchDistanceDonut;
    this.searchLocationTextview = searchLocationTextview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and its XML layout params are not applied; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the parent only shapes layout
    // params until addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.clv_bottom_loading;
      CustomLoadingView clvBottomLoading = rootView.findViewById(id);
      if (clvBottomLoading == null) {
        break missingId;
      }

      // The root is cast here, after only the first lookup, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException before the remaining ids are checked; if
      // clv_bottom_loading is missing, the break happens first and the NullPointerException wins.
      SwipeRefreshLayout container = (SwipeRefreshLayout) rootView;

      id = R.id.custom_empty_view_action;
      CustomEmptyViewWithAction customEmptyViewAction = rootView.findViewById(id);
      if (customEmptyViewAction == null) {
        break missingId;
      }

      id = R.id.editext_layout;
      RelativeLayout editextLayout = rootView.findViewById(id);
      if (editextLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.root_container;
      RelativeLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      // The generic result is cast on assignment, so a view under R.id.search that is not a
      // CustomEditText throws ClassCastException here rather than breaking out.
      id = R.id.search;
      CustomEditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_distance_container;
      RelativeLayout searchDistanceContainer = rootView.findViewById(id);
      if (searchDistanceContainer == null) {
        break missingId;
      }

      id = R.id.search_distance_donut;
      TextView searchDistanceDonut = rootView.findViewById(id);
      if (searchDistanceDonut == null) {
        break missingId;
      }

      id = R.id.search_location_textview;
      TextView searchLocationTextview = rootView.findViewById(id);
      if (searchLocationTextview == null) {
        break missingId;
      }

      // This cast of rootView cannot fail, since the same cast already succeeded when container
      // was set.
      return new FragmentSearchBinding((SwipeRefreshLayout) rootView, clvBottomLoading, container,
          customEmptyViewAction, editextLayout, line, list, listContainer, remove, rootContainer,
          search, searchContainer, searchDistanceContainer, searchDistanceDonut,
          searchLocationTextview);
    }
    // With, say, only search_distance_donut absent, every earlier lookup succeeds, id holds
    // R.id.search_distance_donut, and search_location_textview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
