/*
 * Backs the chat RecyclerView with an ordered list of bubbles, each shown in one cell layout
 * aligned left for the bot and right for the user. Only the newest bubble, on its first bind, sets
 * its text with a delay and reports through ChatViewReadyListener once the text is set. All other
 * binds show their text at once. lastItemPainted records the highest index that has animated, and
 * addItem also rebinds the previous bubble so its bot icon can change.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.cornerbot.viewmodel.CornerBotBubble;
import com.zenmetra.jobs.common.view.CustomChatBubble;

import java.util.ArrayList;

public class CornerBotListAdapter extends RecyclerView.Adapter<CornerBotListAdapter.ViewHolder> {


    public static final int BUBBLE_TYPE_FROM_BOT = 0;
    public static final int BUBBLE_TYPE_FROM_USER = 1;

    private final ArrayList<CornerBotBubble> bubbles;
    /**
     * Index of the last bubble that ran its delayed text; starting at -1 lets the first bubble,
     * index 0, animate.
     */
    private int lastItemPainted = -1;
    private ChatViewReadyListener listener;


    public CornerBotListAdapter(@NonNull ArrayList<CornerBotBubble> bubbles) {
        this.bubbles = bubbles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_cornerbot_chat, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setUpCell(position, holder);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return bubbles.size();
    }


    public void setChatReadyListener(ChatViewReadyListener listener) {
        this.listener = listener;
    }

    public void addItem(@NonNull CornerBotBubble item) {
        bubbles.add(item);
        // The old last bubble is rebound because its icon depends on the new one: adding a bot
        // bubble after [bot] makes index 0 lose its icon.
        notifyItemInserted(bubbles.size() - 1);
        if (bubbles.size() > 1) notifyItemChanged(bubbles.size() - 2);
    }

    public void addItems(@NonNull ArrayList<CornerBotBubble> items) {
        bubbles.addAll(items);
        // Rebinds everything, and lastItemPainted jumps to the newest index when it animates, so at
        // most one of the added bubbles animates.
        notifyDataSetChanged();
    }


    private void setUpCell(int position, ViewHolder holder) {
        final CornerBotBubble currentItem = bubbles.get(position);

        // Set bot's icon visibility
        holder.ivCornerBot.setVisibility(shouldIconBeVisible(currentItem, position) ? View.VISIBLE : View.GONE);

        // Align bot bubbles to the left and user bubbles to the right
        RelativeLayout.LayoutParams chatBubbleParams = (RelativeLayout.LayoutParams) holder.chatBubble.getLayoutParams();
        // Cells are recycled, so both alignment rules are cleared (0 removes a rule) before the
        // rule for this bubble type is added; otherwise a reused cell could hold left and right at
        // once.
        chatBubbleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        chatBubbleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        chatBubbleParams.addRule(currentItem.getBubbleType() == BUBBLE_TYPE_FROM_BOT
                ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);

        holder.chatBubble.setLayoutParams(chatBubbleParams);
        holder.chatBubble.setBubbleType(currentItem.getBubbleType());

        // Apply animation if it's needed
        if (position == bubbles.size() - 1 && lastItemPainted < (bubbles.size() - 1)) {
            lastItemPainted = position;
            holder.chatBubble.setBubbleEventsListener(setBubbleListener(currentItem.getBubbleType()));
            holder.chatBubble.setTextWithDelay(currentItem.getMessage(), currentItem.getDelay());
        } else {
            // Clearing the listener keeps a recycled or rebound cell from firing a stale painted
            // callback.
            holder.chatBubble.setBubbleEventsListener(null);
            holder.chatBubble.setText(currentItem.getMessage());
        }
        holder.chatBubble.setLayoutParams(chatBubbleParams);
    }


    private CustomChatBubble.BubbleEventsListener setBubbleListener(final int bubbleType) {
        return new CustomChatBubble.BubbleEventsListener() {
            @Override
            public void onTextSet() {
                // The listener field is read when the text is set, not when this object is built,
                // so a listener attached later still gets the event; with none attached the event
                // is dropped.
                if (listener != null) {
                    if (bubbleType == BUBBLE_TYPE_FROM_BOT) {
                        listener.onBotBubblePainted();
                    } else {
                        listener.onAnswerBubblePainted();
                    }
                }
            }
        };
    }

    /**
     * A bot bubble shows the icon only when it ends a run of bot bubbles, and user bubbles never
     * show it. For [bot, bot, user] the icons are hidden, shown, hidden.
     */
    private boolean shouldIconBeVisible(CornerBotBubble currentItem, int position) {
        if (currentItem.getBubbleType() != BUBBLE_TYPE_FROM_USER) {
            if (bubbles.size() > (position + 1)) {
                CornerBotBubble nextItem = bubbles.get(position + 1);
                return !(nextItem.getBubbleType() == BUBBLE_TYPE_FROM_BOT);
            }
            return true;
        }
        return false;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomChatBubble chatBubble;
        final ImageView ivCornerBot;

        public ViewHolder(final View itemView) {
            super(itemView);
            chatBubble = itemView.findViewById(R.id.ccb_chat_bubble);
            ivCornerBot = itemView.findViewById(R.id.iv_cell_cornerbot_chat_icon);
        }
    }

    public interface ChatViewReadyListener {
        void onBotBubblePainted();
        void onAnswerBubblePainted();
    }
}
