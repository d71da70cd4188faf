package com.zenmetra.jobs.common.view.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The company side's bottom bar: holds CustomBottomBarItem views (the bottom_bar layout) of which one is the
 * enabled (selected) item.
 */
public class CustomBottomBar extends FrameLayout {

    public CustomBottomBar(Context context) {
        super(context);
    }

    public CustomBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told the id of each item that is selected. */
    public interface OnItemEnabledListener {
        void onItemEnabled(int itemId);
    }

    private OnItemEnabledListener onItemEnabledListener;

    public void setOnItemEnabledListener(OnItemEnabledListener listener) {
        onItemEnabledListener = listener;
    }

    /** Selects the item with the given id, unselects every other item and tells the listener. */
    public void setItemEnabled(int itemId) {
        // Runs even when no item has this id: every item is then unselected, and the listener
        // still hears the id.
        selectIn(this, itemId);
        if (onItemEnabledListener != null) {
            onItemEnabledListener.onItemEnabled(itemId);
        }
    }

    /**
     * Nested groups are searched, so items may sit inside wrapper layouts; an item's own children
     * are not searched.
     */
    private void selectIn(ViewGroup group, int itemId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CustomBottomBarItem) {
                child.setSelected(child.getId() == itemId);
            } else if (child instanceof ViewGroup) {
                selectIn((ViewGroup) child, itemId);
            }
        }
    }
}
