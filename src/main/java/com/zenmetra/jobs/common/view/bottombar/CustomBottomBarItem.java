package com.zenmetra.jobs.common.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One item (icon, title, badge) of the CustomBottomBar; its children follow its selected state.
 */
public class CustomBottomBarItem extends LinearLayout {

    public CustomBottomBarItem(Context context) {
        super(context);
    }

    public CustomBottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
