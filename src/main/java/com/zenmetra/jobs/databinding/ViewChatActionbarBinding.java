/*
 * Binds the view_chat_actionbar layout, whose root is a RelativeLayout, to typed fields for a
 * CustomCircleImageView, two text views and an inner RelativeLayout. inflate builds the tree and
 * hands its root to bind. bind checks every required child in a fixed order and either returns a
 * holder of all of them or throws, so a holder never has a missing view.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomCircleImageView;

public final class ViewChatActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCircleImageView actionbarPhoto;

  @NonNull
  public final TextView actionbarSubtext;

  @NonNull
  public final TextView actionbarText;

  /**
   * The root itself, held a second time under its layout name; bind sets it from the cast root
   * with no lookup.
   */
  @NonNull
  public final RelativeLayout chatCustomActionbar;

  @NonNull
  public final RelativeLayout rlActionBarTexts;

  private ViewChatActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCircleImageView actionbarPhoto, @NonNull TextView actionbarSubtext,
      @NonNull TextView actionbarText, @NonNull RelativeLayout chatCustomActionbar,
      @NonNull RelativeLayout rlActionBarTexts) {
    this.rootView = rootView;
    this.actionbarPhoto = actionbarPhoto;
    this.actionbarSubtext = actionbarSubtext;
    this.actionbarText = actionbarText;
    this.chatCustomActionbar = chatCustomActionbar;
    this.rlActionBarTexts = rlActionBarTexts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_actionbar, parent, false);
    // parent was given to the inflater only for layout params, so it is added here. With
    // attachToParent true, a null parent cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar_photo;
      CustomCircleImageView actionbarPhoto = rootView.findViewById(id);
      if (actionbarPhoto == null) {
        break missingId;
      }

      id = R.id.actionbar_subtext;
      TextView actionbarSubtext = rootView.findViewById(id);
      if (actionbarSubtext == null) {
        break missingId;
      }

      id = R.id.actionbar_text;
      TextView actionbarText = rootView.findViewById(id);
      if (actionbarText == null) {
        break missingId;
      }

      // Taken from the root, so id is left at actionbar_text here. The next lookup sets it to
      // rl_action_bar_texts before any null check, so a failure still reports the right id.
      RelativeLayout chatCustomActionbar = (RelativeLayout) rootView;

      id = R.id.rl_action_bar_texts;
      RelativeLayout rlActionBarTexts = rootView.findViewById(id);
      if (rlActionBarTexts == null) {
        break missingId;
      }

      return new ViewChatActionbarBinding((RelativeLayout) rootView, actionbarPhoto,
          actionbarSubtext, actionbarText, chatCustomActionbar, rlActionBarTexts);
    }
    // Reached only by a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
