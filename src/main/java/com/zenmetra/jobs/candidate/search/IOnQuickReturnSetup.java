package com.zenmetra.jobs.candidate.search;

/**
 * The host of a search list that slides its header away: told the header's travel and the first row's offset.
 */
public interface IOnQuickReturnSetup {
    void onQuickReturnSetup(int minHeight, int firstItemOffset);
}
