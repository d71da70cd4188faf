/*
 * Binds the views of one chat message row: two circular images, two containers and two message
 * texts, each as a left and right pair, plus a date label. Every one of the seven children is
 * required. inflate always ends in bind, which resolves the ids in order and either returns a full
 * instance or throws NullPointerException naming the first id it could not find. The root must be
 * a RelativeLayout because bind casts it.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circleImageviewLeft;

  @NonNull
  public final CircleImageView circleImageviewRight;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final TextView messageLeft;

  @NonNull
  public final TextView messageRight;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so none of the fields can be
   * null.
   */
  private AdapterChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView circleImageviewLeft, @NonNull CircleImageView circleImageviewRight,
      @NonNull RelativeLayout layoutLeft, @NonNull RelativeLayout layoutRight,
      @NonNull TextView messageLeft, @NonNull TextView messageRight, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.circleImageviewLeft = circleImageviewLeft;
    this.circleImageviewRight = circleImageviewRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.messageLeft = messageLeft;
    this.messageRight = messageRight;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below so that the returned view is the
    // row root, while parent, if given, still supplies its layout params.
    View root = inflater.inflate(R.layout.adapter_chat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both views of each left and right pair are required, so a layout that drops one side fails
   * here. For example, a missing message_right is reported even when all the left views are
   * present.
   */
  @NonNull
  public static AdapterChatBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.circle_imageview_left;
      CircleImageView circleImageviewLeft = rootView.findViewById(id);
      if (circleImageviewLeft == null) {
        break missingId;
      }

      id = R.id.circle_imageview_right;
      CircleImageView circleImageviewRight = rootView.findViewById(id);
      if (circleImageviewRight == null) {
        break missingId;
      }

      id = R.id.layout_left;
      RelativeLayout layoutLeft = rootView.findViewById(id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      RelativeLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.message_left;
      TextView messageLeft = rootView.findViewById(id);
      if (messageLeft == null) {
        break missingId;
      }

      id = R.id.message_right;
      TextView messageRight = rootView.findViewById(id);
      if (messageRight == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout root has another type.
      return new AdapterChatBinding((RelativeLayout) rootView, circleImageviewLeft,
          circleImageviewRight, layoutLeft, layoutRight, messageLeft, messageRight, tvDate);
    }
    // Builds the readable resource name of the id that broke out of the block, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
