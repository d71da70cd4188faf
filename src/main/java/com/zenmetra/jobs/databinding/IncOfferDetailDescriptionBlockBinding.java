/*
 * Wraps the description block layout so callers get its LinearLayout root, a title TextView and an
 * EllipsizeTextView value as typed, non-null final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which looks up each child by id once and throws if one is absent.
 * The constructor is private, so bind is the only way an instance is built.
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
import com.lorvovik.cornertools.widgets.EllipsizeTextView;

public final class IncOfferDetailDescriptionBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself rather
   * than by searching for a child.
   */
  @NonNull
  public final LinearLayout llOfferDetailDescriptionContainer;

  @NonNull
  public final TextView tvOfferDescriptionTitle;

  @NonNull
  public final EllipsizeTextView tvOfferDescriptionValue;

  private IncOfferDetailDescriptionBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOfferDetailDescriptionContainer,
      @NonNull TextView tvOfferDescriptionTitle,
      @NonNull EllipsizeTextView tvOfferDescriptionValue) {
    this.rootView = rootView;
    this.llOfferDetailDescriptionContainer = llOfferDetailDescriptionContainer;
    this.tvOfferDescriptionTitle = tvOfferDescriptionTitle;
    this.tvOfferDescriptionValue = tvOfferDescriptionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOfferDetailDescriptionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOfferDetailDescriptionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent supply layout params and keeps
    // the return value the inflated root, which attaching directly would replace with the parent.
    View root = inflater.inflate(R.layout.inc_offer_detail_description_block, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOfferDetailDescriptionBlockBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor and jump to the throw below. id always
    // holds the last id tried, so the message names the first missing view, checked title first
    // and value second.
    missingId: {
      LinearLayout llOfferDetailDescriptionContainer = (LinearLayout) rootView;

      id = R.id.tvOfferDescriptionTitle;
      TextView tvOfferDescriptionTitle = rootView.findViewById(id);
      if (tvOfferDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferDescriptionValue;
      EllipsizeTextView tvOfferDescriptionValue = rootView.findViewById(id);
      if (tvOfferDescriptionValue == null) {
        break missingId;
      }

      return new IncOfferDetailDescriptionBlockBinding((LinearLayout) rootView,
          llOfferDetailDescriptionContainer, tvOfferDescriptionTitle, tvOfferDescriptionValue);
    }
    // Turns the numeric id into its resource name for the message. For example, a root lacking
    // tvOfferDescriptionValue produces "Missing required view with ID: " followed by that entry's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
