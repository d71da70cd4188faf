/*
 * Wraps the view tree of the fragment_public_profile_candidate layout, whose root is a ScrollView,
 * and hands out typed references to six of its views, one of them a binding for an included
 * layout. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or call bind directly on a root inflated elsewhere. bind looks up every view once,
 * in a fixed order, and the object it builds only holds those final references.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomHeaderCandidateOfferProfile;

public final class FragmentPublicProfileCandidateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCandidateProfileBannerInfo;

  @NonNull
  public final CustomHeaderCandidateOfferProfile chcpCandidateProfileHeader;

  @NonNull
  public final ImageButton ibCandidateProfileBannerClose;

  /**
   * Holds a binding object for the included layout, built in bind from the view found under the
   * include's id, not that view itself.
   */
  @NonNull
  public final IncludeCandidatePublicProfileBinding incCandidateProfileInfo;

  @NonNull
  public final RelativeLayout rlCandidateProfileBanner;

  @NonNull
  public final TextView tvCandidateProfileBannerText;

  private FragmentPublicProfileCandidateBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCandidateProfileBannerInfo,
      @NonNull CustomHeaderCandidateOfferProfile chcpCandidateProfileHeader,
      @NonNull ImageButton ibCandidateProfileBannerClose,
      @NonNull IncludeCandidatePublicProfileBinding incCandidateProfileInfo,
      @NonNull RelativeLayout rlCandidateProfileBanner,
      @NonNull TextView tvCandidateProfileBannerText) {
    this.rootView = rootView;
    this.btnCandidateProfileBannerInfo = btnCandidateProfileBannerInfo;
    this.chcpCandidateProfileHeader = chcpCandidateProfileHeader;
    this.ibCandidateProfileBannerClose = ibCandidateProfileBannerClose;
    this.incCandidateProfileInfo = incCandidateProfileInfo;
    this.rlCandidateProfileBanner = rlCandidateProfileBanner;
    this.tvCandidateProfileBannerText = tvCandidateProfileBannerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicProfileCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and its XML layout params are not
    // applied; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicProfileCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // attaching is done separately so the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_public_profile_candidate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicProfileCandidateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // first view not found; lookups run in field order, so with both the header and the banner
      // text missing, only chcp_candidate_profile_header is reported.
      id = R.id.btn_candidate_profile_banner_info;
      Button btnCandidateProfileBannerInfo = rootView.findViewById(id);
      if (btnCandidateProfileBannerInfo == null) {
        break missingId;
      }

      id = R.id.chcp_candidate_profile_header;
      CustomHeaderCandidateOfferProfile chcpCandidateProfileHeader = rootView.findViewById(id);
      if (chcpCandidateProfileHeader == null) {
        break missingId;
      }

      id = R.id.ib_candidate_profile_banner_close;
      ImageButton ibCandidateProfileBannerClose = rootView.findViewById(id);
      if (ibCandidateProfileBannerClose == null) {
        break missingId;
      }

      id = R.id.inc_candidate_profile_info;
      View incCandidateProfileInfo = rootView.findViewById(id);
      if (incCandidateProfileInfo == null) {
        break missingId;
      }
      // Runs only once the include's view was found; the result of
      // IncludeCandidatePublicProfileBinding.bind on that view is what gets stored in
      // incCandidateProfileInfo.
      IncludeCandidatePublicProfileBinding binding_incCandidateProfileInfo = IncludeCandidatePublicProfileBinding.bind(incCandidateProfileInfo);

      id = R.id.rl_candidate_profile_banner;
      RelativeLayout rlCandidateProfileBanner = rootView.findViewById(id);
      if (rlCandidateProfileBanner == null) {
        break missingId;
      }

      id = R.id.tv_candidate_profile_banner_text;
      TextView tvCandidateProfileBannerText = rootView.findViewById(id);
      if (tvCandidateProfileBannerText == null) {
        break missingId;
      }

      // The cast assumes rootView is the ScrollView at the layout's root; any other view type
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentPublicProfileCandidateBinding((ScrollView) rootView,
          btnCandidateProfileBannerInfo, chcpCandidateProfileHeader,
          ibCandidateProfileBannerClose, binding_incCandidateProfileInfo, rlCandidateProfileBanner,
          tvCandidateProfileBannerText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // name, for example ending in id/rl_candidate_profile_banner, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, never as a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
