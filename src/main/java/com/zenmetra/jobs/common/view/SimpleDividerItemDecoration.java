package com.zenmetra.jobs.common.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A thin line between the rows of a vertical list.
 */
public class SimpleDividerItemDecoration extends DividerItemDecoration {

    /**
     * Always vertical: a divider goes below each row, drawn with the theme's list divider.
     */
    public SimpleDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
