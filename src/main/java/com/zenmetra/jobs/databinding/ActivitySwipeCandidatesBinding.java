/*
 * Binds a layout whose root is a RelativeLayout holding a chat button, a pair of buttons and a
 * swipeable pager. inflate builds the tree and bind resolves the three children by id, in order,
 * before constructing the binding. The root appears twice, as the private root and as rlContainer.
 * If any child is absent, bind throws an exception naming that child's id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.CustomViewPager;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.lorvovik.components.library.buttons.ButtonBlueLoadingWithContainer;
import com.lorvovik.components.library.buttons.DoubleButtonWhiteColoredText;

/**
 * Created only by bind, after all three child lookups have succeeded, so no public field is null.
 */
public final class ActivitySwipeCandidatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a ButtonBlueLoadingWithContainer in the layout; a different class under bblwc_chat
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final ButtonBlueLoadingWithContainer bblwcChat;

  @NonNull
  public final DoubleButtonWhiteColoredText inscriptionButtons;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final CustomViewPager swipeViewPager;

  /**
   * Stores references only; rootView and rlContainer are the same object.
   */
  private ActivitySwipeCandidatesBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBlueLoadingWithContainer bblwcChat,
      @NonNull DoubleButtonWhiteColoredText inscriptionButtons,
      @NonNull RelativeLayout rlContainer, @NonNull CustomViewPager swipeViewPager) {
    this.rootView = rootView;
    this.bblwcChat = bblwcChat;
    this.inscriptionButtons = inscriptionButtons;
    this.rlContainer = rlContainer;
    this.swipeViewPager = swipeViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivitySwipeCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching happens only below, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_swipe_candidates, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is this layout's RelativeLayout; the children may sit at
   * any depth under it.
   */
  @NonNull
  public static ActivitySwipeCandidatesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block ends with a return, so the error code after it runs only after a break, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.bblwc_chat;
      ButtonBlueLoadingWithContainer bblwcChat = rootView.findViewById(id);
      if (bblwcChat == null) {
        break missingId;
      }

      // Example: if bblwc_chat is found but inscription_buttons is not, the break leaves id at
      // R.id.inscription_buttons and the pager is never looked up.
      id = R.id.inscription_buttons;
      DoubleButtonWhiteColoredText inscriptionButtons = rootView.findViewById(id);
      if (inscriptionButtons == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException, not the missing-view error.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.swipe_view_pager;
      CustomViewPager swipeViewPager = rootView.findViewById(id);
      if (swipeViewPager == null) {
        break missingId;
      }

      return new ActivitySwipeCandidatesBinding((RelativeLayout) rootView, bblwcChat,
          inscriptionButtons, rlContainer, swipeViewPager);
    }
    // Error names the first missing view by its resource name, for example
    // "com.zenmetra.jobs:id/swipe_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
