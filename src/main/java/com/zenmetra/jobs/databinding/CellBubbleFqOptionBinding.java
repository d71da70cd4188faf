/*
 * Binds the cell_bubble_fq_option layout: a ConstraintLayout root holding a FrameLayout container
 * and a text view. The inflate overloads inflate without attaching, optionally add the view to
 * parent, then call bind. bind looks up both children by id and throws NullPointerException naming
 * the first one missing.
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

public final class CellBubbleFqOptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout rlBubbleContainer;

  public final TextView tvBubbleText;

  private CellBubbleFqOptionBinding(ConstraintLayout rootView, FrameLayout rlBubbleContainer,
      TextView tvBubbleText) {
    this.rootView = rootView;
    this.rlBubbleContainer = rlBubbleContainer;
    this.tvBubbleText = tvBubbleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CellBubbleFqOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellBubbleFqOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the optional addView below is the only attach step. This keeps
    // the returned root equal to the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.cell_bubble_fq_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellBubbleFqOptionBinding bind(View rootView) {
    int id;
    // The container is checked before the text. If a layout lacks both, the message names
    // rl_bubble_container.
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

      // Holds only when the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CellBubbleFqOptionBinding((ConstraintLayout) rootView, rlBubbleContainer,
          tvBubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
