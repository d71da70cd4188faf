/*
 * Told the position of the list item that was selected.
 */
package com.zenmetra.jobs.common.view.callback;

public interface IOnRecyclerViewItemSelectedCallback {
    void onItemSelected(int position);
}
