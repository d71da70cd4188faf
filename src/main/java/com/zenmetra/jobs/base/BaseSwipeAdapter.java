package com.zenmetra.jobs.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.parse.ParseObject;

import java.util.List;

/**
 * The pages of a swipe screen: one per item of the list it is given (the list may grow in place), each page made by
 * the screen's behaviour. Pages are made again after a change, so a removed item's page goes.
 */
public class BaseSwipeAdapter<T> extends FragmentStatePagerAdapter {

    /** Makes the page of an item; the older screens' items are Parse rows, the others pass their position. */
    public interface ISwipeGetItemBehaviour {
        Fragment getSwipeItem(ParseObject item, int position);
    }

    private final List<T> items;
    private final ISwipeGetItemBehaviour behaviour;

    public BaseSwipeAdapter(FragmentManager fragmentManager, List<T> items, ISwipeGetItemBehaviour behaviour) {
        super(fragmentManager);
        this.items = items;
        this.behaviour = behaviour;
    }

    @Override
    public Fragment getItem(int position) {
        T item = items.get(position);
        // Items that are not Parse rows reach the behaviour as null, so their page must be built
        // from the position alone.
        return behaviour.getSwipeItem(item instanceof ParseObject ? (ParseObject) item : null, position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the old
        // fragments.
        return POSITION_NONE;
    }

    public void addAll(List<T> more) {
        // This grows the caller's own list. notifyDataSetChanged must follow for the pager to show
        // the new items.
        items.addAll(more);
    }
}
