/*
 * Binds the user notifications layout: an empty-state view and a SuperRecyclerView list under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind finds the empty view
 * first and then the list, throwing with the resource name of whichever is missing first. The
 * empty view type here comes from the emptyview package and is a different class from
 * DeprecatedCustomEmptyView.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.emptyview.CustomEmptyView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class FragmentUserNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEmptyView cevEmptyViewNotifications;

  @NonNull
  public final SuperRecyclerView srvUserNotificationsList;

  /**
   * Private, so a binding exists only once bind has found both views non-null.
   */
  private FragmentUserNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEmptyView cevEmptyViewNotifications,
      @NonNull SuperRecyclerView srvUserNotificationsList) {
    this.rootView = rootView;
    this.cevEmptyViewNotifications = cevEmptyViewNotifications;
    this.srvUserNotificationsList = srvUserNotificationsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the addView below attaches instead and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The empty view is checked first, so if both views are missing, the message names only
    // cev_empty_view_notifications.
    missingId: {
      id = R.id.cev_empty_view_notifications;
      CustomEmptyView cevEmptyViewNotifications = rootView.findViewById(R.id.cev_empty_view_notifications);
      if (cevEmptyViewNotifications == null) {
        break missingId;
      }

      id = R.id.srv_user_notifications_list;
      // A view with this ID that is not a SuperRecyclerView fails the assignment with
      // ClassCastException rather than reaching the null check.
      SuperRecyclerView srvUserNotificationsList = rootView.findViewById(R.id.srv_user_notifications_list);
      if (srvUserNotificationsList == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new FragmentUserNotificationsBinding((RelativeLayout) rootView,
          cevEmptyViewNotifications, srvUserNotificationsList);
    }
    // getResourceName maps the recorded ID to its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
