package com.zenmetra.jobs.base;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenmetra.jobs.R;

/**
 * A screen paging through a list one item a page (swipe left / right). Subclasses hand their adapter in
 * swipeAdapter; reaching the last page of a full page of items asks for more when they can load more.
 */
public abstract class BaseSwipeActivity extends BaseActivity {

    @BindView(R.id.swipe_view_pager)
    ViewPager viewPager;

    protected BaseSwipeAdapter swipeAdapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_swipe;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        // There is no initial fragment because the pages come from swipeAdapter through the view
        // pager.
        return null;
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChange(position);
            }
        });
    }

    protected void setSwipeAdapter() {
        viewPager.setAdapter(swipeAdapter);
    }

    protected void setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    protected ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * onPageChange is called directly because the listener is not told when the position is
     * already the current page. When the page does change, both calls may run.
     */
    protected void loadPage(int position) {
        viewPager.setCurrentItem(position, false);
        onPageChange(position);
    }

    protected void onPageChange(int position) {
        int count = swipeAdapter != null ? swipeAdapter.getCount() : 0;
        // For example, with 10 items a page, a count of 20 at position 19 asks for more. A count
        // of 23 means the last load came back short, so nothing more is asked. getNumItemsPerPage
        // must be above zero.
        if (hasLoadMoreCapability() && position == count - 1 && count % getNumItemsPerPage() == 0) {
            onLastItemLoaded();
        }
    }

    protected void onLastItemLoaded() {}

    protected boolean hasLoadMoreCapability() {
        return false;
    }

    protected int getNumItemsPerPage() {
        return 1;
    }

    protected void cleanViewPager() {
        // This also removes the listener that prepareView added, so onPageChange stops being
        // called.
        viewPager.clearOnPageChangeListeners();
    }
}
