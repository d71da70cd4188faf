/*
 * Turns a list of Parse inscription objects into list rows, each showing the linked job offer's
 * title or description, its company name and location, and a colored status bar. The adapter keeps
 * the caller's list by reference, so add appends to that same list and then asks the attached view
 * to redraw. getView recycles rows through a ViewHolder kept in each view's tag and rebinds the
 * widgets on every call. It picks the bar color, label and width from whether the offer is closed
 * or expired and from the inscription's state and expiry time. An optional INotificateMessage
 * receives taps on the more-info icon.
 */
package com.zenmetra.jobs.candidate.offer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.zenmetra.jobs.common.view.INotificateMessage;
import com.parse.ParseObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserOffersAdapter extends BaseAdapter {
    /**
     * The Context passed to this adapter.
     */
    private Context mContext;
    /**
     * Stored by reference, not copied; getCount, getItem and add all read or write the caller's
     * list directly.
     */
    private List<ParseObject> parselist;
    /**
     * Null when built with the two-argument constructor, in which case taps on the more-info icon
     * do nothing.
     */
    private INotificateMessage iNotificateMessage;
    /**
     * Timer text used as a reset value on each bind and shown for pending inscriptions that have
     * already expired.
     */
    private static final String INITIAL_TIME = "00:00:00";
    /**
     * Shown in place of a live countdown when more than 24 hours remain before expiry.
     */
    private static final String FROZEN_TIME = "24:00:00";

    // Constructor
    public UserOffersAdapter(Context c, List<ParseObject> _parselist) {
        mContext = c;
        parselist = _parselist;
    }

    public UserOffersAdapter(Context c, List<ParseObject> _parselist, INotificateMessage _iNotificateMessage) {
        mContext = c;
        parselist = _parselist;
        iNotificateMessage = _iNotificateMessage;
    }

    public int getCount() {
        // A null list passed to either constructor makes this throw a NullPointerException.
        return parselist.size();
    }

    public ParseObject getItem(int position) {
        return parselist.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id; hasStableIds is not overridden, so BaseAdapter reports
        // ids as unstable.
        return position;
    }

    public void add(ParseObject obj) {
        // Because the list is shared, the caller's list grows too; notifyDataSetChanged makes the
        // attached view query getCount and getView again.
        parselist.add(obj);
        notifyDataSetChanged();
    }

    // Builds the row for an inscription, showing its offer and the state / time left
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        View v = convertView;

        // A fresh row is inflated and its child views looked up once; a recycled row reuses the
        // holder saved in its tag, avoiding repeated findViewById calls.
        if (v == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = li.inflate(R.layout.adapter_offers_user, null);
            holder = new ViewHolder();
            holder.title = v.findViewById(R.id.title);
            holder.text = v.findViewById(R.id.text);
            holder.company_address = v.findViewById(R.id.company_address);
            holder.timeleft = v.findViewById(R.id.timeleft);
            holder.expiretitle = v.findViewById(R.id.expiretitle);
            holder.timerview = v.findViewById(R.id.timerview);
            holder.timergrayview = v.findViewById(R.id.timergrayview);
            holder.ivMoreInfo = v.findViewById(R.id.iv_more_info);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.position = position;

        // A new listener is set on every bind, so a recycled icon never keeps the previous one.
        holder.ivMoreInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (iNotificateMessage != null) {
                    iNotificateMessage.showMessage();
                }
            }
        });

        // Only IndexOutOfBoundsException from getItem is caught; the row is then returned unbound,
        // still showing whatever it held before.
        try {

            ParseObject inscription = getItem(position);

            // Inscriptions without an expiresAt field skip all binding, so a recycled row keeps
            // its earlier content.
            if (inscription.containsKey("expiresAt")) {
                ParseObject joboffer = inscription.getParseObject("jobOffer");
                ParseObject company = joboffer.getParseUser("fromCompany");

                Date creationDate = inscription.getCreatedAt();
                Date expireDate = new Date(System.currentTimeMillis());

                // When the test applies, the offer title replaces the description if present and
                // non-empty; otherwise the title and text visibility are left as a previous bind
                // set them.
                if (CJABTest.shouldApplyABTest(CJABTest.TestType.OFFER_TITLE,
                        mContext)) {
                    boolean hasTitle = joboffer.containsKey("title");
                    String titleVar = joboffer.getString("title");

                    if (hasTitle && !TextUtils.isEmpty(titleVar)) {
                        holder.title.setText(titleVar);
                        holder.title.setVisibility(View.VISIBLE);
                        holder.text.setVisibility(View.GONE);
                    } else {
                        holder.title.setVisibility(View.GONE);
                        holder.text.setVisibility(View.VISIBLE);
                    }
                }

                // The description is always written, even when it is hidden behind the title.
                String text = joboffer.getString("description");

                holder.text.setText(text);
                // With companyName N and locationString L this yields "N - L"; with only a
                // location it yields " - L", and with no company it stays empty.
                String comadd = "";
                if (company != null) {
                    if (company.containsKey("companyName"))
                        comadd = company.getString("companyName");
                    if (company.containsKey("locationString"))
                        comadd = comadd + " - "
                                + company.getString("locationString");
                }

                holder.company_address.setText(comadd);

                if (holder.position == position) {

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.timerview
                            .getLayoutParams();

                    // A closed or expired offer wins over the inscription state: a red bar with
                    // the closed label and no countdown.
                    if (OfferUtils.getInstance().isOfferClosed(joboffer) || OfferUtils.getInstance().isOfferExpired(joboffer)) {
                        holder.timergrayview.setVisibility(View.INVISIBLE);
                        holder.timerview.setVisibility(View.VISIBLE);
                        holder.timeleft.setVisibility(View.INVISIBLE);
                        holder.timerview
                                .setBackgroundResource(R.drawable.button_red_rounded);
                        holder.expiretitle.setText(mContext.getString(R.string.upclosed));
                        holder.ivMoreInfo.setVisibility(View.GONE);
                    } else {
                        // Resets visibility and the timer text first, since a recycled row may
                        // carry settings from a different state.
                        holder.timergrayview.setVisibility(View.VISIBLE);
                        holder.timerview.setVisibility(View.VISIBLE);
                        holder.timeleft.setVisibility(View.VISIBLE);
                        holder.timeleft.setText(INITIAL_TIME);

                        // The LayoutParams object is reused across binds, so both bars are
                        // re-anchored to timeleft's right edge each time before a branch below may
                        // change it.
                        lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.timeleft);
                        holder.timerview.setLayoutParams(lp);

                        RelativeLayout.LayoutParams lpgray = (RelativeLayout.LayoutParams) holder.timergrayview
                                .getLayoutParams();
                        lpgray.addRule(RelativeLayout.ALIGN_RIGHT,
                                R.id.timeleft);

                        holder.timergrayview.setLayoutParams(lpgray);

                        if (inscription.getString("state").equals(
                                "pending")) {
                            holder.timergrayview
                                    .setVisibility(View.VISIBLE);

                            // An expired pending inscription hides the colored bar and leaves only
                            // the gray track with the reset time.
                            if (InscriptionUtils.isExpired(inscription)) {
                                holder.timeleft.setText(INITIAL_TIME);
                                holder.expiretitle.setText(mContext.getString(R.string.expired));
                                holder.timerview.setVisibility(View.INVISIBLE);
                                holder.timerview.setBackgroundResource(R.drawable.button_gray_rounded);
                                holder.ivMoreInfo.setVisibility(View.GONE);
                            } else {

                                Date fromDate = (Date) inscription
                                        .get("expiresAt");

                                // A pending inscription whose expiresAt value is null keeps the
                                // defaults set above: the reset time and both bars anchored to
                                // timeleft.
                                if (fromDate != null) {
                                    Calendar cnow = Calendar.getInstance();
                                    int hoursLeft = DateUtils
                                            .getHoursBetweenDates(
                                                    fromDate.getTime(),
                                                    cnow.getTimeInMillis());

                                    // When DateUtils reports more than 24 hours, a full blue bar
                                    // with FROZEN_TIME is shown instead of a countdown, and only
                                    // this case shows the more-info icon.
                                    if (hoursLeft > 24) {

                                        holder.expiretitle
                                                .setText(mContext.getString(R.string.upexpires));
                                        holder.timerview
                                                .setVisibility(View.VISIBLE);
                                        holder.timerview
                                                .setBackgroundResource(R.drawable.button_blue_rounded);
                                        holder.timeleft.setText(FROZEN_TIME);
                                        holder.ivMoreInfo.setVisibility(View.VISIBLE);
                                    } else {

                                        String timediff = DateUtils
                                                .getTimeBetweenDates(
                                                        fromDate.getTime(),
                                                        cnow.getTimeInMillis());

                                        holder.timeleft.setText(timediff);

                                        // Milliseconds remaining until expiresAt; divided by the
                                        // DateUtils.sumOfDays value for the creation time it gives
                                        // the fraction of the bar to fill.
                                        long diff = fromDate.getTime()
                                                - cnow.getTimeInMillis();

                                        float percentage = diff
                                                / DateUtils
                                                .sumOfDays(inscription.getCreatedAt().getTime());

                                        // Until the gray track has been measured, getMeasuredWidth
                                        // returns 0, which makes the computed bar width 0.
                                        float formerwidth = holder
                                                .timergrayview.getMeasuredWidth();

                                        // Passing 0 removes the ALIGN_RIGHT rule, so the right
                                        // edge is no longer tied to timeleft and the explicit
                                        // width set below takes effect.
                                        lp.addRule(
                                                RelativeLayout.ALIGN_RIGHT, 0);

                                        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                        // For example, a percentage of 0.5 with a 400-pixel gray
                                        // track gives a 200-pixel blue bar.
                                        lp.width = Math.round(percentage
                                                * formerwidth);
                                        holder.timerview.setLayoutParams(lp);
                                        holder.timerview
                                                .setVisibility(View.VISIBLE);
                                        holder.timerview
                                                .setBackgroundResource(R.drawable.button_blue_rounded);
                                        holder.expiretitle
                                                .setText(mContext.getString(R.string.upexpires));
                                        holder.ivMoreInfo.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else if (inscription.getString("state").equals(
                                "accepted")) {
                            // Accepted inscriptions get a full green bar aligned to the label,
                            // with the gray track and countdown hidden.
                            lp.addRule(RelativeLayout.ALIGN_RIGHT,
                                    R.id.expiretitle);
                            holder.timergrayview.setVisibility(View.INVISIBLE);
                            holder.timerview.setLayoutParams(lp);
                            holder.timerview
                                    .setBackgroundResource(R.drawable.button_green_rounded);
                            holder.timerview.setVisibility(View.VISIBLE);
                            holder.timeleft.setVisibility(View.INVISIBLE);
                            holder.expiretitle.setText(mContext.getString(R.string.preselected));
                            holder.ivMoreInfo.setVisibility(View.GONE);
                        } else {
                            // Any state other than pending or accepted is shown as refused, with a
                            // red bar in the same layout as the accepted case.
                            lp.addRule(RelativeLayout.ALIGN_RIGHT,
                                    R.id.expiretitle);
                            holder.timergrayview.setVisibility(View.INVISIBLE);
                            holder.timerview.setLayoutParams(lp);
                            holder.timerview
                                    .setBackgroundResource(R.drawable.button_red_rounded);
                            holder.timerview.setVisibility(View.VISIBLE);
                            holder.timeleft.setVisibility(View.INVISIBLE);
                            holder.expiretitle.setText(mContext.getString(R.string.uprefused));
                            holder.ivMoreInfo.setVisibility(View.GONE);
                        }

                    }
                }
            }

        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Caches a row's child views so rebinding skips lookups; position records which list item the
     * row was last bound to.
     */
    private static class ViewHolder {
        public TextView title;
        public TextView text;
        public TextView timeleft;
        public TextView expiretitle;
        public TextView company_address;
        public View timerview;
        public View timergrayview;
        public int position;
        public ImageView ivMoreInfo;
    }

}
