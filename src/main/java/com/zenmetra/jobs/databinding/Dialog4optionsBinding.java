/*
 * Gives typed access to the dialog_4options layout: four option TextViews under a RelativeLayout
 * root. The inflate overloads create the views and pass the root to bind. bind finds each option
 * by id and either returns the filled holder or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class Dialog4optionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstoption;

  @NonNull
  public final TextView fourthoption;

  @NonNull
  public final TextView secondoption;

  @NonNull
  public final TextView thirdoption;

  /**
   * All four parameters are TextViews, so a swapped argument in the call inside bind would compile
   * and quietly wire an option to the wrong field.
   */
  private Dialog4optionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstoption,
      @NonNull TextView fourthoption, @NonNull TextView secondoption,
      @NonNull TextView thirdoption) {
    this.rootView = rootView;
    this.firstoption = firstoption;
    this.fourthoption = fourthoption;
    this.secondoption = secondoption;
    this.thirdoption = thirdoption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog4optionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog4optionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is a separate addView step that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_4options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog4optionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported below.
    int id;
    // Lookup order follows the alphabetical field names, not the option numbers: fourthoption is
    // checked before secondoption, so with both missing, the error names fourthoption.
    missingId: {
      id = R.id.firstoption;
      TextView firstoption = rootView.findViewById(id);
      if (firstoption == null) {
        break missingId;
      }

      id = R.id.fourthoption;
      TextView fourthoption = rootView.findViewById(id);
      if (fourthoption == null) {
        break missingId;
      }

      id = R.id.secondoption;
      TextView secondoption = rootView.findViewById(id);
      if (secondoption == null) {
        break missingId;
      }

      id = R.id.thirdoption;
      TextView thirdoption = rootView.findViewById(id);
      if (thirdoption == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order (first, fourth, second, third), not
      // the option numbers; the root must also be a RelativeLayout or the cast throws.
      return new Dialog4optionsBinding((RelativeLayout) rootView, firstoption, fourthoption,
          secondoption, thirdoption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
