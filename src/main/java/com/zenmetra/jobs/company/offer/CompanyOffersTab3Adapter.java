/*
 * Builds the rows of a list of the company's offers from Parse objects, and reuses inflated rows
 * through a ViewHolder stored in each row's tag. For each offer, getView first picks an image: the
 * offer thumbnail, else the current user's company picture, else a placeholder. It then fills the
 * title and description and styles the expiry strip from the offer state. A closed check through
 * OfferUtils wins over the status string, which is checked next. The list given to the constructor
 * is kept by reference, and add appends to that same list before refreshing the views.
 */
package com.zenmetra.jobs.company.offer;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompanyOffersTab3Adapter extends BaseAdapter {

    private Context mContext;
    private List<ParseObject> parselist;

    private static final String SPACE = " ";
    private static final int MAX_DAYS_EXPIRE = 30;

    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups. It also does
     * the day count used for the expiry message.
     */
    private static class ViewHolder {
        public ParseImageViewCircle pic;
        public TextView title, description, warningMessage;
        public ImageView warningBell;
        public int position, daysForExpire;
        public LinearLayout expirationLayout;

        /**
         * Counts the days from now to the offer's expiresAt date, using DateUtils, and truncates
         * the result to int. When expiresAt is missing or null the field is left as it was, so the
         * value from this holder's last call is returned, or zero for a new holder.
         */
        public int getDaysForExpire(ParseObject offer) {
            Calendar dateNow = Calendar.getInstance();
            Calendar dateInitial = Calendar.getInstance();
            dateNow.setTime(new Date());
            if (offer.containsKey("expiresAt") && offer.get("expiresAt") != null) {
                dateInitial.setTime(offer.getDate("expiresAt"));
                daysForExpire = (int) DateUtils.getNumDaysBetweenCalendars(dateNow, dateInitial);
            }
            return daysForExpire;
        }
    }

    /**
     * The list is stored without copying, so add and any outside change to the list both affect
     * what getCount and getView see.
     */
    public CompanyOffersTab3Adapter(Context context, List<ParseObject> parseList) {
        mContext = context;
        parselist = parseList;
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
    /**
     * Appends to the shared backing list and calls notifyDataSetChanged so the list view asks for
     * rows again.
     */
    public void add(ParseObject object) {
        this.parselist.add(object);
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View myView = convertView;
        ViewHolder holder;

        // Only a fresh row is inflated and looked up. A recycled convertView already carries its
        // holder in the tag set below.
        if (myView == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = li.inflate(R.layout.adapter_offers_company, null);

            holder = new CompanyOffersTab3Adapter.ViewHolder();
            holder.pic = myView.findViewById(R.id.pic);

            holder.title = myView.findViewById(R.id.tv_title_offer);
            holder.description = myView.findViewById(R.id.tv_description_offer);
            holder.expirationLayout = myView.findViewById(R.id.company_offer_expiration_layout);
            holder.warningBell = myView.findViewById(R.id.warning_bell);
            holder.warningMessage = myView.findViewById(R.id.warning_message);

            // The tag is what the else branch reads back, so every inflated row must get its
            // holder here.
            myView.setTag(holder);
        }

        else{
            holder = (CompanyOffersTab3Adapter.ViewHolder) myView.getTag();
        }

        holder.position = position;
        ParseObject offer = getItem(position);

        // A thumbnail key on the offer takes priority over the company picture, even if its file
        // turns out to be null. In that case the placeholder is shown and the company picture is
        // not tried.
        if (offer.containsKey("thumbnailPic")) {
            // Clears any color filter left on a recycled image view before a new picture is
            // loaded.
            holder.pic.setColorFilter(null);
            ParseFile pFile = offer.getParseFile("thumbnailPic");
            if (pFile != null) {
                // Picasso shows the placeholder while loading and also on a failed download, so
                // the row never shows a stale image from a recycled view.
                Picasso.with(mContext)
                        .load(pFile.getUrl())
                        .error(R.drawable.offer_placeholder)
                        .placeholder(R.drawable.offer_placeholder)
                        .into(holder.pic);
            } else {
                holder.pic.setImageResource(R.drawable.offer_placeholder);
            }
        }
        else if (ParseUser.getCurrentUser().containsKey("companyProfilePic")) {
            // Reached only when the offer has no thumbnail key. The picture comes from the
            // logged-in user's company profile instead.
            holder.pic.setColorFilter(null);
            ParseFile pFile = ParseUser.getCurrentUser().getParseFile("companyProfilePic");
            if (pFile != null) {
                Picasso.with(mContext)
                        .load(pFile.getUrl())
                        .error(R.drawable.offer_placeholder)
                        .placeholder(R.drawable.offer_placeholder)
                        .into(holder.pic);
            } else {
                holder.pic.setImageResource(R.drawable.offer_placeholder);
            }
        }
        else {
            holder.pic.setImageResource(R.drawable.offer_placeholder);
        }

        String titleStr = "";
        if (offer.containsKey("title")) {
            titleStr = offer.getString("title");
        }

        String descriptionStr = "";
        if (offer.containsKey("description")) {
            descriptionStr = offer.getString("description");
        }

        // With a title, the title view shows it parsed as HTML and the description appears below
        // as plain text. With an empty title, the description takes the title view, parsed as
        // HTML, and the description view is hidden.
        if (!TextUtils.isEmpty(titleStr)) {
            holder.title.setText( Html.fromHtml(titleStr) );
            holder.description.setText(descriptionStr);
            holder.description.setVisibility(View.VISIBLE);
        }
        else {
            holder.title.setText(Html.fromHtml(descriptionStr));
            holder.description.setVisibility(View.GONE);
        }

        // Closed offers are dimmed to 40% image alpha with the closed text color, and the strip
        // shows the closed message without the bell, whatever their status string says.
        if (OfferUtils.getInstance().isOfferClosed(offer)) {
            holder.description.setTextColor(mContext.getResources().getColor(R.color.text_offer_closed));
            holder.pic.setAlpha((float) 0.40);
            holder.expirationLayout.setBackgroundResource(R.drawable.warning_no_bottom_rounded_background);
            holder.warningBell.setVisibility(View.GONE);
            holder.warningMessage.setText(R.string.upclosed);
        }

        else if (offer.containsKey("status")) {

            // Opened and about-to-expire offers are drawn at full opacity with black text and an
            // expiry countdown. Only aboutToExpire also shows the warning bell and the rounded
            // strip background.
            if (offer.getString("status").equals("opened") || offer.getString("status").equals("aboutToExpire")) {

                holder.description.setTextColor(Color.BLACK);
                holder.pic.setAlpha((float) 1);
                int daysForExpire = holder.getDaysForExpire(offer);

                if (offer.getString("status").equals("aboutToExpire")) {
                    holder.expirationLayout.setBackgroundResource(R.drawable.warning_bottom_rounded_background);
                    holder.warningBell.setVisibility(View.VISIBLE);
                }

                else {
                    holder.expirationLayout.setBackgroundResource(R.drawable.warning_no_bottom_rounded_background);
                    holder.warningBell.setVisibility(View.GONE);
                }

                // Joins three parts with single spaces. For example, with 5 days left the message
                // is the upexpires text, then 5, then the renew_days text.
                holder.warningMessage.setText(mContext.getResources().getString(R.string.upexpires) + SPACE
                        + String.valueOf(daysForExpire) + SPACE + mContext.getResources().getString(R.string.renew_days));
            }

            else if (offer.getString("status").equals("expired")) {
                // Expired offers get the same dimmed look as closed ones, but the message is the
                // expired string.
                holder.description.setTextColor(mContext.getResources().getColor(R.color.text_offer_closed));
                holder.pic.setAlpha((float) 0.40);
                holder.expirationLayout.setBackgroundResource(R.drawable.warning_no_bottom_rounded_background);
                holder.warningBell.setVisibility(View.GONE);
                holder.warningMessage.setText(R.string.expired);
            }
        }
        else {
            // An offer with no status key is shown as open, at full opacity with the offer_opened
            // message and no countdown.
            holder.description.setTextColor(Color.BLACK);
            holder.pic.setAlpha((float) 1);
            holder.expirationLayout.setBackgroundResource(R.drawable.warning_no_bottom_rounded_background);
            holder.warningBell.setVisibility(View.GONE);
            holder.warningMessage.setText(R.string.offer_opened);
        }

        return myView;
    }
}
