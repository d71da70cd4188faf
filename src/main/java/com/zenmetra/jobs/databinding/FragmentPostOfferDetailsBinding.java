/*
 * Binds the post offer details layout, which has a LinearLayout root, to typed fields: ten views
 * plus one nested binding. inflate inflates the layout and calls bind. bind looks up eleven ids in
 * a fixed order and stops at the first missing one with a NullPointerException naming it. One
 * entry is an included layout. Its container view is found here and then handed to
 * IncludePostOfferContractTypeBinding.bind, so the field stores that nested binding rather than a
 * view.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingButton;
import com.zenmetra.jobs.common.view.progressbar.CustomProgressBarHorizontalView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPostOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLoadingButton clbNext;

  @NonNull
  public final CustomProgressBarHorizontalView cpbhvStepsProgressBar;

  @NonNull
  public final EditText etOfferDescription;

  /**
   * Holds the binding built for the included layout, not the View found under i_contract_type.
   */
  @NonNull
  public final IncludePostOfferContractTypeBinding iContractType;

  @NonNull
  public final LinearLayout llScrollViewContent;

  @NonNull
  public final RelativeLayout rlFooterNext;

  @NonNull
  public final ScrollView svOfferDetailContainer;

  @NonNull
  public final TextInputLayout tilOfferDescription;

  @NonNull
  public final TextView tvDescriptionExample;

  @NonNull
  public final TextView tvScreenDescription;

  @NonNull
  public final TextView tvScreenTitle;

  private FragmentPostOfferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLoadingButton clbNext,
      @NonNull CustomProgressBarHorizontalView cpbhvStepsProgressBar,
      @NonNull EditText etOfferDescription, @NonNull IncludePostOfferContractTypeBinding iContractType,
      @NonNull LinearLayout llScrollViewContent, @NonNull RelativeLayout rlFooterNext,
      @NonNull ScrollView svOfferDetailContainer, @NonNull TextInputLayout tilOfferDescription,
      @NonNull TextView tvDescriptionExample, @NonNull TextView tvScreenDescription,
      @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.clbNext = clbNext;
    this.cpbhvStepsProgressBar = cpbhvStepsProgressBar;
    this.etOfferDescription = etOfferDescription;
    this.iContractType = iContractType;
    this.llScrollViewContent = llScrollViewContent;
    this.rlFooterNext = rlFooterNext;
    this.svOfferDetailContainer = svOfferDetailContainer;
    this.tilOfferDescription = tilOfferDescription;
    this.tvDescriptionExample = tvDescriptionExample;
    this.tvScreenDescription = tvScreenDescription;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no LayoutParams for the root, so the root element's
   * layout_ attributes are dropped until a container supplies params.
   */
  @NonNull
  public static FragmentPostOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately false here and done through addView, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_post_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostOfferDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.clb_next;
      CustomLoadingButton clbNext = rootView.findViewById(id);
      if (clbNext == null) {
        break missingId;
      }

      id = R.id.cpbhv_steps_progress_bar;
      CustomProgressBarHorizontalView cpbhvStepsProgressBar = rootView.findViewById(id);
      if (cpbhvStepsProgressBar == null) {
        break missingId;
      }

      // The same id name appears in the offer description layout. Lookups stay within rootView's
      // subtree, so the two layouts do not interfere.
      id = R.id.etOfferDescription;
      EditText etOfferDescription = rootView.findViewById(id);
      if (etOfferDescription == null) {
        break missingId;
      }

      // Looked up as a plain View because it is not stored itself; it is only the root handed to
      // the nested bind below.
      id = R.id.i_contract_type;
      View iContractType = rootView.findViewById(id);
      if (iContractType == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception it throws leaves this method at once and
      // carries its own message instead of the one built at the end of this method.
      IncludePostOfferContractTypeBinding binding_iContractType = IncludePostOfferContractTypeBinding.bind(iContractType);

      id = R.id.ll_scroll_view_content;
      LinearLayout llScrollViewContent = rootView.findViewById(id);
      if (llScrollViewContent == null) {
        break missingId;
      }

      id = R.id.rl_footer_next;
      RelativeLayout rlFooterNext = rootView.findViewById(id);
      if (rlFooterNext == null) {
        break missingId;
      }

      id = R.id.sv_offer_detail_container;
      ScrollView svOfferDetailContainer = rootView.findViewById(id);
      if (svOfferDetailContainer == null) {
        break missingId;
      }

      id = R.id.tilOfferDescription;
      TextInputLayout tilOfferDescription = rootView.findViewById(id);
      if (tilOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionExample;
      TextView tvDescriptionExample = rootView.findViewById(id);
      if (tvDescriptionExample == null) {
        break missingId;
      }

      id = R.id.tv_screen_description;
      TextView tvScreenDescription = rootView.findViewById(id);
      if (tvScreenDescription == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = rootView.findViewById(id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // Passes binding_iContractType rather than the iContractType view, matching the
      // constructor's parameter type. The root cast requires a LinearLayout root, or it throws
      // ClassCastException.
      return new FragmentPostOfferDetailsBinding((LinearLayout) rootView, clbNext,
          cpbhvStepsProgressBar, etOfferDescription, binding_iContractType, llScrollViewContent,
          rlFooterNext, svOfferDetailContainer, tilOfferDescription, tvDescriptionExample,
          tvScreenDescription, tvScreenTitle);
    }
    // Builds the message from the resource name, for example "com.zenmetra.jobs:id/clb_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Names whichever id was last assigned before the break. Failures inside the nested bind never
    // reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
