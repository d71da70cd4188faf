/*
 * Gives typed access to the text-and-icon card: a LinearLayout root with left and right icons, a
 * text view, and a nested binding for an included premium-tag layout. inflate builds the tree
 * detached, attaches it if asked, and passes the root to bind, which checks the children in order
 * and hands the included part to IncludeTextviewPremiumTagBinding.bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomCardTextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customCardIconLeft;

  @NonNull
  public final ImageView customCardIconRight;

  /**
   * A binding object, not a view, built by IncludeTextviewPremiumTagBinding.bind from the view
   * with id custom_card_subtext.
   */
  @NonNull
  public final IncludeTextviewPremiumTagBinding customCardSubtext;

  @NonNull
  public final TextView customCardText;

  private CustomCardTextIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customCardIconLeft, @NonNull ImageView customCardIconRight,
      @NonNull IncludeTextviewPremiumTagBinding customCardSubtext,
      @NonNull TextView customCardText) {
    this.rootView = rootView;
    this.customCardIconLeft = customCardIconLeft;
    this.customCardIconRight = customCardIconRight;
    this.customCardSubtext = customCardSubtext;
    this.customCardText = customCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCardTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_card_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCardTextIconBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.custom_card_icon_left;
      ImageView customCardIconLeft = rootView.findViewById(id);
      if (customCardIconLeft == null) {
        break missingId;
      }

      id = R.id.custom_card_icon_right;
      ImageView customCardIconRight = rootView.findViewById(id);
      if (customCardIconRight == null) {
        break missingId;
      }

      id = R.id.custom_card_subtext;
      // Looked up as a plain View because only its presence is checked here; the nested bind then
      // works on it.
      View customCardSubtext = rootView.findViewById(id);
      if (customCardSubtext == null) {
        break missingId;
      }
      // Runs before custom_card_text is looked up, so any exception from the nested bind
      // propagates out of this method and custom_card_text is never checked.
      IncludeTextviewPremiumTagBinding binding_customCardSubtext = IncludeTextviewPremiumTagBinding.bind(customCardSubtext);

      id = R.id.custom_card_text;
      TextView customCardText = rootView.findViewById(id);
      if (customCardText == null) {
        break missingId;
      }

      return new CustomCardTextIconBinding((LinearLayout) rootView, customCardIconLeft,
          customCardIconRight, binding_customCardSubtext, customCardText);
    }
    // id holds the outer id that failed, checked in the order custom_card_icon_left,
    // custom_card_icon_right, custom_card_subtext, custom_card_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
