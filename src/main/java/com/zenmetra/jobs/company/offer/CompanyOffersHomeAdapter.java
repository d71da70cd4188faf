/*
 * Shows a company's offers as list rows, one ParseObject per row. getView inflates a new row or
 * reuses a recycled one through the ViewHolder kept in its tag. populate then fills the picture
 * and status overlay, the text fields and the three counter buttons. setupListeners attaches click
 * handlers that open the offer's detail, candidates, preselected or chats screen. The adapter
 * works directly on the list handed to its constructor, and add appends to that same list.
 */
package com.zenmetra.jobs.company.offer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.offer.Offer;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;
import com.zenmetra.jobs.company.offer.candidateslist.CompanyOfferCandidatesListActivity;
import com.zenmetra.jobs.company.offer.channelslist.CompanyOfferChannelListActivity;
import com.zenmetra.jobs.company.offer.detail.CompanyOfferDetailActivity;
import com.zenmetra.jobs.company.offer.preselectedlist.CompanyOfferPreselectedListActivity;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

/**
 * Class that represents an adapter for the company offers on the company home screen
 */
public class CompanyOffersHomeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Not copied: the caller's list is the adapter's data, so changes made through either side are
     * shared.
     */
    private List<ParseObject> parselist;

    static class ViewHolder {
        @BindView(R.id.tv_cell_offer_created_at)
        TextView tvCreatedAt;
        @BindView(R.id.tv_cell_offer_days_left)
        TextView tvDaysLeft;
        @BindView(R.id.iv_cell_offer_pic)
        ParseImageViewRounded ivPic;
        @BindView(R.id.iv_ic_sandclock)
        ImageView ivIconSandClock;
        @BindView(R.id.tv_cell_offer_over_pic)
        TextView tvOverPic;
        @BindView(R.id.tv_cell_offer_title)
        TextView tvTitle;
        @BindView(R.id.tv_cell_offer_description)
        TextView tvDescription;
        @BindView(R.id.tv_cell_offer_location)
        TextView tvLocation;
        @BindView(R.id.btn_cell_offer_candidates)
        Button btnCandidates;
        @BindView(R.id.btn_cell_offer_preselected)
        Button btnPreselected;
        @BindView(R.id.btn_cell_offer_chats)
        Button btnChats;
        @BindView(R.id.ll_cell_offer_pic_info)
        LinearLayout llPicInfo;

        /**
         * Refreshed on every getView, since a recycled holder may have served another row.
         */
        public int position;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private void populate(@NonNull final Context context, @NonNull final ParseObject offer) {
            // Each step sets every view it touches, so nothing from a recycled row's previous
            // offer stays visible.
            setupImage(context, offer);
            setupFields(context, offer);
            setupButtons(context, offer);
        }

        private void setupImage(Context context, ParseObject offer) {
            ParseFile pFile = null;
            // Falls back to the current user's company picture when the offer has none, and to the
            // placeholder when neither exists; the placeholder also shows while Picasso loads and
            // if loading fails. A current user must exist whenever the offer lacks a picture.
            if (offer.containsKey("picture")) {
                pFile = offer.getParseFile("picture");
            } else if (ParseUser.getCurrentUser().containsKey("companyProfilePic")) {
                pFile = ParseUser.getCurrentUser().getParseFile("companyProfilePic");
            }
            if (pFile != null) {
                ivPic.setColorFilter(null);
                Picasso.with(context).load(pFile.getUrl())
                        .error(R.drawable.offer_placeholder)
                        .placeholder(R.drawable.offer_placeholder)
                        .into(ivPic);
            } else {
                ivPic.setImageResource(R.drawable.offer_placeholder);
            }
            // Expired is checked before closed, so an offer that is both shows 'expired' with the
            // countdown and sand clock hidden; a closed-only offer shows its label with the
            // countdown still visible.
            if (OfferUtils.getInstance().isOfferExpired(offer)) {
                tvOverPic.setText(context.getString(R.string.expired));
                tvOverPic.setVisibility(View.VISIBLE);
                tvDaysLeft.setVisibility(View.GONE);
                ivIconSandClock.setVisibility(View.GONE);

            } else if (OfferUtils.getInstance().isOfferClosed(offer)) {
                tvOverPic.setText(context.getString(R.string.upclosed));
                tvOverPic.setVisibility(View.VISIBLE);
                tvDaysLeft.setVisibility(View.VISIBLE);
                ivIconSandClock.setVisibility(View.VISIBLE);
            } else {
                // Every branch sets all three visibilities because a recycled row may still show
                // the previous offer's state.
                tvOverPic.setVisibility(View.GONE);
                tvDaysLeft.setVisibility(View.VISIBLE);
                ivIconSandClock.setVisibility(View.VISIBLE);
            }
        }

        private void setupFields(Context context, ParseObject offer) {
            String createdAt;

            setupTitleDescription(offer);

            Calendar offerPublishedDate = Calendar.getInstance();
            // renewedAt serves as the published date and must be present; the pattern prints a
            // two-digit day, a short month name and a four-digit year.
            offerPublishedDate.setTime(offer.getDate("renewedAt"));

            int daysForExpire;

            daysForExpire = DateUtils.getDaysForExpire(offer);

            createdAt = DateUtils.getStringFromCalendar(offerPublishedDate, "dd MMM yyyy");
            tvCreatedAt.setText(createdAt);
            // daysForExpire both picks the locale's plural form and fills in the number; in
            // English, 1 selects the 'one' form and 5 the 'other' form.
            tvDaysLeft.setText(context.getResources().getQuantityString(R.plurals.offer_days_left, daysForExpire, daysForExpire));
            tvLocation.setText(offer.getString("locationString"));
        }

        /**
         * Gets the title and description of the offer and shows them in the UI
         *
         * @param offer for get the title and description
         */
        private void setupTitleDescription(ParseObject offer) {
            String title = offer.containsKey("title") ? offer.getString("title") : "";
            String description = offer.containsKey("description") ? offer.getString("description") : "";
            // Missing keys become empty strings. With a title, the title is rendered as HTML and
            // the description is shown as plain text below it. Without a title, the description
            // takes the title's place, parsed as HTML, and the description view is hidden.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(Html.fromHtml(title));
                tvDescription.setText(description);
                tvDescription.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText(Html.fromHtml(description));
                tvDescription.setVisibility(View.GONE);
            }
        }

        private void setupButtons(Context context, ParseObject offer) {
            // The counters map must hold Integer values under all three keys, because unboxing a
            // missing value throws a NullPointerException.
            int numPendingInscriptions = (Integer) offer.getMap("counters")
                    .get("pendingInscriptions");
            int numAcceptedInscriptions = (Integer) offer.getMap("counters")
                    .get("acceptedInscriptions");
            int numChats = (Integer) offer.getMap("counters")
                    .get("chats");

            btnCandidates.setText(context.getResources().getQuantityString(R.plurals.candidate, numPendingInscriptions, numPendingInscriptions));
            btnPreselected.setText(context.getResources().getQuantityString(R.plurals.candidate_preselected, numAcceptedInscriptions, numAcceptedInscriptions));
            btnChats.setText(context.getResources().getQuantityString(R.plurals.chat, numChats, numChats));

            // When present, pending candidates use red text and the preselected and chat counts
            // use blue.
            setupButtonByState(context, btnCandidates, numPendingInscriptions, R.drawable.ic_candidates_mini, R.drawable.ic_candidates_mini_disabled, R.color.text_color_red);
            setupButtonByState(context, btnPreselected, numAcceptedInscriptions, R.drawable.ic_preselected_mini, R.drawable.ic_preselected_mini_disabled, R.color.text_color_blue);
            setupButtonByState(context, btnChats, numChats, R.drawable.ic_chat_mini, R.drawable.ic_chat_mini_disabled, R.color.text_color_blue);
        }

        private void setupButtonByState(Context context, Button button, int num, int drawableEnabled, int drawableDisabled, int colorText) {
            // Only zero disables the button; any other value, including a negative one, enables it
            // with the given colour and icon, and the icon is drawn above the text.
            if (num == 0) {
                button.setEnabled(false);
                button.setTextColor(context.getResources().getColor(R.color.text_color_grey));
                Drawable drawableTop = context.getResources().getDrawable(drawableDisabled);
                button.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            } else {
                button.setEnabled(true);
                button.setTextColor(context.getResources().getColor(colorText));
                Drawable drawableTop = context.getResources().getDrawable(drawableEnabled);
                button.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
            }
        }

        private void setupListeners(final Context context, final ParseObject offer) {
            // Called on every getView, so the listeners capture the offer now shown and replace
            // those left from the row's previous offer.
            llPicInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a closed or expired offer the tap does nothing and the detail screen is
                    // not opened.
                    if (!OfferUtils.getInstance().isOfferClosed(offer)
                            && !OfferUtils.getInstance().isOfferExpired(offer)) {
                        Intent i = new Intent(context, CompanyOfferDetailActivity.class);
                        i.putExtra(CompanyOfferDetailActivity.EXTRA_OFFER_ID, offer.getObjectId());
                        // The activityToTrack extra always carries the my-offers screen name.
                        i.putExtra("activityToTrack", context.getString(R.string.companymyoffers));
                        context.startActivity(i);
                    }
                }
            });

            btnCandidates.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CompanyOfferCandidatesListActivity.class);
                    // Each of the three buttons wraps the ParseObject in a new Offer and passes it
                    // under the 'offer' extra.
                    i.putExtra("offer", new Offer(offer));
                    context.startActivity(i);
                }
            });

            btnPreselected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CompanyOfferPreselectedListActivity.class);
                    i.putExtra("offer", new Offer(offer));
                    context.startActivity(i);
                }
            });

            btnChats.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CompanyOfferChannelListActivity.class);
                    i.putExtra("offer", new Offer(offer));
                    context.startActivity(i);
                }
            });
        }
    }

    public CompanyOffersHomeAdapter(Context context, List<ParseObject> parseList) {
        this.mContext = context;
        this.parselist = parseList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Ids are positions, so they shift when an item is inserted before others.
        return position;
    }

    public void add(ParseObject offer) {
        // Appends to the caller's list as well and then redraws the list.
        parselist.add(offer);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        CompanyOffersHomeAdapter.ViewHolder holder;
        // A new row stores its holder in the view tag, and a recycled row gets the holder back
        // from there, skipping inflation and view lookup.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.cell_company_offer_home, parent, false);
            holder = new CompanyOffersHomeAdapter.ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (CompanyOffersHomeAdapter.ViewHolder) rowView.getTag();
        }

        final ParseObject offer = getItem(position);

        // A null entry leaves the reused row unchanged, still showing whatever it held before.
        if (offer != null) {
            holder.position = position;
            holder.populate(mContext, offer);
            holder.setupListeners(mContext, offer);
        }

        return rowView;
    }
}
