/*
 * Binds the cell_bubble_fq_question layout: a ConstraintLayout root with a LinearLayout options
 * container, a RelativeLayout bubble container and a text view. The inflate overloads build the
 * view and delegate to bind. bind finds each child by id and aborts on the first one missing,
 * naming it in a NullPointerException.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CellBubbleFqQuestionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout llFqOptionsContainer;

  public final RelativeLayout rlBubbleContainer;

  public final TextView tvBubbleText;

  private CellBubbleFqQuestionBinding(ConstraintLayout rootView,
      LinearLayout llFqOptionsContainer, RelativeLayout rlBubbleContainer, TextView tvBubbleText) {
    this.rootView = rootView;
    this.llFqOptionsContainer = llFqOptionsContainer;
    this.rlBubbleContainer = rlBubbleContainer;
    this.tvBubbleText = tvBubbleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CellBubbleFqQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellBubbleFqQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached during inflation; addView below runs only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_bubble_fq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellBubbleFqQuestionBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run options container, bubble container, then text. The first null wins the error
      // message.
      id = R.id.ll_fq_options_container;
      LinearLayout llFqOptionsContainer = rootView.findViewById(id);
      if (llFqOptionsContainer == null) {
        break missingId;
      }

      id = R.id.rl_bubble_container;
      // rl_bubble_container is a RelativeLayout here but a FrameLayout in the option bindings.
      // Binding a view of the other type throws ClassCastException at this assignment.
      RelativeLayout rlBubbleContainer = rootView.findViewById(id);
      if (rlBubbleContainer == null) {
        break missingId;
      }

      id = R.id.tv_bubble_text;
      TextView tvBubbleText = rootView.findViewById(id);
      if (tvBubbleText == null) {
        break missingId;
      }

      return new CellBubbleFqQuestionBinding((ConstraintLayout) rootView, llFqOptionsContainer,
          rlBubbleContainer, tvBubbleText);
    }
    // Reached only via break; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
