/*
 * Binds the fragment_flash_questions layout and gives a ConstraintLayout root, a
 * CustomCTABlueButton and a RecyclerView as typed fields. inflate creates the tree and delegates
 * to bind. bind checks cctaNext first and rvFlashQuestions second, and throws naming whichever it
 * fails to find first.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.button.CustomCTABlueButton;

public final class FragmentFlashQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCTABlueButton cctaNext;

  @NonNull
  public final RecyclerView rvFlashQuestions;

  /**
   * Private; reached only after bind has found both child views.
   */
  private FragmentFlashQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCTABlueButton cctaNext, @NonNull RecyclerView rvFlashQuestions) {
    this.rootView = rootView;
    this.cctaNext = cctaNext;
    this.rvFlashQuestions = rvFlashQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides LayoutParams; attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_flash_questions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so the error after this block reports the right view.
    missingId: {
      id = R.id.cctaNext;
      CustomCTABlueButton cctaNext = rootView.findViewById(id);
      if (cctaNext == null) {
        break missingId;
      }

      id = R.id.rvFlashQuestions;
      RecyclerView rvFlashQuestions = rootView.findViewById(id);
      if (rvFlashQuestions == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens after both lookups and throws
      // ClassCastException on any other root type.
      return new FragmentFlashQuestionsBinding((ConstraintLayout) rootView, cctaNext,
          rvFlashQuestions);
    }
    // Example: if cctaNext is absent, id is R.id.cctaNext here, and rvFlashQuestions is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
