/*
 * Inflates the generic list layout and holds its empty-state view and ListView as fields, so
 * callers don't look them up again. Both inflate overloads end in bind. bind is the only place
 * that checks each required view exists, and the only caller of the private constructor. If a view
 * is missing, the result is a NullPointerException that names that view's resource, not a
 * half-filled binding.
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

public final class FragmentSimpleListGenericBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeprecatedCustomEmptyView cevEmpty;

  @NonNull
  public final ListView lvList;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragmentSimpleListGenericBinding(@NonNull RelativeLayout rootView,
      @NonNull DeprecatedCustomEmptyView cevEmpty, @NonNull ListView lvList) {
    this.rootView = rootView;
    this.cevEmpty = cevEmpty;
    this.lvList = lvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleListGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleListGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means parent only supplies layout params during
    // inflation; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_simple_list_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleListGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first ID not found; for example,
    // a missing lv_list leaves id at R.id.lv_list.
    missingId: {
      id = R.id.cev_empty;
      DeprecatedCustomEmptyView cevEmpty = rootView.findViewById(R.id.cev_empty);
      if (cevEmpty == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = rootView.findViewById(R.id.lv_list);
      if (lvList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSimpleListGenericBinding((RelativeLayout) rootView, cevEmpty, lvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
