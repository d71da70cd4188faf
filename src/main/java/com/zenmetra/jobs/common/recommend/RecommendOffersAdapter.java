/*
 * Renders a list of JSON records as rows of two kinds, header and offer, chosen by each record's
 * "typeMessage" value. getItemViewType, isEnabled and getView all read that value: "head" gives
 * view type 1, a disabled row and the header layout, while any other value gives type 0, a
 * clickable row and the offer layout. getView inflates a layout only when no recycled view is
 * supplied. It caches the child views in a ViewHolder stored as the view's tag and then fills them
 * from the record. A JSONException while reading a record is printed, and it leaves that row's
 * fields as they were.
 */
package com.zenmetra.jobs.common.recommend;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class in charge of creating and setting the cells for
 * the list of recommended offers
 */
public class RecommendOffersAdapter extends BaseAdapter {

    private static final String DATE_HOUR_FORMAT = "dd/MM/yyyy HH:mm:ss";
    private static final String TYPE_MESSAGE = "typeMessage";
    private static final String TYPE_MESSAGE_HEAD = "head";
    private static final String TYPE_MESSAGE_OFFER = "offer";
    private static final String EMPTY = "";

    /**
     * Kept by reference, so the row count and row contents follow whatever the list holds when the
     * list view next asks; an empty list gives zero rows.
     */
    private List<JSONObject> jsonObjectList;
    private Context context;

    /**
     * Constructor of the class
     * @param context context of the activity
     * @param jsonObjectList list of recommendations to render
     */
    public RecommendOffersAdapter(Context context, List<JSONObject> jsonObjectList) {
        this.context = context;
        this.jsonObjectList = jsonObjectList;
    }

