/*
 * Inflates the activity_chat layout and keeps typed references to its message list, list
 * containers, new-message input, send button and three progress bars. Callers use either inflate
 * overload or call bind on an existing view; every path ends in bind, which checks nine child IDs
 * in a fixed order and throws a NullPointerException naming the first one absent. The root must be
 * a RelativeLayout, since a root of another type fails the cast with ClassCastException, and it is
 * exposed both by getRoot and as layoutchat.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView intercomlist;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RelativeLayout layoutListChats;

  @NonNull
  public final LinearLayout layoutNewMessage;

  /**
   * Not looked up by ID: bind stores the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutchat;

  @NonNull
  public final EditText newmessage;

  @NonNull
  public final ProgressBar progresslist;

  @NonNull
  public final ProgressBar progressloadmore;

  @NonNull
  public final ImageButton sendmessage;

  @NonNull
  public final ProgressBar sendprogress;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView intercomlist,
      @NonNull LinearLayout layoutList, @NonNull RelativeLayout layoutListChats,
      @NonNull LinearLayout layoutNewMessage, @NonNull RelativeLayout layoutchat,
      @NonNull EditText newmessage, @NonNull ProgressBar progresslist,
      @NonNull ProgressBar progressloadmore, @NonNull ImageButton sendmessage,
      @NonNull ProgressBar sendprogress) {
    this.rootView = rootView;
    this.intercomlist = intercomlist;
    this.layoutList = layoutList;
    this.layoutListChats = layoutListChats;
    this.layoutNewMessage = layoutNewMessage;
    this.layoutchat = layoutchat;
    this.newmessage = newmessage;
    this.progresslist = progresslist;
    this.progressloadmore = progressloadmore;
    this.sendmessage = sendmessage;
    this.sendprogress = sendprogress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing getRoot()
    // into a window or view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // Added only after inflation finished detached, so bind below receives the inflated root
      // rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: a null result breaks out to the
    // exception below, while success returns from inside, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.intercomlist;
      RecyclerView intercomlist = rootView.findViewById(id);
      if (intercomlist == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_list_chats;
      RelativeLayout layoutListChats = rootView.findViewById(id);
      if (layoutListChats == null) {
        break missingId;
      }

      id = R.id.layout_new_message;
      LinearLayout layoutNewMessage = rootView.findViewById(id);
      if (layoutNewMessage == null) {
        break missingId;
      }

      RelativeLayout layoutchat = (RelativeLayout) rootView;

      id = R.id.newmessage;
      EditText newmessage = rootView.findViewById(id);
      if (newmessage == null) {
        break missingId;
      }

      id = R.id.progresslist;
      ProgressBar progresslist = rootView.findViewById(id);
      if (progresslist == null) {
        break missingId;
      }

      id = R.id.progressloadmore;
      ProgressBar progressloadmore = rootView.findViewById(id);
      if (progressloadmore == null) {
        break missingId;
      }

      id = R.id.sendmessage;
      ImageButton sendmessage = rootView.findViewById(id);
      if (sendmessage == null) {
        break missingId;
      }

      id = R.id.sendprogress;
      ProgressBar sendprogress = rootView.findViewById(id);
      if (sendprogress == null) {
        break missingId;
      }

      return new ActivityChatBinding((RelativeLayout) rootView, intercomlist, layoutList,
          layoutListChats, layoutNewMessage, layoutchat, newmessage, progresslist, progressloadmore,
          sendmessage, sendprogress);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like
    // com.zenmetra.jobs:id/sendprogress when the send progress bar is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
