/*
 * Binds the sub navigation bar layout, a RelativeLayout root holding a LogoLetterPlaceHolder, an
 * image and a text. inflate builds the tree and hands it to bind. bind requires the three children
 * by id in a fixed order and throws a NullPointerException naming the first one missing. Otherwise
 * it stores them in final fields.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.lorvovik.components.library.navbar.LogoLetterPlaceHolder;

public final class SubNavBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's LogoLetterPlaceHolder, so the view found under this id must be of that
   * type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LogoLetterPlaceHolder logoLetterPlaceholder;

  @NonNull
  public final ImageView snbImage;

  @NonNull
  public final TextView snbText;

  private SubNavBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LogoLetterPlaceHolder logoLetterPlaceholder, @NonNull ImageView snbImage,
      @NonNull TextView snbText) {
    this.rootView = rootView;
    this.logoLetterPlaceholder = logoLetterPlaceholder;
    this.snbImage = snbImage;
    this.snbText = snbText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; when attachToParent is true, the view is added below
    // and parent must not be null.
    View root = inflater.inflate(R.layout.sub_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubNavBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the lookup that returned null.
    missingId: {
      // The placeholder is checked before snb_image and snb_text, so it is the one reported if
      // several are absent.
      id = R.id.logo_letter_placeholder;
      LogoLetterPlaceHolder logoLetterPlaceholder = rootView.findViewById(id);
      if (logoLetterPlaceholder == null) {
        break missingId;
      }

      id = R.id.snb_image;
      ImageView snbImage = rootView.findViewById(id);
      if (snbImage == null) {
        break missingId;
      }

      id = R.id.snb_text;
      TextView snbText = rootView.findViewById(id);
      if (snbText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SubNavBarBinding((RelativeLayout) rootView, logoLetterPlaceholder, snbImage,
          snbText);
    }
    // The resource name, in package:type/entry form, is appended to the message, for example
    // ending in ":id/snb_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
