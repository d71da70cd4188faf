package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.databinding.CustomChatBubbleBinding;

/**
 * A chat bubble of the corner bot, from the bot (type 0) or from the user (type 1). With a delay it shows typing
 * dots first; the listener hears when the text is shown.
 */
public class CustomChatBubble extends FrameLayout {

    public interface BubbleEventsListener {
        void onTextSet();
    }

    /**
     * Any type other than 0 is styled as coming from the user, not only type 1.
     */
    private static final int BUBBLE_TYPE_FROM_BOT = 0;

    private final CustomChatBubbleBinding binding;
    private BubbleEventsListener bubbleEventsListener;

    public CustomChatBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomChatBubbleBinding.inflate(LayoutInflater.from(context), this, true);
        // The dots start hidden; only setTextWithDelay shows them.
        binding.rlChatBubbleDotsContainer.setVisibility(GONE);
    }

    public void setBubbleType(int bubbleType) {
        boolean fromBot = bubbleType == BUBBLE_TYPE_FROM_BOT;
        binding.rlChatBubbleContainer.setBackgroundColor(
                ContextCompat.getColor(getContext(), fromBot ? R.color.grey_light : R.color.energy_blue));
        binding.tvChatBubbleMessage.setTextColor(
                ContextCompat.getColor(getContext(), fromBot ? R.color.text_color_grey : R.color.white));
    }

    /**
     * Hides the dots and shows the text at once. The listener hears it every time, delayed or not.
     */
    public void setText(String text) {
        binding.rlChatBubbleDotsContainer.setVisibility(GONE);
        binding.tvChatBubbleMessage.setVisibility(VISIBLE);
        binding.tvChatBubbleMessage.setText(text);
        // The listener is optional; without one, the text is just shown.
        if (bubbleEventsListener != null) {
            bubbleEventsListener.onTextSet();
        }
    }

    /** Shows the typing dots for delay milliseconds, then the text. */
    public void setTextWithDelay(String text, int delay) {
        binding.tvChatBubbleMessage.setVisibility(GONE);
        binding.rlChatBubbleDotsContainer.setVisibility(VISIBLE);
        // The posted call is never cancelled. A text set directly before the delay ends is
        // replaced when the posted call runs.
        postDelayed(() -> setText(text), delay);
    }

    public void setBubbleEventsListener(BubbleEventsListener bubbleEventsListener) {
        this.bubbleEventsListener = bubbleEventsListener;
    }
}
