/*
 * Binds the fragment_simple_list layout, a RelativeLayout root with a required
 * DeprecatedCustomEmptyView and a ListView. inflate and bind follow the usual path: lookups in
 * field order, a binding only when both exist, otherwise a NullPointerException naming the missing
 * id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.DeprecatedCustomEmptyView;

public final class FragmentSimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeprecatedCustomEmptyView empty;

  @NonNull
  public final ListView lvList;

  private FragmentSimpleListBinding(@NonNull RelativeLayout rootView,
      @NonNull DeprecatedCustomEmptyView empty, @NonNull ListView lvList) {
    this.rootView = rootView;
    this.empty = empty;
    this.lvList = lvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Uses the platform id android.R.id.empty, not an app id, so when this view is missing
      // getResourceName reports it as android:id/empty.
      id = android.R.id.empty;
      DeprecatedCustomEmptyView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // Checked second, so it is reported only when the empty view was found.
      id = R.id.lvList;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentSimpleListBinding((RelativeLayout) rootView, empty, lvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
