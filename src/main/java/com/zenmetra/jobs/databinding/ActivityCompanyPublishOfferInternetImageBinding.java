/*
 * Inflates activity_company_publish_offer_internet_image and binds its search field, remove icon,
 * photo RecyclerView, progress bar, empty-state layout and a plain View with ID line. The inflate
 * overloads and bind form one path: inflate produces the root and bind resolves six child IDs in
 * order, building the binding only once every one is found and otherwise throwing a
 * NullPointerException that names the first missing ID. getRoot returns the RelativeLayout root.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ActivityCompanyPublishOfferInternetImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView internetPhotosRecyclerview;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final EditText search;

  private ActivityCompanyPublishOfferInternetImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout empty, @NonNull RecyclerView internetPhotosRecyclerview,
      @NonNull View line, @NonNull ProgressBar progressbar, @NonNull ImageView remove,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.empty = empty;
    this.internetPhotosRecyclerview = internetPhotosRecyclerview;
    this.line = line;
    this.progressbar = progressbar;
    this.remove = remove;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPublishOfferInternetImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which skips the addView branch; with
    // no parent, layout_ attributes on the root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPublishOfferInternetImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_publish_offer_internet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPublishOfferInternetImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for reporting: it is empty, internet_photos_recyclerview, line,
    // progressbar, remove, search, so if remove and search are both absent the exception names
    // remove.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.internet_photos_recyclerview;
      RecyclerView internetPhotosRecyclerview = rootView.findViewById(id);
      if (internetPhotosRecyclerview == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast then requires the layout
      // root to be a RelativeLayout.
      return new ActivityCompanyPublishOfferInternetImageBinding((RelativeLayout) rootView, empty,
          internetPhotosRecyclerview, line, progressbar, remove, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
