/*
 * Backs an expandable list with a single fixed group, labelled from the dev_macros_label string,
 * whose children are the given macros shown by name in platform list rows. Positions double as
 * ids, and rows handed back by the list are reused instead of inflated again.
 */
package com.zenmetra.jobs.common.development;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.development.macro.MacroAction;

import java.util.List;

/**
 * The developer panel's macros of a screen: one group whose children are the macros by name.
 */
class DeveloperMacrosListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Read on every count and lookup and kept as the caller passed it, so child rows follow the
     * list by position.
     */
    private final List<MacroAction> actions;

    DeveloperMacrosListAdapter(Context context, List<MacroAction> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public int getGroupCount() {
        // There is only ever one group, so the child methods below ignore groupPosition.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return actions.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group's row text, which getGroupView casts back to String.
        return context.getString(R.string.dev_macros_label);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return actions.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child's id is its index in the list, e.g. the third macro gets id 2.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, convertView, parent, (String) getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, convertView, parent, actions.get(childPosition).getName());
    }

    private View row(int layout, View convertView, ViewGroup parent, String text) {
        // Reuses the recycled row when one is given, otherwise inflates the layout without
        // attaching it, since the list attaches it itself; both platform layouts used here hold a
        // TextView with id text1.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
