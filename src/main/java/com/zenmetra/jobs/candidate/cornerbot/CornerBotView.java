/*
 * Screen operations the bot presenter calls: it appends bot and user bubbles, shows or hides
 * answer options, scrolls the list and shows toasts.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import androidx.annotation.NonNull;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.cornerbot.CJOption;

import java.util.ArrayList;

public interface CornerBotView extends BaseView {
    void scrollListToBottom();
    void addBotBubble(@NonNull CJCornerBotMessage message);
    void addUserBubble(@NonNull String message);
    void showOptions(@NonNull ArrayList<CJOption> options);
    void hideOptions();
    void showToastView(int duration, String strToast);
}
