/*
 * Pairs the dialog_lorvovik layout with one final field per required view. The inflate overloads
 * build the hierarchy and pass its root to bind. bind checks each id in turn and either returns
 * the holder or throws a NullPointerException naming the first absent id. The private constructor
 * means callers get instances only from these static factories.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

/**
 * Binding for R.layout.dialog_lorvovik: a LinearLayout root with a button, an image and three
 * TextViews, all required.
 */
public final class DialogLorvovikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final ImageView ivImageDialog;

  @NonNull
  public final TextView tvDescriptionDialog;

  @NonNull
  public final TextView tvLinkDialog;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Three of the five child parameters are TextViews, so their order in the call inside bind
   * decides which text view lands in the title, description and link fields; a swap there still
   * compiles.
   */
  private DialogLorvovikBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialog,
      @NonNull ImageView ivImageDialog, @NonNull TextView tvDescriptionDialog,
      @NonNull TextView tvLinkDialog, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.ivImageDialog = ivImageDialog;
    this.tvDescriptionDialog = tvDescriptionDialog;
    this.tvLinkDialog = tvLinkDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLorvovikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLorvovikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, since the inflater never attaches; addView
    // attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lorvovik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLorvovikBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookups go btn_dialog, iv_image_dialog, then the description, link and title TextViews, in
    // that order. With both tv_link_dialog and tv_title_dialog missing, only tv_link_dialog is
    // named.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.iv_image_dialog;
      ImageView ivImageDialog = rootView.findViewById(id);
      if (ivImageDialog == null) {
        break missingId;
      }

      id = R.id.tv_description_dialog;
      TextView tvDescriptionDialog = rootView.findViewById(id);
      if (tvDescriptionDialog == null) {
        break missingId;
      }

      id = R.id.tv_link_dialog;
      TextView tvLinkDialog = rootView.findViewById(id);
      if (tvLinkDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = rootView.findViewById(id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout; any other type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogLorvovikBinding((LinearLayout) rootView, btnDialog, ivImageDialog,
          tvDescriptionDialog, tvLinkDialog, tvTitleDialog);
    }
    // getResourceName turns the failing id into its resource name, so the exception text names the
    // view, such as tv_title_dialog, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
