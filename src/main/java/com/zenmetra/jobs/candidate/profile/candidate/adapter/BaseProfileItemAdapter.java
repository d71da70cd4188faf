package com.zenmetra.jobs.candidate.profile.candidate.adapter;

import android.content.Context;

import com.zenmetra.jobs.R;

import java.util.List;

/**
 * Gives a CustomProfileItemListCard its rows: for each item an icon, a title, a subtitle, a description and
 * whether its edit icon (tinted with editIconTint) shows.
 */
public abstract class BaseProfileItemAdapter<T> {

    /** What a tap on an item's edit icon does with the item. */
    public interface OnItemEditListener<T> {
        void onItemEdit(T item);
    }

    protected List<T> items;
    protected Context context;
    /**
     * A color resource id, not a color value; primary_blue unless given.
     */
    protected int editIconTint;
    private OnItemEditListener<T> onItemEditListener;

    public BaseProfileItemAdapter(int editIconTint) {
        this.editIconTint = editIconTint;
    }

    /**
     * The int constructor leaves context null. Neither constructor sets items; subclasses fill
     * them.
     */
    public BaseProfileItemAdapter(Context context) {
        this(R.color.primary_blue);
        this.context = context;
    }

    public abstract int getIcon(int position);

    public abstract String getTitle(int position);

    public abstract String getSubtitle(int position);

    public abstract String getDescription(int position);

    public abstract boolean isEditable(int position);

    public abstract T getItem(int position);

    /**
     * Subclasses map the row position to its item and pass it to onEditIconClicked(T).
     */
    public abstract void onEditIconClicked(int position);

    /** What a tap on an item's edit icon does with the item: the edit listener's work, if one is set. */
    protected void onEditIconClicked(T item) {
        // With no listener set, tapping the edit icon does nothing.
        if (onItemEditListener != null) {
            onItemEditListener.onItemEdit(item);
        }
    }

    public void setOnItemEditListener(OnItemEditListener<T> onItemEditListener) {
        this.onItemEditListener = onItemEditListener;
    }

    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public int getEditIconTint() {
        return editIconTint;
    }
}
