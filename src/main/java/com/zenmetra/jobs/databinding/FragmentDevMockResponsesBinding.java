/*
 * Holds typed references into the fragment_dev_mock_responses layout: a ScrollView root, two
 * Buttons and a LinearLayout container. Instances come only from inflate, which inflates and then
 * calls bind, or from bind on an existing tree. bind fails fast with a NullPointerException if any
 * of the three ids is not found.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentDevMockResponsesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDevResponsesRemove;

  @NonNull
  public final Button btnDevResponsesSelect;

  @NonNull
  public final LinearLayout llDevMockContainer;

  /**
   * Private; bind makes sure each argument is non-null before calling it.
   */
  private FragmentDevMockResponsesBinding(@NonNull ScrollView rootView,
      @NonNull Button btnDevResponsesRemove, @NonNull Button btnDevResponsesSelect,
      @NonNull LinearLayout llDevMockContainer) {
    this.rootView = rootView;
    this.btnDevResponsesRemove = btnDevResponsesRemove;
    this.btnDevResponsesSelect = btnDevResponsesSelect;
    this.llDevMockContainer = llDevMockContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevMockResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevMockResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_mock_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevMockResponsesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A view that is not found jumps past the return to the error path, with id set to that view's
    // resource id.
    missingId: {
      id = R.id.btn_dev_responses_remove;
      Button btnDevResponsesRemove = rootView.findViewById(id);
      if (btnDevResponsesRemove == null) {
        break missingId;
      }

      id = R.id.btn_dev_responses_select;
      Button btnDevResponsesSelect = rootView.findViewById(id);
      if (btnDevResponsesSelect == null) {
        break missingId;
      }

      // findViewById matches rootView itself and descendants at any depth, so the container need
      // not be a direct child.
      id = R.id.ll_dev_mock_container;
      LinearLayout llDevMockContainer = rootView.findViewById(id);
      if (llDevMockContainer == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, so a different root type throws ClassCastException
      // even when all ids are found.
      return new FragmentDevMockResponsesBinding((ScrollView) rootView, btnDevResponsesRemove,
          btnDevResponsesSelect, llDevMockContainer);
    }
    // Example: if btn_dev_responses_select is absent, the search stops at the second lookup, and
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
