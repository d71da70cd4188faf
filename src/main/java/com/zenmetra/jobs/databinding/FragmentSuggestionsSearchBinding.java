/*
 * Binds the search suggestions layout: a RecyclerView list and a header TextView under a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind looks up the list first
 * and then the header, and throws naming the first one absent. On success, both views and the root
 * are held in final fields.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentSuggestionsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSuggestionsList;

  @NonNull
  public final TextView tvSuggestionsHeader;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private FragmentSuggestionsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSuggestionsList, @NonNull TextView tvSuggestionsHeader) {
    this.rootView = rootView;
    this.rvSuggestionsList = rvSuggestionsList;
    this.tvSuggestionsHeader = tvSuggestionsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attachment to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_suggestions_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is checked before the header, so if both are missing, only rv_suggestions_list is
    // reported.
    missingId: {
      id = R.id.rv_suggestions_list;
      RecyclerView rvSuggestionsList = rootView.findViewById(R.id.rv_suggestions_list);
      if (rvSuggestionsList == null) {
        break missingId;
      }

      id = R.id.tv_suggestions_header;
      // findViewById searches the root and its descendants, and returns the first view carrying
      // this ID.
      TextView tvSuggestionsHeader = rootView.findViewById(R.id.tv_suggestions_header);
      if (tvSuggestionsHeader == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; other root types throw ClassCastException.
      return new FragmentSuggestionsSearchBinding((RelativeLayout) rootView, rvSuggestionsList,
          tvSuggestionsHeader);
    }
    // Converts the recorded ID into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
