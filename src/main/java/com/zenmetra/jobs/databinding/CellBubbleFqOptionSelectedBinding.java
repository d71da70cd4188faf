/*
 * Binds the cell_bubble_fq_option_selected layout with the same shape as
 * CellBubbleFqOptionBinding: a ConstraintLayout root, a FrameLayout container and a text view
 * under the same ids. Callers inflate through the overloads or hand an existing root to bind. bind
 * throws on the first child it cannot find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellBubbleFqOptionSelectedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout rlBubbleContainer;

  public final TextView tvBubbleText;

  private CellBubbleFqOptionSelectedBinding(ConstraintLayout rootView,
      FrameLayout rlBubbleContainer, TextView tvBubbleText) {
    this.rootView = rootView;
    this.rlBubbleContainer = rlBubbleContainer;
    this.tvBubbleText = tvBubbleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CellBubbleFqOptionSelectedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellBubbleFqOptionSelectedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the unselected option binding. Both classes expose
    // identical fields, so code filling one can fill the other.
    View root = inflater.inflate(R.layout.cell_bubble_fq_option_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellBubbleFqOptionSelectedBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, which the lines after the
    // block turn into a readable name.
    missingId: {
      id = R.id.rl_bubble_container;
      FrameLayout rlBubbleContainer = rootView.findViewById(id);
      if (rlBubbleContainer == null) {
        break missingId;
      }

      id = R.id.tv_bubble_text;
      TextView tvBubbleText = rootView.findViewById(id);
      if (tvBubbleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CellBubbleFqOptionSelectedBinding((ConstraintLayout) rootView, rlBubbleContainer,
          tvBubbleText);
    }
    // getResourceName looks up the id in the root's resources to build the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
