/*
 * Binds the categories list layout: inflate builds the view tree from its resource and passes the
 * root to bind. bind requires the single ListView child and, when it is absent, fails with a
 * NullPointerException naming its resource. The RelativeLayout root and the list are kept in final
 * fields.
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

public final class FragmentListCategoriesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvCategoriesList;

  private FragmentListCategoriesListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvCategoriesList) {
    this.rootView = rootView;
    this.lvCategoriesList = lvCategoriesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so bind always receives the inflated root. addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCategoriesListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.lv_categories_list;
      ListView lvCategoriesList = rootView.findViewById(id);
      if (lvCategoriesList == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the lookup, so a wrong root type surfaces as
      // ClassCastException only when the list exists.
      return new FragmentListCategoriesListBinding((RelativeLayout) rootView, lvCategoriesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
