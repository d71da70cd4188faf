/*
 * Immutable data for one chat bubble: an int bubble type, its text and an int delay, all kept
 * exactly as given because the constructor makes no checks.
 */
package com.zenmetra.jobs.candidate.cornerbot.viewmodel;

import androidx.annotation.NonNull;

public class CornerBotBubble {

    private final int bubbleType;
    private final String message;
    private final int delay;

    public CornerBotBubble(int bubbleType, @NonNull String message, int delay) {
        this.bubbleType = bubbleType;
        this.message = message;
        this.delay = delay;
    }

    public int getBubbleType() {
        return bubbleType;
    }

    public String getMessage() {
        return message;
    }

    public int getDelay() {
        return delay;
    }
}
