/*
 * Gives typed access to the views of the custom_chat_bubble layout. inflate builds the layout and
 * may add it to a parent, and bind finds the three point ImageViews, the dots RelativeLayout and
 * the CustomTextView message by id. The container field is not looked up but is the root itself,
 * so it and getRoot refer to the same RelativeLayout. A missing view makes bind throw instead of
 * returning.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CustomChatBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatBubblePointFirst;

  @NonNull
  public final ImageView ivChatBubblePointSecond;

  @NonNull
  public final ImageView ivChatBubblePointThird;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlChatBubbleContainer;

  @NonNull
  public final RelativeLayout rlChatBubbleDotsContainer;

  @NonNull
  public final CustomTextView tvChatBubbleMessage;

  private CustomChatBubbleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatBubblePointFirst, @NonNull ImageView ivChatBubblePointSecond,
      @NonNull ImageView ivChatBubblePointThird, @NonNull RelativeLayout rlChatBubbleContainer,
      @NonNull RelativeLayout rlChatBubbleDotsContainer,
      @NonNull CustomTextView tvChatBubbleMessage) {
    this.rootView = rootView;
    this.ivChatBubblePointFirst = ivChatBubblePointFirst;
    this.ivChatBubblePointSecond = ivChatBubblePointSecond;
    this.ivChatBubblePointThird = ivChatBubblePointThird;
    this.rlChatBubbleContainer = rlChatBubbleContainer;
    this.rlChatBubbleDotsContainer = rlChatBubbleDotsContainer;
    this.tvChatBubbleMessage = tvChatBubbleMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads the parent only for layout parameters; adding the view is done separately
    // so bind always starts from the bubble's root.
    View root = inflater.inflate(R.layout.custom_chat_bubble, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChatBubbleBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // Checks stop at the first id that finds nothing; that id is then turned into a resource name
    // for the exception.
    missingId: {
      id = R.id.iv_chat_bubble_point_first;
      ImageView ivChatBubblePointFirst = rootView.findViewById(id);
      if (ivChatBubblePointFirst == null) {
        break missingId;
      }

      id = R.id.iv_chat_bubble_point_second;
      ImageView ivChatBubblePointSecond = rootView.findViewById(id);
      if (ivChatBubblePointSecond == null) {
        break missingId;
      }

      id = R.id.iv_chat_bubble_point_third;
      ImageView ivChatBubblePointThird = rootView.findViewById(id);
      if (ivChatBubblePointThird == null) {
        break missingId;
      }

      // The container needs no null check because it is the root view cast to RelativeLayout; a
      // root of another type fails here with a ClassCastException.
      RelativeLayout rlChatBubbleContainer = (RelativeLayout) rootView;

      id = R.id.rl_chat_bubble_dots_container;
      RelativeLayout rlChatBubbleDotsContainer = rootView.findViewById(id);
      if (rlChatBubbleDotsContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_bubble_message;
      CustomTextView tvChatBubbleMessage = rootView.findViewById(id);
      if (tvChatBubbleMessage == null) {
        break missingId;
      }

      return new CustomChatBubbleBinding((RelativeLayout) rootView, ivChatBubblePointFirst,
          ivChatBubblePointSecond, ivChatBubblePointThird, rlChatBubbleContainer,
          rlChatBubbleDotsContainer, tvChatBubbleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
