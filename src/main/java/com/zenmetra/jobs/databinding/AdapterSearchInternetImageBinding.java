/*
 * Binds a layout whose only view is an ImageView at the root, so there is nothing to look up. bind
 * checks the passed view for null, casts it, and stores that same view as both rootView and
 * photoImageview.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class AdapterSearchInternetImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView photoImageview;

  private AdapterSearchInternetImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView photoImageview) {
    this.rootView = rootView;
    this.photoImageview = photoImageview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchInternetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchInternetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view is attached below when asked, so the returned view is
    // always the image itself.
    View root = inflater.inflate(R.layout.adapter_search_internet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchInternetImageBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, which have children to look up, this one rejects a null view here
    // with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image, so this field and rootView always refer to the same object; a root of
    // another type throws ClassCastException.
    ImageView photoImageview = (ImageView) rootView;

    return new AdapterSearchInternetImageBinding((ImageView) rootView, photoImageview);
  }
}
