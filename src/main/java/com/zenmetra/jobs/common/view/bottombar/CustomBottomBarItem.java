package com.zenmetra.jobs.common.view.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.databinding.BottomBarItemBinding;

/**
 * One item (icon, title, badge: the bottom_bar_item layout) of the CustomBottomBar, its icon and title from the
 * tabIcon and tabText attributes; its children follow its selected state.
 */
public class CustomBottomBarItem extends LinearLayout {

    private BottomBarItemBinding item;

    /**
     * Inflates nothing; only the attribute constructor creates the binding that setBadge uses.
     */
    public CustomBottomBarItem(Context context) {
        super(context);
    }

    public CustomBottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        item = BottomBarItemBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomBarItem);
        item.ivBottomBarItemIcon.setImageDrawable(values.getDrawable(R.styleable.CustomBottomBarItem_tabIcon));
        item.tvBottomBarItemTitle.setText(values.getText(R.styleable.CustomBottomBarItem_tabText));
        // The TypedArray must be recycled once read; a missing tabIcon or tabText leaves the icon
        // or title empty.
        values.recycle();
    }

    /** Shows the count on the item's badge; none at 0. */
    public void setBadge(int count) {
        // The text is set even at 0 or below; only the visibility hides it then.
        item.tvBottomBarBadge.setText(String.valueOf(count));
        item.tvBottomBarBadge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
