/*
 * Binds the fragment_select_environment layout, a LinearLayout root with a Button, an EditText and
 * a ListView, all three required. inflate builds the tree and passes it to bind, which looks the
 * views up in that order and returns a binding only when all exist, otherwise throwing with the
 * first missing id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentSelectEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConnectCustomUrl;

  @NonNull
  public final EditText editTextEnvironment;

  @NonNull
  public final ListView listviewEnvironments;

  private FragmentSelectEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConnectCustomUrl, @NonNull EditText editTextEnvironment,
      @NonNull ListView listviewEnvironments) {
    this.rootView = rootView;
    this.buttonConnectCustomUrl = buttonConnectCustomUrl;
    this.editTextEnvironment = editTextEnvironment;
    this.listviewEnvironments = listviewEnvironments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate step so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_select_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEnvironmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.button_connect_custom_url;
      Button buttonConnectCustomUrl = rootView.findViewById(id);
      if (buttonConnectCustomUrl == null) {
        break missingId;
      }

      // Checked only after button_connect_custom_url was found; a tree lacking both reports the
      // button's id.
      id = R.id.edit_text_environment;
      EditText editTextEnvironment = rootView.findViewById(id);
      if (editTextEnvironment == null) {
        break missingId;
      }

      id = R.id.listview_environments;
      ListView listviewEnvironments = rootView.findViewById(id);
      if (listviewEnvironments == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; a different root type throws ClassCastException
      // after the lookups succeed.
      return new FragmentSelectEnvironmentBinding((LinearLayout) rootView, buttonConnectCustomUrl,
          editTextEnvironment, listviewEnvironments);
    }
    // getResourceName resolves the numeric id to its package:id/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
