/*
 * Binds the post-offer onboarding layout, whose root is a LinearLayout, to one button, one image,
 * an inner container and two text views. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind. Both paths end in bind's id lookups and a
 * single constructor call. The first id that finds no view aborts binding with a
 * NullPointerException naming it.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentWelcomePostOfferOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWelcomePostOffer;

  @NonNull
  public final ImageView ivFireworks;

  /**
   * Resolved by id like the other views and stored separately from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llWelcomeContainer;

  @NonNull
  public final TextView tvWelcomeBody;

  @NonNull
  public final TextView tvWelcomeTitle;

  private FragmentWelcomePostOfferOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWelcomePostOffer, @NonNull ImageView ivFireworks,
      @NonNull LinearLayout llWelcomeContainer, @NonNull TextView tvWelcomeBody,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnWelcomePostOffer = btnWelcomePostOffer;
    this.ivFireworks = ivFireworks;
    this.llWelcomeContainer = llWelcomeContainer;
    this.tvWelcomeBody = tvWelcomeBody;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so adding the returned root to a container is left
   * to the caller.
   */
  @NonNull
  public static FragmentWelcomePostOfferOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomePostOfferOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; adding happens below with addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_welcome_post_offer_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomePostOfferOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving through break means a lookup returned null; id then still holds that lookup's id for
    // the message after the block.
    missingId: {
      id = R.id.btn_welcome_post_offer;
      Button btnWelcomePostOffer = rootView.findViewById(id);
      if (btnWelcomePostOffer == null) {
        break missingId;
      }

      id = R.id.iv_fireworks;
      ImageView ivFireworks = rootView.findViewById(id);
      if (ivFireworks == null) {
        break missingId;
      }

      id = R.id.ll_welcome_container;
      LinearLayout llWelcomeContainer = rootView.findViewById(id);
      if (llWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.tv_welcome_body;
      TextView tvWelcomeBody = rootView.findViewById(id);
      if (tvWelcomeBody == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // All five views were found when this runs; the root cast throws ClassCastException if bind
      // got a view that is not a LinearLayout.
      return new FragmentWelcomePostOfferOnboardingBinding((LinearLayout) rootView,
          btnWelcomePostOffer, ivFireworks, llWelcomeContainer, tvWelcomeBody, tvWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
