package com.zenmetra.jobs.candidate.experience;

/**
 * Sends the experience editor's Google Analytics events; the host activity decides the category.
 */
public interface IGAnalyticsEventSender {
    void sendGAEvent(String category, String action);

    /**
     * Same event as above, with a label that adds a detail to the action.
     */
    void sendGAEvent(String category, String action, String label);
}
