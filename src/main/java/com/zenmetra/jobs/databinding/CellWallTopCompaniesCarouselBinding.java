/*
 * Binds the cell_wall_top_companies_carousel layout: a LinearLayout root containing one required
 * CustomCarouselView. inflate creates the tree from the layout and hands it to bind. bind finds
 * the carousel by id and throws a NullPointerException naming the id if it is absent.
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
import com.zenmetra.jobs.common.view.CustomCarouselView;

public final class CellWallTopCompaniesCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCarouselView ccvTopCompaniesCarousel;

  private CellWallTopCompaniesCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCarouselView ccvTopCompaniesCarousel) {
    this.rootView = rootView;
    this.ccvTopCompaniesCarousel = ccvTopCompaniesCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWallTopCompaniesCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWallTopCompaniesCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. attachToParent true
    // therefore requires a non-null parent, and the parent, when given, still shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.cell_wall_top_companies_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWallTopCompaniesCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ccv_top_companies_carousel;
      // The result is cast to CustomCarouselView, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      CustomCarouselView ccvTopCompaniesCarousel = rootView.findViewById(id);
      if (ccvTopCompaniesCarousel == null) {
        break missingId;
      }

      return new CellWallTopCompaniesCarouselBinding((LinearLayout) rootView,
          ccvTopCompaniesCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
