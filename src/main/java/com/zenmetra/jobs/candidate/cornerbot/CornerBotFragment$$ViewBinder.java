/*
 * Connects CornerBotFragment's annotated fields and click handler to the inflated layout. It looks
 * up the chat list, the options container and four option bubbles by id, and routes a click on any
 * of the four bubbles to onOptionButtonClick. It also collects the same four views into
 * optionBubbles. unbind clears the three view fields so the fragment keeps no views after
 * teardown.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomChatBubble;

public class CornerBotFragment$$ViewBinder<T extends CornerBotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field or method in that error, so a renamed layout id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.rv_cornerbot_chat, "field 'rvChat'");
    target.rvChat = finder.castView(view, R.id.rv_cornerbot_chat, "field 'rvChat'");
    view = finder.findRequiredView(source, R.id.ll_cornerbot_options_container, "field 'llOptionsContainer'");
    target.llOptionsContainer = finder.castView(view, R.id.ll_cornerbot_options_container, "field 'llOptionsContainer'");
    view = finder.findRequiredView(source, R.id.b_cornerbot_options_first, "method 'onOptionButtonClick'");
    // Each debouncing listener ignores a click that arrives before ButterKnife re-enables clicks
    // on the next posted frame, so a rapid double tap on the options yields one
    // onOptionButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_cornerbot_options_second, "method 'onOptionButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_cornerbot_options_third, "method 'onOptionButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_cornerbot_options_fourth, "method 'onOptionButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionButtonClick(p0);
      }
    });
    // The list order first, second, third, fourth fixes the indices 0 to 3 that showOptions looks
    // up with an option's order.
    target.optionBubbles = ButterKnife.Finder.listOf(
        finder.<CustomChatBubble>findRequiredView(source, R.id.b_cornerbot_options_first, "field 'optionBubbles'"), 
        finder.<CustomChatBubble>findRequiredView(source, R.id.b_cornerbot_options_second, "field 'optionBubbles'"), 
        finder.<CustomChatBubble>findRequiredView(source, R.id.b_cornerbot_options_third, "field 'optionBubbles'"), 
        finder.<CustomChatBubble>findRequiredView(source, R.id.b_cornerbot_options_fourth, "field 'optionBubbles'"));
  }

  @Override public void unbind(T target) {
    target.rvChat = null;
    target.llOptionsContainer = null;
    target.optionBubbles = null;
  }
}