    @Override
    public int getCount() {
        return jsonObjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return jsonObjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list view ask isEnabled for each position, which is how header
        // rows become unclickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Starts false, so a record whose "typeMessage" cannot be read is disabled like a header.
        boolean isEnable = false;
        JSONObject jsonObject = jsonObjectList.get(position);
        try {
            String type = jsonObject.getString(TYPE_MESSAGE);

            boolean isTypeHead = false;
            if(type.equals(TYPE_MESSAGE_HEAD)) {
                isTypeHead = true;
            }

            if(!isTypeHead){
                isEnable = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isEnable;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 when "typeMessage" cannot be read; getView then compares it with 1, so such a
        // record is inflated and filled as an offer row.
        int type = -1;
        JSONObject jsonObject = jsonObjectList.get(position);
        try {
            String typeMessage = jsonObject.getString(TYPE_MESSAGE);

            type = 0;
            if(typeMessage.equals(TYPE_MESSAGE_HEAD)) {
                type = 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is used for offers and type 1 for headers, so the list view hands a recycled view
        // only to a row of the same kind, and getView can reuse the cached ViewHolder without
        // checking which layout it came from.
        return 2;
    }

    /**
     * Filled once per inflated layout; publishNewOffer is looked up only for the header layout and
     * stays null in offer rows.
     */
    private static class ViewHolder {
        public ParseImageViewCircle pic;
        public TextView date;
        public TextView message;
        public TextView publishNewOffer;
        public int position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final JSONObject jsonObject = (JSONObject) getItem(position);
        View v = convertView;
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);

            if(getItemViewType(position) == 1) {
                v = li.inflate(getCellLayout(TYPE_MESSAGE_HEAD), null);

                viewHolder = new ViewHolder();
                viewHolder.date = (TextView) v.findViewById(R.id.date);
                viewHolder.pic = (ParseImageViewCircle) v.findViewById(R.id.pic);
                viewHolder.message = (TextView) v.findViewById(R.id.message);
                viewHolder.publishNewOffer = (TextView) v.findViewById(R.id.publishnewoffer);
            }else {
                v = li.inflate(getCellLayout(TYPE_MESSAGE_OFFER), null);

                viewHolder = new ViewHolder();
                viewHolder.date = (TextView) v.findViewById(R.id.date);
                viewHolder.pic = (ParseImageViewCircle) v.findViewById(R.id.pic);
                viewHolder.message = (TextView) v.findViewById(R.id.message);

            }

            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        // Rewritten on every bind, so a recycled holder records the row it currently shows.
        viewHolder.position = position;

        if(getItemViewType(position) == 1) {
            try {
                // All three keys are read before any setter runs, so a header missing "updatedAt",
                // "supportPicture" or "message" keeps every field from its previous binding.
                final String DATE = jsonObject.getString("updatedAt");
                final String PICTURE = jsonObject.getString("supportPicture");
                final String MESSAGE = jsonObject.getString("message");

                setHeaderDate(viewHolder, DATE);
                setHeaderPicture(viewHolder, PICTURE);
                setHeaderMessage(viewHolder, MESSAGE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            try {
                final String PICTURE = jsonObject.getString("offerPicture");
                final String MESSAGE;
                // With the OFFER_TITLE test applied, the title is shown when the record has
                // "offerTitle" and the description otherwise; without the test the description is
                // always used. A missing "offerPicture" throws before either setter runs.
                if(CJABTest.shouldApplyABTest(CJABTest.TestType.OFFER_TITLE, context)) {
                    if(jsonObject.has("offerTitle")) {
                        MESSAGE = jsonObject.getString("offerTitle");
                    }else {
                        MESSAGE = jsonObject.getString("offerDescription");
                    }
                }else {
                    MESSAGE = jsonObject.getString("offerDescription");
                }

                setOfferPicture(viewHolder, PICTURE);
                setOfferMessage(viewHolder, MESSAGE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return v;
    }

    private int getCellLayout(String typeMessage) {
        // Any value other than "head" maps to the offer layout.
        return typeMessage.equals(TYPE_MESSAGE_HEAD) ? R.layout.cell_recommend_offers_header :
                R.layout.cell_recommend_offers;
    }

    private void setHeaderDate (ViewHolder viewHolder, String date) {
        // Parses "updatedAt" with an ISO-style pattern that has milliseconds and a literal 'Z',
        // then re-formats it as day/month/year followed by hours, minutes and seconds; the default
        // time zone's display name is passed to the parser.
        String formattedDate = DateUtils.getStringFromCalendar(DateUtils.getCalendarFromString(
                date, "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'", TimeZone.getDefault()
                        .getDisplayName()), DATE_HOUR_FORMAT);
        // The date view is the only one null-checked before use.
        if(viewHolder.date != null) {
            viewHolder.date.setText(Html.fromHtml(formattedDate).toString());
        }
    }

    private void setHeaderPicture(ViewHolder viewHolder, String pictureURL) {
        // A null or empty URL skips loading and leaves the image view as it is; otherwise any
        // color filter is cleared and Picasso shows a light background drawable as both
        // placeholder and error image.
        if (pictureURL != null && !pictureURL.equals(EMPTY)) {
            viewHolder.pic.setColorFilter(null);
            Picasso.with(this.context).load(pictureURL).error(android.R.drawable.screen_background_light).placeholder(
                    android.R.drawable.screen_background_light).into(viewHolder.pic);
        }
    }

    private void setHeaderMessage(ViewHolder viewHolder, String supportMessage) {
        // Html.fromHtml(...).toString() strips tags and decodes entities, so only plain text is
        // shown.
        viewHolder.message.setText(Html.fromHtml(supportMessage).toString());
    }

    private void setOfferPicture(ViewHolder viewHolder, String pictureURL) {
        if (pictureURL != null && !pictureURL.equals(EMPTY)) {
            viewHolder.pic.setColorFilter(null);
            Picasso.with(this.context).load(pictureURL).error(android.R.drawable.screen_background_light).placeholder(
                    android.R.drawable.screen_background_light).into(viewHolder.pic);
        }
    }

    private void setOfferMessage(ViewHolder viewHolder, String offerDescription) {
        // Converted the same way as the header message, so markup in the offer text is shown as
        // plain text.
        viewHolder.message.setText(Html.fromHtml(offerDescription).toString());
    }
}
