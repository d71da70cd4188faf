/*
 * Binds the fragment_server_failure layout, a RelativeLayout root holding two TextViews, a Button
 * and an EditText, all four required. Callers reach bind either directly or through inflate; bind
 * resolves the views in field order and returns a set of final references, or throws naming the
 * first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentServerFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final Button serverErrorButton;

  @NonNull
  public final EditText serverErrorEdittext;

  @NonNull
  public final TextView serverErrorSkip;

  private FragmentServerFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView comment, @NonNull Button serverErrorButton,
      @NonNull EditText serverErrorEdittext, @NonNull TextView serverErrorSkip) {
    this.rootView = rootView;
    this.comment = comment;
    this.serverErrorButton = serverErrorButton;
    this.serverErrorEdittext = serverErrorEdittext;
    this.serverErrorSkip = serverErrorSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_server_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerFailureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // If comment and server_error_skip are both missing, the break happens here and the error
      // names R.id.comment; server_error_skip is never checked.
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.server_error_button;
      Button serverErrorButton = rootView.findViewById(id);
      if (serverErrorButton == null) {
        break missingId;
      }

      id = R.id.server_error_edittext;
      EditText serverErrorEdittext = rootView.findViewById(id);
      if (serverErrorEdittext == null) {
        break missingId;
      }

      id = R.id.server_error_skip;
      TextView serverErrorSkip = rootView.findViewById(id);
      if (serverErrorSkip == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root of this layout, or the cast throws
      // ClassCastException after all four lookups succeeded.
      return new FragmentServerFailureBinding((RelativeLayout) rootView, comment, serverErrorButton,
          serverErrorEdittext, serverErrorSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
