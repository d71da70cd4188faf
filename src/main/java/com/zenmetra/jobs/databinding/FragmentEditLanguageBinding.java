/*
 * Wraps the fragment_edit_language layout and exposes its ScrollView root and one
 * CustomLanguageInfoCard. bind looks up that single card by id and throws a NullPointerException
 * naming the id when it is absent. inflate inflates the layout and delegates to bind.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLanguageInfoCard;

public final class FragmentEditLanguageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomLanguageInfoCard clicLevelLanguageEditCard;

  /**
   * Private, and reached only from bind once the card has been found.
   */
  private FragmentEditLanguageBinding(@NonNull ScrollView rootView,
      @NonNull CustomLanguageInfoCard clicLevelLanguageEditCard) {
    this.rootView = rootView;
    this.clicLevelLanguageEditCard = clicLevelLanguageEditCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_edit_language, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view there is one way out of this block, so reaching the code after it
    // always means the card's id was not found.
    missingId: {
      id = R.id.clic_level_language_edit_card;
      CustomLanguageInfoCard clicLevelLanguageEditCard = rootView.findViewById(id);
      if (clicLevelLanguageEditCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentEditLanguageBinding((ScrollView) rootView, clicLevelLanguageEditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
