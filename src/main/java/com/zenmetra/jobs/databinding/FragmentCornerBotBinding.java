/*
 * Inflates or wraps the fragment_corner_bot layout and exposes its RelativeLayout root and seven
 * child views as typed final fields, so callers need no repeated lookups. Instances come only from
 * inflate or bind. inflate builds the view tree and hands it to bind. bind resolves each required
 * child by id and either returns a fully populated binding or throws when a child is absent. The
 * binding holds nothing but these references, and they point into that one view tree.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomChatBubble;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class FragmentCornerBotBinding implements ViewBinding {
  /**
   * The same object that getRoot() returns; it is private, so callers reach the root only through
   * that ViewBinding accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityCornerBot;

  @NonNull
  public final CustomChatBubble bCornerbotOptionsFirst;

  @NonNull
  public final CustomChatBubble bCornerbotOptionsFourth;

  @NonNull
  public final CustomChatBubble bCornerbotOptionsSecond;

  @NonNull
  public final CustomChatBubble bCornerbotOptionsThird;

  @NonNull
  public final CustomLoadingView clvLoading;

  @NonNull
  public final LinearLayout llCornerbotOptionsContainer;

  @NonNull
  public final RecyclerView rvCornerbotChat;

  /**
   * Private, and called only from bind once every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private FragmentCornerBotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCornerBot, @NonNull CustomChatBubble bCornerbotOptionsFirst,
      @NonNull CustomChatBubble bCornerbotOptionsFourth,
      @NonNull CustomChatBubble bCornerbotOptionsSecond,
      @NonNull CustomChatBubble bCornerbotOptionsThird, @NonNull CustomLoadingView clvLoading,
      @NonNull LinearLayout llCornerbotOptionsContainer, @NonNull RecyclerView rvCornerbotChat) {
    this.rootView = rootView;
    this.activityCornerBot = activityCornerBot;
    this.bCornerbotOptionsFirst = bCornerbotOptionsFirst;
    this.bCornerbotOptionsFourth = bCornerbotOptionsFourth;
    this.bCornerbotOptionsSecond = bCornerbotOptionsSecond;
    this.bCornerbotOptionsThird = bCornerbotOptionsThird;
    this.clvLoading = clvLoading;
    this.llCornerbotOptionsContainer = llCornerbotOptionsContainer;
    this.rvCornerbotChat = rvCornerbotChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCornerBotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into
    // LayoutParams; use the three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCornerBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies LayoutParams and
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_corner_bot, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCornerBotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of this
    // block, so id then names the view that was not found.
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the bound view is not a
      // RelativeLayout.
      RelativeLayout activityCornerBot = (RelativeLayout) rootView;

      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one in this sequence.
      id = R.id.b_cornerbot_options_first;
      CustomChatBubble bCornerbotOptionsFirst = rootView.findViewById(id);
      if (bCornerbotOptionsFirst == null) {
        break missingId;
      }

      id = R.id.b_cornerbot_options_fourth;
      CustomChatBubble bCornerbotOptionsFourth = rootView.findViewById(id);
      if (bCornerbotOptionsFourth == null) {
        break missingId;
      }

      id = R.id.b_cornerbot_options_second;
      CustomChatBubble bCornerbotOptionsSecond = rootView.findViewById(id);
      if (bCornerbotOptionsSecond == null) {
        break missingId;
      }

      id = R.id.b_cornerbot_options_third;
      CustomChatBubble bCornerbotOptionsThird = rootView.findViewById(id);
      if (bCornerbotOptionsThird == null) {
        break missingId;
      }

      id = R.id.clv_loading;
      CustomLoadingView clvLoading = rootView.findViewById(id);
      if (clvLoading == null) {
        break missingId;
      }

      id = R.id.ll_cornerbot_options_container;
      LinearLayout llCornerbotOptionsContainer = rootView.findViewById(id);
      if (llCornerbotOptionsContainer == null) {
        break missingId;
      }

      id = R.id.rv_cornerbot_chat;
      RecyclerView rvCornerbotChat = rootView.findViewById(id);
      if (rvCornerbotChat == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; rootView is passed twice, as the root
      // and as activityCornerBot.
      return new FragmentCornerBotBinding((RelativeLayout) rootView, activityCornerBot,
          bCornerbotOptionsFirst, bCornerbotOptionsFourth, bCornerbotOptionsSecond,
          bCornerbotOptionsThird, clvLoading, llCornerbotOptionsContainer, rvCornerbotChat);
    }
    // Example: if only rv_cornerbot_chat is absent, id still holds R.id.rv_cornerbot_chat here,
    // and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
