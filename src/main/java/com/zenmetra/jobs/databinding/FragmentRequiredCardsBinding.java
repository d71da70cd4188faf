/*
 * Binds the fragment_required_cards layout, whose root is a ConstraintLayout, to six required
 * views: a CustomCTABlueButton, a LinearLayout, a ScrollView, a SubNavBar and two TextViews. Both
 * inflate overloads end in bind, which resolves each view by id in field order and builds the
 * binding only if all are present. A missing view stops the lookups at that point and becomes a
 * NullPointerException naming its id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton;
import com.lorvovik.components.library.navbar.SubNavBar;

public final class FragmentRequiredCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCTABlueButton ctaBB;

  @NonNull
  public final LinearLayout llRequiredCardsContainer;

  @NonNull
  public final ScrollView requiredFragmentCardsScrollview;

  @NonNull
  public final SubNavBar subnavbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentRequiredCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCTABlueButton ctaBB, @NonNull LinearLayout llRequiredCardsContainer,
      @NonNull ScrollView requiredFragmentCardsScrollview, @NonNull SubNavBar subnavbar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctaBB = ctaBB;
    this.llRequiredCardsContainer = llRequiredCardsContainer;
    this.requiredFragmentCardsScrollview = requiredFragmentCardsScrollview;
    this.subnavbar = subnavbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequiredCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequiredCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so the method can still
    // return the layout root and hand it to bind.
    View root = inflater.inflate(R.layout.fragment_required_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequiredCardsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // With ctaBB present but subnavbar missing, id ends as R.id.subnavbar after the break, and
      // the lookups for tvSubtitle and tvTitle never run.
      id = R.id.ctaBB;
      CustomCTABlueButton ctaBB = rootView.findViewById(id);
      if (ctaBB == null) {
        break missingId;
      }

      id = R.id.llRequiredCardsContainer;
      LinearLayout llRequiredCardsContainer = rootView.findViewById(id);
      if (llRequiredCardsContainer == null) {
        break missingId;
      }

      id = R.id.required_fragment_cards_scrollview;
      ScrollView requiredFragmentCardsScrollview = rootView.findViewById(id);
      if (requiredFragmentCardsScrollview == null) {
        break missingId;
      }

      id = R.id.subnavbar;
      SubNavBar subnavbar = rootView.findViewById(id);
      if (subnavbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be the layout's own ConstraintLayout root, not a parent it was added to;
      // passed a parent, the lookups could still find these children, yet this cast would fail.
      return new FragmentRequiredCardsBinding((ConstraintLayout) rootView, ctaBB,
          llRequiredCardsContainer, requiredFragmentCardsScrollview, subnavbar, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
