/*
 * Wraps the bottom_sheet_legal_terms layout, whose LinearLayout root holds three LinearLayout
 * children. bind resolves the three children by id and returns the binding only if all of them
 * exist. The root itself is also exposed as bottomSheetAlertDetailLayout, so that field and
 * getRoot refer to one view.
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

public final class BottomSheetLegalTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetAlertDetailLayout;

  @NonNull
  public final LinearLayout layoutCookies;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutTermsOfUse;

  private BottomSheetLegalTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetAlertDetailLayout, @NonNull LinearLayout layoutCookies,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutTermsOfUse) {
    this.rootView = rootView;
    this.bottomSheetAlertDetailLayout = bottomSheetAlertDetailLayout;
    this.layoutCookies = layoutCookies;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutTermsOfUse = layoutTermsOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLegalTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLegalTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own top view for bind. addView then attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_legal_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLegalTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs first and assigns no id, so a root of the wrong type fails with a
      // ClassCastException before any lookup. The id is set only where a lookup can miss, which
      // keeps it assigned on every break.
      LinearLayout bottomSheetAlertDetailLayout = (LinearLayout) rootView;

      // The three children are checked in the order layout_cookies, layout_privacy_policy,
      // layout_terms_of_use. If cookies and terms of use are both missing, only layout_cookies
      // appears in the message.
      id = R.id.layout_cookies;
      LinearLayout layoutCookies = rootView.findViewById(id);
      if (layoutCookies == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_use;
      LinearLayout layoutTermsOfUse = rootView.findViewById(id);
      if (layoutTermsOfUse == null) {
        break missingId;
      }

      return new BottomSheetLegalTermsBinding((LinearLayout) rootView,
          bottomSheetAlertDetailLayout, layoutCookies, layoutPrivacyPolicy, layoutTermsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
