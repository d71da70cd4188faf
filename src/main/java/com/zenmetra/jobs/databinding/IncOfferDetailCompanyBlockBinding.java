/*
 * Binds an offer detail company block whose root is a LinearLayout, exposing a clickable-style
 * ConstraintLayout row, four images, three LinearLayout containers and three text views. The
 * inflate overloads inflate R.layout.inc_offer_detail_company_block and delegate to bind. bind
 * looks up the children in a fixed order and casts the root into a second container field midway.
 * Any failed lookup breaks to a shared path that throws a NullPointerException with the missing
 * view's resource name. Instances only exist when every lookup succeeded.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class IncOfferDetailCompanyBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOfferDetailCompany;

  @NonNull
  public final ImageView ivOfferDetailCompanyArrow;

  @NonNull
  public final ImageView ivOfferDetailCompanyPicture;

  @NonNull
  public final ImageView ivOfferDetailCompanyVerified;

  @NonNull
  public final ImageView ivResponseTime;

  /**
   * Together with ivResponseTime and textViewDetailResponseTime this forms the response time
   * group; all three are required, so bind fails if any is removed from the layout.
   */
  @NonNull
  public final LinearLayout layoutDetailResponseTime;

  /**
   * The same object as rootView, filled in bind by casting the root instead of by a lookup.
   */
  @NonNull
  public final LinearLayout llOfferDetailCompanyContainer;

  @NonNull
  public final LinearLayout llOfferDetailCompanyDataContainer;

  @NonNull
  public final TextView textViewDetailResponseTime;

  @NonNull
  public final TextView tvOfferCompanyTitle;

  @NonNull
  public final TextView tvOfferDetailCompanyName;

  /**
   * Parameters arrive in the order bind passes them; several share a type, so swapping two of them
   * would compile and silently cross the fields.
   */
  private IncOfferDetailCompanyBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOfferDetailCompany,
      @NonNull ImageView ivOfferDetailCompanyArrow,
      @NonNull ImageView ivOfferDetailCompanyPicture,
      @NonNull ImageView ivOfferDetailCompanyVerified, @NonNull ImageView ivResponseTime,
      @NonNull LinearLayout layoutDetailResponseTime,
      @NonNull LinearLayout llOfferDetailCompanyContainer,
      @NonNull LinearLayout llOfferDetailCompanyDataContainer,
      @NonNull TextView textViewDetailResponseTime, @NonNull TextView tvOfferCompanyTitle,
      @NonNull TextView tvOfferDetailCompanyName) {
    this.rootView = rootView;
    this.clOfferDetailCompany = clOfferDetailCompany;
    this.ivOfferDetailCompanyArrow = ivOfferDetailCompanyArrow;
    this.ivOfferDetailCompanyPicture = ivOfferDetailCompanyPicture;
    this.ivOfferDetailCompanyVerified = ivOfferDetailCompanyVerified;
    this.ivResponseTime = ivResponseTime;
    this.layoutDetailResponseTime = layoutDetailResponseTime;
    this.llOfferDetailCompanyContainer = llOfferDetailCompanyContainer;
    this.llOfferDetailCompanyDataContainer = llOfferDetailCompanyDataContainer;
    this.textViewDetailResponseTime = textViewDetailResponseTime;
    this.tvOfferCompanyTitle = tvOfferCompanyTitle;
    this.tvOfferDetailCompanyName = tvOfferDetailCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOfferDetailCompanyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOfferDetailCompanyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.inc_offer_detail_company_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOfferDetailCompanyBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the argument order; if the picture and the company name are both missing, the
    // picture id is reported because it is checked first.
    missingId: {
      id = R.id.clOfferDetailCompany;
      ConstraintLayout clOfferDetailCompany = rootView.findViewById(id);
      if (clOfferDetailCompany == null) {
        break missingId;
      }

      id = R.id.ivOfferDetailCompanyArrow;
      ImageView ivOfferDetailCompanyArrow = rootView.findViewById(id);
      if (ivOfferDetailCompanyArrow == null) {
        break missingId;
      }

      id = R.id.ivOfferDetailCompanyPicture;
      ImageView ivOfferDetailCompanyPicture = rootView.findViewById(id);
      if (ivOfferDetailCompanyPicture == null) {
        break missingId;
      }

      id = R.id.ivOfferDetailCompanyVerified;
      ImageView ivOfferDetailCompanyVerified = rootView.findViewById(id);
      if (ivOfferDetailCompanyVerified == null) {
        break missingId;
      }

      // Ids mix underscore and camel-case names in the layout, yet each maps to a camel-case
      // field; renaming an id in the layout requires matching this lookup.
      id = R.id.iv_response_time;
      ImageView ivResponseTime = rootView.findViewById(id);
      if (ivResponseTime == null) {
        break missingId;
      }

      id = R.id.layout_detail_response_time;
      LinearLayout layoutDetailResponseTime = rootView.findViewById(id);
      if (layoutDetailResponseTime == null) {
        break missingId;
      }

      // The root cast sits between lookups and throws ClassCastException if the root is not a
      // LinearLayout; id still holds the previous lookup's id, but the throw bypasses the
      // missing-id path.
      LinearLayout llOfferDetailCompanyContainer = (LinearLayout) rootView;

      id = R.id.llOfferDetailCompanyDataContainer;
      LinearLayout llOfferDetailCompanyDataContainer = rootView.findViewById(id);
      if (llOfferDetailCompanyDataContainer == null) {
        break missingId;
      }

      id = R.id.text_view_detail_response_time;
      TextView textViewDetailResponseTime = rootView.findViewById(id);
      if (textViewDetailResponseTime == null) {
        break missingId;
      }

      id = R.id.tvOfferCompanyTitle;
      TextView tvOfferCompanyTitle = rootView.findViewById(id);
      if (tvOfferCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferDetailCompanyName;
      TextView tvOfferDetailCompanyName = rootView.findViewById(id);
      if (tvOfferDetailCompanyName == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llOfferDetailCompanyContainer.
      return new IncOfferDetailCompanyBlockBinding((LinearLayout) rootView, clOfferDetailCompany,
          ivOfferDetailCompanyArrow, ivOfferDetailCompanyPicture, ivOfferDetailCompanyVerified,
          ivResponseTime, layoutDetailResponseTime, llOfferDetailCompanyContainer,
          llOfferDetailCompanyDataContainer, textViewDetailResponseTime, tvOfferCompanyTitle,
          tvOfferDetailCompanyName);
    }
    // Reached only by a break, so id holds the id whose lookup returned null and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
