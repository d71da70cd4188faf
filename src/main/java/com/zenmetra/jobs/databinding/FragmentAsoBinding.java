/*
 * Wraps an inflated RelativeLayout that includes three sub-layouts, each exposed as its own
 * binding rather than as a plain view. bind finds each included root by ID and passes it to that
 * sub-layout's bind before moving to the next. The nested bindings are therefore built in the
 * order one, two, three. A missing included root stops the sequence and raises a
 * NullPointerException naming its ID.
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

public final class FragmentAsoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the first included layout, built from the view found under the view_aso1 ID.
   */
  @NonNull
  public final ViewAso1Binding viewAso1;

  @NonNull
  public final ViewAso2Binding viewAso2;

  @NonNull
  public final ViewAso3Binding viewAso3;

  private FragmentAsoBinding(@NonNull RelativeLayout rootView, @NonNull ViewAso1Binding viewAso1,
      @NonNull ViewAso2Binding viewAso2, @NonNull ViewAso3Binding viewAso3) {
    this.rootView = rootView;
    this.viewAso1 = viewAso1;
    this.viewAso2 = viewAso2;
    this.viewAso3 = viewAso3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsoBinding bind(@NonNull View rootView) {
    // Look up and bind each included layout in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.view_aso1;
      // The found view is the included layout's root, which is what the nested bind is given.
      View viewAso1 = rootView.findViewById(id);
      if (viewAso1 == null) {
        break missingId;
      }
      // Runs before the second lookup, so whatever this nested bind does with its subtree happens
      // before view_aso2 is checked.
      ViewAso1Binding binding_viewAso1 = ViewAso1Binding.bind(viewAso1);

      id = R.id.view_aso2;
      View viewAso2 = rootView.findViewById(id);
      if (viewAso2 == null) {
        break missingId;
      }
      ViewAso2Binding binding_viewAso2 = ViewAso2Binding.bind(viewAso2);

      id = R.id.view_aso3;
      View viewAso3 = rootView.findViewById(id);
      if (viewAso3 == null) {
        break missingId;
      }
      ViewAso3Binding binding_viewAso3 = ViewAso3Binding.bind(viewAso3);

      return new FragmentAsoBinding((RelativeLayout) rootView, binding_viewAso1, binding_viewAso2,
          binding_viewAso3);
    }
    // id names the included root that was not found, not any view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
