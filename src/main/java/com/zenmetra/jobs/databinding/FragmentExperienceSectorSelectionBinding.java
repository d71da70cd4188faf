/*
 * Wraps the fragment_experience_sector_selection layout and exposes a LinearLayout root and one
 * ListView. bind resolves the ListView by id and returns the binding on success; otherwise it
 * throws a NullPointerException carrying the resource name. inflate feeds a freshly inflated tree
 * to bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentExperienceSectorSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView sectorListview;

  /**
   * Private; bind calls it only with a ListView that was found.
   */
  private FragmentExperienceSectorSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView sectorListview) {
    this.rootView = rootView;
    this.sectorListview = sectorListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceSectorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceSectorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the inflated root rather than the parent goes to
    // bind.
    View root = inflater.inflate(R.layout.fragment_experience_sector_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceSectorSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup decides the outcome: breaking out of this block always means
    // sector_listview was not found.
    missingId: {
      id = R.id.sector_listview;
      ListView sectorListview = rootView.findViewById(id);
      if (sectorListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentExperienceSectorSelectionBinding((LinearLayout) rootView, sectorListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
