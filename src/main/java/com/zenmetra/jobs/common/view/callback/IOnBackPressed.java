package com.zenmetra.jobs.common.view.callback;

/**
 * Back press handed by an activity to the fragment that registered for it.
 */
public interface IOnBackPressed {
    /**
     * While it is registered, the fragment decides what back does.
     */
    void onBackPressed();
}
