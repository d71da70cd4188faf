package com.zenmetra.jobs.common.search;

/** Told which list position a search list shows, so that the screen can show that row's distance. */
public interface IOnSearchDistanceDisplayedChanged {
    /**
     * position is the row's place in the search list whose distance should now show.
     */
    void onSearchItemDistanceChanged(int position);
}
