/*
 * Binds the cell_top_companies layout: a CardView root holding an ImageView and two TextViews.
 * inflate builds the view tree from the layout and hands it to bind, which looks up each child by
 * id in a fixed order. The first lookup that returns null leaves the labeled block. The id it
 * leaves behind becomes the resource name in the NullPointerException message.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellTopCompaniesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTopCompaniesImage;

  @NonNull
  public final TextView tvTopCompaniesName;

  @NonNull
  public final TextView tvTopCompaniesOffers;

  private CellTopCompaniesBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTopCompaniesImage, @NonNull TextView tvTopCompaniesName,
      @NonNull TextView tvTopCompaniesOffers) {
    this.rootView = rootView;
    this.ivTopCompaniesImage = ivTopCompaniesImage;
    this.tvTopCompaniesName = tvTopCompaniesName;
    this.tvTopCompaniesOffers = tvTopCompaniesOffers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTopCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTopCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_top_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTopCompaniesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the error. If the name and offers views are both missing, the block is left
      // at tv_top_companies_name and the offers id is never tried.
      id = R.id.iv_top_companies_image;
      ImageView ivTopCompaniesImage = rootView.findViewById(id);
      if (ivTopCompaniesImage == null) {
        break missingId;
      }

      id = R.id.tv_top_companies_name;
      TextView tvTopCompaniesName = rootView.findViewById(id);
      if (tvTopCompaniesName == null) {
        break missingId;
      }

      id = R.id.tv_top_companies_offers;
      TextView tvTopCompaniesOffers = rootView.findViewById(id);
      if (tvTopCompaniesOffers == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a CardView or this cast
      // throws ClassCastException.
      return new CellTopCompaniesBinding((CardView) rootView, ivTopCompaniesImage,
          tvTopCompaniesName, tvTopCompaniesOffers);
    }
    // getResourceName gives the id in package:type/entry form; a missing image view, for example,
    // yields a name ending in id/iv_top_companies_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
