/*
 * Binds a company offer header whose root is a LinearLayout, exposing a round picture and three
 * text views. The inflate overloads inflate R.layout.header_company_offer and delegate to bind.
 * bind resolves the four children in a fixed order, stops at the first one it cannot find, and
 * throws with that view's resource name. A returned binding is built only when every lookup
 * succeeded, so the @NonNull fields hold real views.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderCompanyOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeaderCompanyOfferPic;

  @NonNull
  public final TextView tvHeaderCompanyOfferDescription;

  @NonNull
  public final TextView tvHeaderCompanyOfferLocation;

  @NonNull
  public final TextView tvHeaderCompanyOfferTitle;

  private HeaderCompanyOfferBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHeaderCompanyOfferPic,
      @NonNull TextView tvHeaderCompanyOfferDescription,
      @NonNull TextView tvHeaderCompanyOfferLocation,
      @NonNull TextView tvHeaderCompanyOfferTitle) {
    this.rootView = rootView;
    this.ivHeaderCompanyOfferPic = ivHeaderCompanyOfferPic;
    this.tvHeaderCompanyOfferDescription = tvHeaderCompanyOfferDescription;
    this.tvHeaderCompanyOfferLocation = tvHeaderCompanyOfferLocation;
    this.tvHeaderCompanyOfferTitle = tvHeaderCompanyOfferTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCompanyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCompanyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets its layout params apply without attaching;
    // attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_company_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCompanyOfferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run picture, description, location, title; with the description and title both
    // absent, the error names the description id, because it is checked first.
    missingId: {
      id = R.id.ivHeaderCompanyOfferPic;
      // findViewById returns the type the variable asks for, so a view with this id that is not a
      // CircleImageView throws ClassCastException here instead of reaching the missing-id path.
      CircleImageView ivHeaderCompanyOfferPic = rootView.findViewById(id);
      if (ivHeaderCompanyOfferPic == null) {
        break missingId;
      }

      id = R.id.tvHeaderCompanyOfferDescription;
      TextView tvHeaderCompanyOfferDescription = rootView.findViewById(id);
      if (tvHeaderCompanyOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvHeaderCompanyOfferLocation;
      TextView tvHeaderCompanyOfferLocation = rootView.findViewById(id);
      if (tvHeaderCompanyOfferLocation == null) {
        break missingId;
      }

      id = R.id.tvHeaderCompanyOfferTitle;
      TextView tvHeaderCompanyOfferTitle = rootView.findViewById(id);
      if (tvHeaderCompanyOfferTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // another type.
      return new HeaderCompanyOfferBinding((LinearLayout) rootView, ivHeaderCompanyOfferPic,
          tvHeaderCompanyOfferDescription, tvHeaderCompanyOfferLocation, tvHeaderCompanyOfferTitle);
    }
    // Reached only through a break, so id is always assigned and holds the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
