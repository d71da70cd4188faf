package com.zenmetra.jobs.common.view.callback;

/**
 * Events of a CustomEditTextWithClean: its clean button was tapped, or a search was asked from the keyboard.
 */
public interface IOnEditTextEventFired {
    void onCleanClick();

    /**
     * Comes from the keyboard's search action, not from a button on screen.
     */
    void onSearchClick();
}
