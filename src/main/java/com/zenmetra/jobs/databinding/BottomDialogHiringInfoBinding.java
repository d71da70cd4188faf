/*
 * Gives typed access to the six text views of the bottom_dialog_hiring_info layout, whose root is
 * a LinearLayout. Callers get an instance through inflate, which builds the tree, or through bind
 * on an existing root. Both paths end in the same six required lookups, and a binding exists only
 * when all of them succeed.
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

public final class BottomDialogHiringInfoBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; the six text views are public final fields,
   * set once in the constructor and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomHiringInfoAboutservice;

  @NonNull
  public final TextView tvBottomHiringInfoContactus;

  @NonNull
  public final TextView tvBottomHiringInfoFaq;

  @NonNull
  public final TextView tvBottomHiringInfoHowitworks;

  @NonNull
  public final TextView tvBottomHiringInfoSeedetails;

  @NonNull
  public final TextView tvBottomHiringInfoTechnicalproblems;

  private BottomDialogHiringInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomHiringInfoAboutservice,
      @NonNull TextView tvBottomHiringInfoContactus, @NonNull TextView tvBottomHiringInfoFaq,
      @NonNull TextView tvBottomHiringInfoHowitworks,
      @NonNull TextView tvBottomHiringInfoSeedetails,
      @NonNull TextView tvBottomHiringInfoTechnicalproblems) {
    this.rootView = rootView;
    this.tvBottomHiringInfoAboutservice = tvBottomHiringInfoAboutservice;
    this.tvBottomHiringInfoContactus = tvBottomHiringInfoContactus;
    this.tvBottomHiringInfoFaq = tvBottomHiringInfoFaq;
    this.tvBottomHiringInfoHowitworks = tvBottomHiringInfoHowitworks;
    this.tvBottomHiringInfoSeedetails = tvBottomHiringInfoSeedetails;
    this.tvBottomHiringInfoTechnicalproblems = tvBottomHiringInfoTechnicalproblems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogHiringInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogHiringInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's top view rather than the parent.
    // Attaching is then done with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_hiring_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogHiringInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the six ids is written to id before its lookup, so on a break id is exactly the view
    // that was absent, and later lookups are skipped. With four views found and
    // tv_bottom_hiring_info_seedetails missing, the message names that id and
    // tv_bottom_hiring_info_technicalproblems is never checked.
    missingId: {
      id = R.id.tv_bottom_hiring_info_aboutservice;
      TextView tvBottomHiringInfoAboutservice = rootView.findViewById(id);
      if (tvBottomHiringInfoAboutservice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hiring_info_contactus;
      TextView tvBottomHiringInfoContactus = rootView.findViewById(id);
      if (tvBottomHiringInfoContactus == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hiring_info_faq;
      TextView tvBottomHiringInfoFaq = rootView.findViewById(id);
      if (tvBottomHiringInfoFaq == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hiring_info_howitworks;
      TextView tvBottomHiringInfoHowitworks = rootView.findViewById(id);
      if (tvBottomHiringInfoHowitworks == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hiring_info_seedetails;
      TextView tvBottomHiringInfoSeedetails = rootView.findViewById(id);
      if (tvBottomHiringInfoSeedetails == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hiring_info_technicalproblems;
      TextView tvBottomHiringInfoTechnicalproblems = rootView.findViewById(id);
      if (tvBottomHiringInfoTechnicalproblems == null) {
        break missingId;
      }

      return new BottomDialogHiringInfoBinding((LinearLayout) rootView,
          tvBottomHiringInfoAboutservice, tvBottomHiringInfoContactus, tvBottomHiringInfoFaq,
          tvBottomHiringInfoHowitworks, tvBottomHiringInfoSeedetails,
          tvBottomHiringInfoTechnicalproblems);
    }
    // getResourceName turns the numeric id into its resource name, giving a readable message. Only
    // the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
