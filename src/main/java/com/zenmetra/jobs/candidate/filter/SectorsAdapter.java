/*
 * Backs the sector list with one text row per ParseObject, showing the name in the installation's
 * locale and marking the row whose object id equals currentFilter with a color and a check. The
 * adapter holds the very list it is given, so addAll and setSectors act on the caller's list.
 * Callers must call notifyDataSetChanged themselves after changing the list or the filter.
 */
package com.zenmetra.jobs.candidate.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.ParseUtils;
import com.parse.ParseObject;

import java.util.List;

public class SectorsAdapter extends BaseAdapter {

    private Context context;
    private List<ParseObject> sectors;
    /**
     * Object id of the selected sector. When it is null no row is marked, since id.equals(null) is
     * false.
     */
    private String currentFilter;

    private Drawable checkSelected;
    private int selectedTextColor;
    private ColorStateList defaultColorStateList;
    /**
     * Read once, in the constructor. With locale "en", rows show the name_en field.
     */
    private String locale;

    public SectorsAdapter(Context context, List<ParseObject> sectors) {
        this.context = context;
        this.sectors = sectors;
        this.selectedTextColor = context.getResources().getColor(R.color.color1);
        this.defaultColorStateList = context.getResources().getColorStateList(R.color.text_grey_to_blue_selector);
        this.checkSelected = ResourcesCompat.getDrawable(context.getResources(), R.drawable.check, null);
        // The check mark is tinted once, with the same color as the selected row's text.
        this.checkSelected.setColorFilter(selectedTextColor, PorterDuff.Mode.SRC_IN);
        this.locale = ParseUtils.getInstance().getLocaleFromInstallation();
    }

    public List<ParseObject> getSectors() {
        return sectors;
    }

    public void setSectors(List<ParseObject> sectors) {
        this.sectors = sectors;
    }

    public void addAll(List<ParseObject> items) {
        sectors.addAll(items);
    }

    @Override
    public int getCount() {
        return sectors.size();
    }

    @Override
    public Object getItem(int i) {
        return sectors.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change whenever the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SectorViewHolder vh;
        if (null == view) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_sector, null);
            vh = new SectorViewHolder();
            vh.nameTextView = (TextView) view.findViewById(R.id.sector_name);
            view.setTag(vh);
        } else {
            vh = (SectorViewHolder) view.getTag();
        }

        // A sector without a name_<locale> field gives null, and the TextView then shows empty
        // text.
        String name = (String) sectors.get(position).get("name_" + locale);
        String id = sectors.get(position).getObjectId();
        vh.nameTextView.setText(name);
        // Both branches set the color and the drawable, so a recycled view never keeps the check
        // from the row it showed before.
        if (id.equals(currentFilter)) {
            vh.nameTextView.setTextColor(selectedTextColor);
            vh.nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkSelected, null);
        } else {
            vh.nameTextView.setTextColor(defaultColorStateList);
            vh.nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return view;
    }

    public void setCurrentFilter(String currentFilter) {
        this.currentFilter = currentFilter;
    }

    static class SectorViewHolder {
        TextView nameTextView;
    }
}
