/*
 * Lists macro jobs by title for a ListView, reusing row views through a holder stored in each
 * row's tag. The count is zero for a null list, and each item id is its position.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.view.CustomTextView;

import java.util.ArrayList;

public class ExperienceMacrosAdapter extends BaseAdapter {

    /**
     * Holds the title view, so a recycled row skips findViewById.
     */
    static class MacrosViewHolder {
        CustomTextView macroName;
    }

    private Context context;
    private ArrayList<CJMacroJob> macros;

    public ExperienceMacrosAdapter(Context context, ArrayList<CJMacroJob> macros) {
        this.context = context;
        this.macros = macros;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view requests no rows and getView is not
        // reached with a null list.
        return this.macros != null ? this.macros.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return macros.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        MacrosViewHolder viewHolder;

        // A new row is inflated without a parent and gets a fresh holder in its tag; a recycled
        // row reuses the holder this branch stored earlier.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.cell_experience_macro_selection, null);

            viewHolder = new MacrosViewHolder();
            viewHolder.macroName = (CustomTextView)view.findViewById(R.id.macro_name);

            view.setTag(viewHolder);

        } else {

            view = convertView;
            viewHolder = (MacrosViewHolder)view.getTag();

        }

        // A null entry in the list shows an empty title instead of failing.
        String macroName = "";

        CJMacroJob macro = (CJMacroJob)macros.get(position);

        if (macro != null) {
            macroName = macro.getTitle();
        }

        viewHolder.macroName.setText(macroName);

        return view;

    }

}
