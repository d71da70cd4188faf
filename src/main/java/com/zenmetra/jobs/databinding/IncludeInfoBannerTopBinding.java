/*
 * Binds the top info banner's OK Button, its title and text TextViews, and the banner LinearLayout
 * to typed fields. The banner container is the root itself, so llInfoBanner and getRoot() return
 * the same object; only the button and the two texts are looked up by ID. inflate builds the root
 * detached, attaches it only on request, then delegates to bind.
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

public final class IncludeInfoBannerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInfoBannerOk;

  @NonNull
  public final LinearLayout llInfoBanner;

  @NonNull
  public final TextView tvInfoBannerText;

  @NonNull
  public final TextView tvInfoBannerTitle;

  private IncludeInfoBannerTopBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInfoBannerOk, @NonNull LinearLayout llInfoBanner,
      @NonNull TextView tvInfoBannerText, @NonNull TextView tvInfoBannerTitle) {
    this.rootView = rootView;
    this.btnInfoBannerOk = btnInfoBannerOk;
    this.llInfoBanner = llInfoBanner;
    this.tvInfoBannerText = tvInfoBannerText;
    this.tvInfoBannerTitle = tvInfoBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInfoBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the result is its own root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_info_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInfoBannerTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_info_banner_ok;
      Button btnInfoBannerOk = rootView.findViewById(id);
      if (btnInfoBannerOk == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not updated here. This cast runs
      // before the text lookups, so a root that is not a LinearLayout throws ClassCastException
      // even when a later ID is missing.
      LinearLayout llInfoBanner = (LinearLayout) rootView;

      id = R.id.tv_info_banner_text;
      TextView tvInfoBannerText = rootView.findViewById(id);
      if (tvInfoBannerText == null) {
        break missingId;
      }

      id = R.id.tv_info_banner_title;
      TextView tvInfoBannerTitle = rootView.findViewById(id);
      if (tvInfoBannerTitle == null) {
        break missingId;
      }

      return new IncludeInfoBannerTopBinding((LinearLayout) rootView, btnInfoBannerOk, llInfoBanner,
          tvInfoBannerText, tvInfoBannerTitle);
    }
    // id still names the lookup that returned null, which is the button or one of the two text
    // IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
