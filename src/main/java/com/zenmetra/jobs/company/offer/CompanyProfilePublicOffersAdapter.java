/*
 * Builds the rows of a company's public list of offers, reusing inflated rows through a ViewHolder
 * kept in each row's tag. getView shows the title and description, using an A/B test switch to
 * choose between a bold title with a description below and the description alone. It then writes
 * the creation date as day, short month name and year, and grays out the description of closed or
 * expired offers as judged by OfferUtils. add appends to the list handed to the constructor and
 * refreshes the views.
 */
package com.zenmetra.jobs.company.offer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.parse.ParseObject;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CompanyProfilePublicOffersAdapter extends BaseAdapter {

    private Context mContext;
    private List<ParseObject> parselist;

    /**
     * descriptionColors keeps the description's original color state list from the layout.
     * Recycled rows can then go back from gray to the default color.
     */
    private static class ViewHolder {
        public TextView tvTitle, tvDescription, tvDate;
        public ColorStateList descriptionColors;
        public int position;
    }

    public CompanyProfilePublicOffersAdapter(Context context, List<ParseObject> parseList) {
        mContext = context;
        this.parselist = parseList;
    }
    @Override
    public int getCount() {
        return parselist.size();
    }
    @Override
    public ParseObject getItem(int position) {
        return parselist.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public void add(ParseObject object) {
        this.parselist.add(object);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View myView = convertView;
        ViewHolder holder;

        if (myView == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = li.inflate(R.layout.adapter_profilepublic_offers_company, null);

            holder = new ViewHolder();
            holder.tvTitle = myView.findViewById(R.id.tv_title_offer);
            holder.tvDescription = myView.findViewById(R.id.tv_description_offer);
            // Read once, right after inflation and before any gray color is applied, so it holds
            // the layout's own colors.
            holder.descriptionColors = holder.tvDescription.getTextColors();
            holder.tvDate = myView.findViewById(R.id.date);

            myView.setTag(holder);
        }

        else{
            holder = (ViewHolder) myView.getTag();
        }

        holder.position = position;
        ParseObject offer = getItem(position);

        String titleStr = "";
        if (offer.containsKey("title")) {
            titleStr = offer.getString("title");
        }

        String descriptionStr = "";
        if (offer.containsKey("description")) {
            descriptionStr = offer.getString("description");
        }

        boolean shouldApplyABTest = CJABTest.shouldApplyABTest(CJABTest.TestType.OFFER_TITLE, mContext);

        // The two-line layout is used only when the test applies and the title is non-empty.
        // Otherwise the description, parsed as HTML, fills the title view in the regular typeface
        // and the description view is hidden.
        if (shouldApplyABTest && !TextUtils.isEmpty(titleStr)) {
            holder.tvTitle.setText( Html.fromHtml(titleStr) );
            holder.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvDescription.setText(descriptionStr);
            holder.tvDescription.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvTitle.setText(Html.fromHtml(descriptionStr));
            holder.tvTitle.setTypeface(Typeface.DEFAULT);
            holder.tvDescription.setVisibility(View.GONE);
        }

        // Creation time is read in the device's default time zone, because Calendar.getInstance
        // uses it.
        Calendar createdatcal = Calendar.getInstance();
        createdatcal.setTime(offer.getCreatedAt());

        // Each part is separated by one space. A creation date on the 7th of March reads as 7,
        // then the short month name for the default locale, such as Mar, then the year.
        holder.tvDate.setText(createdatcal.get(Calendar.DAY_OF_MONTH) + " "
                + createdatcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " "
                + createdatcal.get(Calendar.YEAR));

        /*
        * If the offer has been closed or expired, its description will appear in gray.
        * */
        if (OfferUtils.getInstance().isOfferClosed(offer) || OfferUtils.getInstance().isOfferExpired(offer)) {
                holder.tvDescription.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
                // Restores the saved default colors so a row recycled from a closed offer does not
                // stay gray.
                holder.tvDescription.setTextColor(holder.descriptionColors);
        }

        return myView;
    }
}
