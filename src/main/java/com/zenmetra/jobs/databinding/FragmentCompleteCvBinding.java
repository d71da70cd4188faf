/*
 * Binds the fragment_complete_cv layout: two buttons plus a title and a subtitle text view under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up the four ids
 * in order and either returns a fully populated binding or throws, naming the first id it could
 * not find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class FragmentCompleteCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bCompleteCV;

  @NonNull
  public final Button bCompleteManually;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentCompleteCvBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCompleteCV,
      @NonNull Button bCompleteManually, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bCompleteCV = bCompleteCV;
    this.bCompleteManually = bCompleteManually;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. Attaching is done by addView below, so root, not
    // parent, reaches bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complete_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteCvBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.bCompleteCV;
      Button bCompleteCV = rootView.findViewById(id);
      if (bCompleteCV == null) {
        break missingId;
      }

      id = R.id.bCompleteManually;
      Button bCompleteManually = rootView.findViewById(id);
      if (bCompleteManually == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned views, and the cast requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentCompleteCvBinding((ConstraintLayout) rootView, bCompleteCV,
          bCompleteManually, tvSubtitle, tvTitle);
    }
    // For example, with bCompleteCV present but bCompleteManually absent, the second check breaks
    // out while id still equals R.id.bCompleteManually, and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
