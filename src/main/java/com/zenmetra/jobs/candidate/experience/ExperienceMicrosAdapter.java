/*
 * Feeds a ListView with one row per micro job, each row a text view showing the job's title. It
 * keeps the list it is given and reads it on every call, reusing row views through a holder stored
 * in each row's tag.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.view.CustomTextView;

import java.util.ArrayList;

/**
 *
 * Adapter for displaying micro job entries on the dialog list
 */
public class ExperienceMicrosAdapter extends BaseAdapter {

    private ArrayList<CJMicroJob> micros;
    private Context context;

    public ExperienceMicrosAdapter(ArrayList<CJMicroJob> micros, Context context) {
        this.micros = micros;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks neither getItem nor getView for any row.
        return micros != null ? micros.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return micros.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a job gets a new id if items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        MicrosViewHolder holder;

        // A recycled row already carries its holder, so the lookup by id runs only once per new
        // row.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.cell_experience_macro_selection, null);
            holder = new MicrosViewHolder();
            holder.microName = (CustomTextView) rowView.findViewById(R.id.macro_name);
            rowView.setTag(holder);
        }
        else {
            holder = (MicrosViewHolder)rowView.getTag();
        }

        String macroName = "";
        CJMicroJob micro = micros.get(position);
        // A null entry shows as blank text rather than failing.
        if (micro != null) macroName = micro.getTitle();

        holder.microName.setText(macroName);
        return rowView;
    }

    // View holder
    static class MicrosViewHolder {
        CustomTextView microName;
    }

}
