/*
 * Supplies a ListView with one row per sector, showing the sector's name. getView inflates a row
 * only when none is recycled, keeps its text view in a holder set as the row's tag, and then fills
 * in the name for the position. The adapter keeps the list it was given and reads it on every
 * call.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.experience.sector.CJSector;
import com.zenmetra.jobs.common.view.CustomTextView;

import java.util.ArrayList;

/**
 * Adapter to populate the Sectors in the list view
 */
public class ExperienceSectorAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CJSector> sectorArrayList;

    public ExperienceSectorAdapter(Context context, ArrayList<CJSector> sectorArrayList) {
        this.context = context;
        this.sectorArrayList = sectorArrayList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, which keeps getItem and getView from being asked for any
        // position.
        return sectorArrayList != null ? sectorArrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return sectorArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the row slot, not the sector.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SectorViewHolder holder;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the cell layout's own root layout parameters are
            // dropped and the list applies its own.
            rowView = inflater.inflate(R.layout.cell_experience_sector_selection, null);
            holder = new SectorViewHolder();
            holder.sectorTitle = (CustomTextView) rowView.findViewById(R.id.sector_title);
            rowView.setTag(holder);
        } else {
            holder = (SectorViewHolder) rowView.getTag();
        }
        String sectorName = "";
        CJSector sector = sectorArrayList.get(position);
        // A null sector leaves the row's text empty.
        if (sector != null) sectorName = sector.getName();
        holder.sectorTitle.setText(sectorName);
        return rowView;
    }

    // View holder
    static class SectorViewHolder {
        CustomTextView sectorTitle;
    }

}
