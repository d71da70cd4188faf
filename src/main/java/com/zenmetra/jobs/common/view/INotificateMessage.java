package com.zenmetra.jobs.common.view;

/**
 * Shows the message about a frozen inscription timer (weekend or holiday).
 */
public interface INotificateMessage {
    /**
     * Takes no arguments: the implementer picks the text and where it appears.
     */
    void showMessage();
}
