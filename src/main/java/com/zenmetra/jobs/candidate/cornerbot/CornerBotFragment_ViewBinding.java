/*
 * Wires a CornerBotFragment to its inflated layout and later releases it. The constructor fills
 * the fragment's chat list, options container and option bubbles, and gives each option a
 * debounced listener that passes the tapped view on. The tapped view lets the fragment tell which
 * option was tapped. unbind may run only once; it clears those fields and takes the listeners off.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomChatBubble;

/**
 * Binds CornerBotFragment: the chat list, the options' container and the four option buttons (in this order, as an
 * option's order indexes them), each tap of which goes to onOptionButtonClick.
 */
public class CornerBotFragment_ViewBinding implements Unbinder {
  private static final int[] OPTIONS = {R.id.b_cornerbot_options_first, R.id.b_cornerbot_options_second,
      R.id.b_cornerbot_options_third, R.id.b_cornerbot_options_fourth};

  private CornerBotFragment target;
  /**
   * Holds each found option view at the same index as its id in OPTIONS, so unbind can reach it
   * after the fragment's fields are cleared.
   */
  private final View[] optionViews = new View[OPTIONS.length];

  public CornerBotFragment_ViewBinding(final CornerBotFragment target, View source) {
    this.target = target;
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_cornerbot_chat, "field 'rvChat'", RecyclerView.class);
    target.llOptionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_cornerbot_options_container, "field 'llOptionsContainer'", LinearLayout.class);
    CustomChatBubble[] bubbles = new CustomChatBubble[OPTIONS.length];
    for (int i = 0; i < OPTIONS.length; i++) {
      View view = Utils.findRequiredView(source, OPTIONS[i], "field 'optionBubbles' and method 'onOptionButtonClick'");
      optionViews[i] = view;
      bubbles[i] = Utils.castView(view, OPTIONS[i], "field 'optionBubbles'", CustomChatBubble.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOptionButtonClick(p0);
        }
      });
    }
    // The list keeps the bubbles in OPTIONS order, so index 0 is the first option button.
    target.optionBubbles = Utils.listFilteringNull(bubbles);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvChat = null;
    target.llOptionsContainer = null;
    target.optionBubbles = null;
    target = null;
    // Removing each listener drops the anonymous listener's hold on the fragment it captured.
    for (int i = 0; i < optionViews.length; i++) {
      optionViews[i].setOnClickListener(null);
      optionViews[i] = null;
    }
  }
}
