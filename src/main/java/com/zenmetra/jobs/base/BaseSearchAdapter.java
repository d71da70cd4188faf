package com.zenmetra.jobs.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.parse.ParseObject;
import com.zenmetra.jobs.common.search.IOnSearchDistanceDisplayedChanged;

import java.util.List;

/**
 * The rows of a search list (the older search screens): one cell a row, of the layout that the subclass gives for
 * its position; the subclass finds the cell's views into its view holder once and fills them for each row. The
 * first row keeps an offset at its top (the search bar over the list); the distance listener hears each row shown.
 */
public abstract class BaseSearchAdapter extends BaseAdapter {

    /** The views of a cell, kept in its tag. */
    public static class BaseViewHolder {
        /**
         * The layout the cell was inflated with, so getView can tell whether a recycled cell fits
         * a row.
         */
        int cellLayout;
    }

    protected Context mContext;
    protected List<ParseObject> parselist;
    private IOnSearchDistanceDisplayedChanged onSearchDistanceDisplayedChanged;
    /**
     * Only stored here, 0 until set; subclasses read it through getFirstItemOffset.
     */
    private int firstItemOffset;

    public BaseSearchAdapter(Context context, List<ParseObject> parselist) {
        this.mContext = context;
        this.parselist = parselist;
    }

    public BaseSearchAdapter(Context context, List<ParseObject> parselist,
                             IOnSearchDistanceDisplayedChanged onSearchDistanceDisplayedChanged) {
        this(context, parselist);
        this.onSearchDistanceDisplayedChanged = onSearchDistanceDisplayedChanged;
    }

    protected abstract BaseViewHolder initializeViewHolder(int position);

    protected abstract void setUpViewHolder(BaseViewHolder viewHolder, View cell, int position);

    protected abstract void updateViewHolder(BaseViewHolder viewHolder, ParseObject searchItem, int position, View cell);

    protected abstract int getCellLayout(int position);

    @Override
    public int getCount() {
        // A null list counts as empty.
        return parselist != null ? parselist.size() : 0;
    }

    @Override
    public ParseObject getItem(int position) {
        // Needs a non-null list with position in range.
        return parselist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when rows are added or removed.
        return position;
    }

    /** A subclass may show two kinds of row (e.g. an offer and a message). */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int cellLayout = getCellLayout(position);
        View cell = convertView;
        BaseViewHolder viewHolder = cell != null ? (BaseViewHolder) cell.getTag() : null;
        // A new cell is inflated when the recycled one has no holder or another layout. A cell of
        // one layout is then never filled as the other.
        if (viewHolder == null || viewHolder.cellLayout != cellLayout) {
            cell = LayoutInflater.from(mContext).inflate(cellLayout, parent, false);
            viewHolder = initializeViewHolder(position);
            // Stored before setUpViewHolder and the tag, so the next recycling of this cell can
            // compare layouts.
            viewHolder.cellLayout = cellLayout;
            setUpViewHolder(viewHolder, cell, position);
            cell.setTag(viewHolder);
        }
        updateViewHolder(viewHolder, getItem(position), position, cell);
        if (onSearchDistanceDisplayedChanged != null) {
            // Called on every bind, recycled rows included.
            onSearchDistanceDisplayedChanged.onSearchItemDistanceChanged(position);
        }
        return cell;
    }

    public void add(ParseObject object) {
        // The list must be non-null and mutable.
        parselist.add(object);
        notifyDataSetChanged();
    }

    public void addAll(List<ParseObject> list) {
        // Unlike add, this does not notify; the caller must call notifyDataSetChanged. The same
        // holds for clear.
        parselist.addAll(list);
    }

    public void clear() {
        parselist.clear();
    }

    public int getFirstItemOffset() {
        return firstItemOffset;
    }

    public void setFirstItemOffset(int firstItemOffset) {
        this.firstItemOffset = firstItemOffset;
    }
}
