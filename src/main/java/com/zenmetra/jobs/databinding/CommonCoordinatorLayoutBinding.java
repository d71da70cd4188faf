/*
 * Holds typed references to the ten named views of the common coordinator layout, which is
 * inflated directly into a caller-supplied parent. inflate adds the layout's views to that parent
 * and then binds against it; bind can also be called on any view that already contains them. bind
 * finds each view by id in a fixed order, and either returns a binding whose fields are all
 * non-null or throws before any binding exists. The stored root is the container itself, so
 * getRoot returns the parent passed in rather than a view made by this layout.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

public final class CommonCoordinatorLayoutBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; every lookup in bind searched
   * from it and its descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout ablContainer;

  @NonNull
  public final CollapsingToolbarLayout ctlContainer;

  @NonNull
  public final FrameLayout flCollapsingContainerContent;

  @NonNull
  public final ImageView ivCollapsingContainer;

  @NonNull
  public final LinearLayout llOverlapped;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RelativeLayout rlFooterContainer;

  @NonNull
  public final Toolbar tbCollapsingContainer;

  @NonNull
  public final TextView tvToolbarSubtitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private and called only from bind after all ten lookups succeeded, which is why each field can
   * stay non-null.
   */
  private CommonCoordinatorLayoutBinding(@NonNull View rootView,
      @NonNull AppBarLayout ablContainer, @NonNull CollapsingToolbarLayout ctlContainer,
      @NonNull FrameLayout flCollapsingContainerContent, @NonNull ImageView ivCollapsingContainer,
      @NonNull LinearLayout llOverlapped, @NonNull NestedScrollView nsvContainer,
      @NonNull RelativeLayout rlFooterContainer, @NonNull Toolbar tbCollapsingContainer,
      @NonNull TextView tvToolbarSubtitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ablContainer = ablContainer;
    this.ctlContainer = ctlContainer;
    this.flCollapsingContainerContent = flCollapsingContainerContent;
    this.ivCollapsingContainer = ivCollapsingContainer;
    this.llOverlapped = llOverlapped;
    this.nsvContainer = nsvContainer;
    this.rlFooterContainer = rlFooterContainer;
    this.tbCollapsingContainer = tbCollapsingContainer;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to any non-null parent, and bind below treats the parent
    // as root, so a null parent is rejected first with a NullPointerException whose message is
    // "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_coordinator_layout, parent);
    // Binding against the parent works because findViewById searches the parent and all its
    // descendants, including the views just added.
    return bind(parent);
  }

  @NonNull
  public static CommonCoordinatorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out of this block to the throw below with id still holding the id just
    // tried, so the return is reached only when all ten succeed; with ctl_container and
    // tv_toolbar_title both absent, the error names ctl_container because it is checked second.
    missingId: {
      id = R.id.abl_container;
      // The result is cast to the variable's type at this assignment, so a view with this id but
      // another class fails with ClassCastException, not the missing-view error; each later lookup
      // behaves the same.
      AppBarLayout ablContainer = rootView.findViewById(id);
      if (ablContainer == null) {
        break missingId;
      }

      id = R.id.ctl_container;
      CollapsingToolbarLayout ctlContainer = rootView.findViewById(id);
      if (ctlContainer == null) {
        break missingId;
      }

      id = R.id.fl_collapsing_container_content;
      FrameLayout flCollapsingContainerContent = rootView.findViewById(id);
      if (flCollapsingContainerContent == null) {
        break missingId;
      }

      id = R.id.iv_collapsing_container;
      ImageView ivCollapsingContainer = rootView.findViewById(id);
      if (ivCollapsingContainer == null) {
        break missingId;
      }

      id = R.id.ll_overlapped;
      LinearLayout llOverlapped = rootView.findViewById(id);
      if (llOverlapped == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rl_footer_container;
      RelativeLayout rlFooterContainer = rootView.findViewById(id);
      if (rlFooterContainer == null) {
        break missingId;
      }

      id = R.id.tb_collapsing_container;
      Toolbar tbCollapsingContainer = rootView.findViewById(id);
      if (tbCollapsingContainer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subtitle;
      TextView tvToolbarSubtitle = rootView.findViewById(id);
      if (tvToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new CommonCoordinatorLayoutBinding(rootView, ablContainer, ctlContainer,
          flCollapsingContainerContent, ivCollapsingContainer, llOverlapped, nsvContainer,
          rlFooterContainer, tbCollapsingContainer, tvToolbarSubtitle, tvToolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, for example
    // <package>:id/nsv_container when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
