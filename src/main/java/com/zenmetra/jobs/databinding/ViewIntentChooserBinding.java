/*
 * Binds the view_intent_chooser layout, whose root is a FrameLayout, to seven non-null fields.
 * These include a Material TabLayout, a ResizableViewPager and a cancel Button. The inflate
 * methods build the tree and call bind, and bind can also wrap an existing root. bind looks up the
 * ids in a fixed order and constructs the instance only when all are present; otherwise it throws
 * with the first missing id. Unlike the header bindings, the root here must be a FrameLayout.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.ResizableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ViewIntentChooserBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, which narrows the ViewBinding return type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every public field below are set once by the constructor from bind's lookup
   * under the matching R.id constant, so none is ever null.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout headerFrameLayout;

  @NonNull
  public final Button intentChooserCancelButton;

  /**
   * Held as a TabLayout, so the view under intent_chooser_dots must be a TabLayout or one of its
   * subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout intentChooserDots;

  @NonNull
  public final ResizableViewPager intentChooserViewPager;

  @NonNull
  public final ConstraintLayout intentDialogLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so only bind can create an instance. The constructor just stores the seven views that
   * bind has already checked.
   */
  private ViewIntentChooserBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout headerFrameLayout,
      @NonNull Button intentChooserCancelButton, @NonNull TabLayout intentChooserDots,
      @NonNull ResizableViewPager intentChooserViewPager,
      @NonNull ConstraintLayout intentDialogLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerFrameLayout = headerFrameLayout;
    this.intentChooserCancelButton = intentChooserCancelButton;
    this.intentChooserDots = intentChooserDots;
    this.intentChooserViewPager = intentChooserViewPager;
    this.intentDialogLayout = intentDialogLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's FrameLayout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_intent_chooser, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntentChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if intent_chooser_view_pager is missing, the fifth step breaks with that id.
    // intent_dialog_layout and textView are then never looked up.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      FrameLayout headerFrameLayout = rootView.findViewById(id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.intent_chooser_cancel_button;
      Button intentChooserCancelButton = rootView.findViewById(id);
      if (intentChooserCancelButton == null) {
        break missingId;
      }

      id = R.id.intent_chooser_dots;
      TabLayout intentChooserDots = rootView.findViewById(id);
      if (intentChooserDots == null) {
        break missingId;
      }

      id = R.id.intent_chooser_view_pager;
      // The result is cast to ResizableViewPager on assignment, so a view under this id of another
      // class throws ClassCastException before the null check.
      ResizableViewPager intentChooserViewPager = rootView.findViewById(id);
      if (intentChooserViewPager == null) {
        break missingId;
      }

      id = R.id.intent_dialog_layout;
      ConstraintLayout intentDialogLayout = rootView.findViewById(id);
      if (intentDialogLayout == null) {
        break missingId;
      }

      // R.id.textView is a bare id name; findViewById returns whichever matching view it finds
      // under rootView.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a FrameLayout still passes
      // every lookup and then fails here with ClassCastException.
      return new ViewIntentChooserBinding((FrameLayout) rootView, contentLayout, headerFrameLayout,
          intentChooserCancelButton, intentChooserDots, intentChooserViewPager, intentDialogLayout,
          textView);
    }
    // Only a break reaches this line. getResourceName turns the failed id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
