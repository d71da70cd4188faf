/*
 * Binds a button and three text views found by ID under the LinearLayout root of the
 * custom_plan_info layout. inflate creates that layout, optionally attaching it to a parent, and
 * passes the root to bind; bind can also wrap a root inflated elsewhere. Instances are built only
 * through bind, so each one holds four non-null children.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlaninfoButton;

  @NonNull
  public final TextView tvPlaninfoName;

  @NonNull
  public final TextView tvPlaninfoOffersnumbers;

  @NonNull
  public final TextView tvPlaninfoPreselectionsnumber;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private CustomPlanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPlaninfoButton, @NonNull TextView tvPlaninfoName,
      @NonNull TextView tvPlaninfoOffersnumbers,
      @NonNull TextView tvPlaninfoPreselectionsnumber) {
    this.rootView = rootView;
    this.btnPlaninfoButton = btnPlaninfoButton;
    this.tvPlaninfoName = tvPlaninfoName;
    this.tvPlaninfoOffersnumbers = tvPlaninfoOffersnumbers;
    this.tvPlaninfoPreselectionsnumber = tvPlaninfoPreselectionsnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root rather than the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlanInfoBinding bind(@NonNull View rootView) {
    // Children are found in the order btn_planinfo_button, tv_planinfo_name,
    // tv_planinfo_offersnumbers, tv_planinfo_preselectionsnumber. If the first two are present and
    // the third is absent, id is left at R.id.tv_planinfo_offersnumbers and that name is reported.
    int id;
    missingId: {
      id = R.id.btn_planinfo_button;
      Button btnPlaninfoButton = rootView.findViewById(id);
      if (btnPlaninfoButton == null) {
        break missingId;
      }

      id = R.id.tv_planinfo_name;
      TextView tvPlaninfoName = rootView.findViewById(id);
      if (tvPlaninfoName == null) {
        break missingId;
      }

      id = R.id.tv_planinfo_offersnumbers;
      TextView tvPlaninfoOffersnumbers = rootView.findViewById(id);
      if (tvPlaninfoOffersnumbers == null) {
        break missingId;
      }

      id = R.id.tv_planinfo_preselectionsnumber;
      TextView tvPlaninfoPreselectionsnumber = rootView.findViewById(id);
      if (tvPlaninfoPreselectionsnumber == null) {
        break missingId;
      }

      return new CustomPlanInfoBinding((LinearLayout) rootView, btnPlaninfoButton, tvPlaninfoName,
          tvPlaninfoOffersnumbers, tvPlaninfoPreselectionsnumber);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
