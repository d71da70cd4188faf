// Stand-in for the QuickReturn library's ListView scroll listener (not served): the header slides up as the list
// scrolls down, by at most minHeaderTranslation, and back as it scrolls up; extra listeners get every scroll event.
package com.etiennelawlor.quickreturn.library.listeners;

import android.view.View;
import android.widget.AbsListView;

import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;

import java.util.ArrayList;
import java.util.List;

public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {
    private final View header;
    private final int minHeaderTranslation;
    private final List<AbsListView.OnScrollListener> extraListeners = new ArrayList<>();
    private int lastFirstItem;
    private int lastTop;

    private QuickReturnListViewOnScrollListener(Builder builder) {
        header = builder.header;
        minHeaderTranslation = builder.minHeaderTranslation;
    }

    public void registerExtraOnScrollListener(AbsListView.OnScrollListener listener) {
        extraListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (AbsListView.OnScrollListener listener : extraListeners) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener listener : extraListeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        View first = view.getChildAt(0);
        if (header == null || first == null) {
            return;
        }
        // Pixels scrolled since the last call, within the same first row; a new first row counts as a row's height.
        int top = first.getTop();
        int delta = firstVisibleItem == lastFirstItem ? top - lastTop
                : (firstVisibleItem > lastFirstItem ? -first.getHeight() : first.getHeight());
        lastFirstItem = firstVisibleItem;
        lastTop = top;
        float translation = Math.max(minHeaderTranslation, Math.min(0, header.getTranslationY() + delta));
        header.setTranslationY(translation);
    }

    public static class Builder {
        private View header;
        private int minHeaderTranslation;

        /**
         * The type is ignored: only a header is moved, though the library can also move a footer.
         */
        public Builder(QuickReturnViewType type) {
        }

        public Builder header(View header) {
            this.header = header;
            return this;
        }

        public Builder minHeaderTranslation(int minHeaderTranslation) {
            this.minHeaderTranslation = minHeaderTranslation;
            return this;
        }

        public QuickReturnListViewOnScrollListener build() {
            return new QuickReturnListViewOnScrollListener(this);
        }
    }
}
