/*
 * Holds typed references to the views of the include_toolbar_search_view layout: an app bar root,
 * a search card, a text field, a clear icon and a toolbar. Both inflate overloads end in bind.
 * Callers that already have an inflated hierarchy can call bind directly. bind checks the required
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Once built, the instance hands out the same view objects and does no further lookups.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.google.android.material.appbar.AppBarLayout;

public final class IncludeToolbarSearchViewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView. bind casts the root to AppBarLayout rather than finding it by id, so
   * it never appears in a missing-view error.
   */
  @NonNull
  public final AppBarLayout ablAppbar;

  @NonNull
  public final CardView cvToolbarSearch;

  @NonNull
  public final EditText etSearchField;

  @NonNull
  public final ImageView ivClearKeywordSearch;

  @NonNull
  public final Toolbar tToolbar;

  private IncludeToolbarSearchViewBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout ablAppbar, @NonNull CardView cvToolbarSearch,
      @NonNull EditText etSearchField, @NonNull ImageView ivClearKeywordSearch,
      @NonNull Toolbar tToolbar) {
    this.rootView = rootView;
    this.ablAppbar = ablAppbar;
    this.cvToolbarSearch = cvToolbarSearch;
    this.etSearchField = etSearchField;
    this.ivClearKeywordSearch = ivClearKeywordSearch;
    this.tToolbar = tToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the new root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params, but attaching is left to the next
    // lines. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_toolbar_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. A break out of this block therefore carries the missing
    // view's id to the error message below.
    missingId: {
      // No lookup happens here. A root that is not an AppBarLayout fails with ClassCastException
      // before any child is checked.
      AppBarLayout ablAppbar = (AppBarLayout) rootView;

      id = R.id.cv_toolbar_search;
      CardView cvToolbarSearch = rootView.findViewById(id);
      if (cvToolbarSearch == null) {
        break missingId;
      }

      id = R.id.et_search_field;
      EditText etSearchField = rootView.findViewById(id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.iv_clear_keyword_search;
      ImageView ivClearKeywordSearch = rootView.findViewById(id);
      if (ivClearKeywordSearch == null) {
        break missingId;
      }

      id = R.id.t_toolbar;
      Toolbar tToolbar = rootView.findViewById(id);
      if (tToolbar == null) {
        break missingId;
      }

      return new IncludeToolbarSearchViewBinding((AppBarLayout) rootView, ablAppbar,
          cvToolbarSearch, etSearchField, ivClearKeywordSearch, tToolbar);
    }
    // getResourceName returns the package:type/entry form. For example, if the card is found but
    // the text field is not, the message ends in ":id/et_search_field".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
