/*
 * Wraps the bottom_bar layout, a LinearLayout holding five CustomBottomBarItem views. inflate
 * creates the tree and hands its root to bind, which resolves every item by id and returns the
 * binding only when all five are present. The public final fields then give callers direct access
 * without further findViewById calls.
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
import com.zenmetra.jobs.common.view.bottombar.CustomBottomBarItem;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBottomBarItem bottomBarItemChat;

  @NonNull
  public final CustomBottomBarItem bottomBarItemExploreCandidates;

  @NonNull
  public final CustomBottomBarItem bottomBarItemHome;

  @NonNull
  public final CustomBottomBarItem bottomBarItemProfile;

  @NonNull
  public final CustomBottomBarItem bottomBarItemPublish;

  private BottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBottomBarItem bottomBarItemChat,
      @NonNull CustomBottomBarItem bottomBarItemExploreCandidates,
      @NonNull CustomBottomBarItem bottomBarItemHome,
      @NonNull CustomBottomBarItem bottomBarItemProfile,
      @NonNull CustomBottomBarItem bottomBarItemPublish) {
    this.rootView = rootView;
    this.bottomBarItemChat = bottomBarItemChat;
    this.bottomBarItemExploreCandidates = bottomBarItemExploreCandidates;
    this.bottomBarItemHome = bottomBarItemHome;
    this.bottomBarItemProfile = bottomBarItemProfile;
    this.bottomBarItemPublish = bottomBarItemPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView, rather than asking the inflater to attach,
    // keeps root as the inflated layout instead of the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups go in a fixed order, and the first null breaks out with id still set to
    // that view's id. For example, with chat and explore candidates present but home missing, the
    // message names bottom_bar_item_home and the later two are never checked.
    missingId: {
      id = R.id.bottom_bar_item_chat;
      // findViewById searches the root and its descendants and returns the result as the declared
      // type. A view with this id but a different class would fail with a ClassCastException
      // rather than a null.
      CustomBottomBarItem bottomBarItemChat = rootView.findViewById(id);
      if (bottomBarItemChat == null) {
        break missingId;
      }

      id = R.id.bottom_bar_item_explore_candidates;
      CustomBottomBarItem bottomBarItemExploreCandidates = rootView.findViewById(id);
      if (bottomBarItemExploreCandidates == null) {
        break missingId;
      }

      id = R.id.bottom_bar_item_home;
      CustomBottomBarItem bottomBarItemHome = rootView.findViewById(id);
      if (bottomBarItemHome == null) {
        break missingId;
      }

      id = R.id.bottom_bar_item_profile;
      CustomBottomBarItem bottomBarItemProfile = rootView.findViewById(id);
      if (bottomBarItemProfile == null) {
        break missingId;
      }

      id = R.id.bottom_bar_item_publish;
      CustomBottomBarItem bottomBarItemPublish = rootView.findViewById(id);
      if (bottomBarItemPublish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; all children were already found, so only a root of
      // another type can fail at this point.
      return new BottomBarBinding((LinearLayout) rootView, bottomBarItemChat,
          bottomBarItemExploreCandidates, bottomBarItemHome, bottomBarItemProfile,
          bottomBarItemPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
