/*
 * Adapter for a list whose row 0 shows the offer and whose remaining rows show preselected
 * candidates. The item count is the list size plus one, the view type comes from the position, and
 * item positions are shifted down by one to index the candidate list. The header fills a picture,
 * title, description and location from the offer. Each candidate row fills a picture, full name
 * and experience text from the record's user. Row clicks report the adapter position to the static
 * listener.
 */
package com.zenmetra.jobs.company.offer.preselectedlist;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.offer.Offer;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CompanyOfferPreselectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static so the nested static holders can reach it; each constructor call replaces it for
     * every adapter instance.
     */
    private static Listener mListener;
    private Context mContext;
    private Offer mOffer;
    private List<ParseObject> mPreselectedList;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public CompanyOfferPreselectedListAdapter(Context context, Offer offer, List<ParseObject> preselectedList, Listener listener) {
        mContext = context;
        mOffer = offer;
        mPreselectedList = preselectedList;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;

        // Only TYPE_HEADER gets the offer header layout; any other view type is inflated as a
        // candidate cell.
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_company_offer, parent, false);
            holder = new HeaderViewHolder(v);
        }
        else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_preselected, parent, false);
            holder = new ItemViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vhHeader = (HeaderViewHolder) holder;
            vhHeader.populate(mContext, mOffer);
        }
        else if (holder instanceof ItemViewHolder){
            // Position 1 maps to index 0, so with 4 candidates, positions 1 to 4 read indices 0 to
            // 3.
            ParseObject preselected = mPreselectedList.get(position - 1); //position - 1 because of header

            ItemViewHolder vhItem = (ItemViewHolder) holder;
            vhItem.populate(mContext, preselected);
            // The click listener receives the adapter position, not the list index; the receiver
            // subtracts one itself.
            vhItem.setupListener(position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the header.
        return mPreselectedList.size() + 1; //+1 because of header
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header; every later position is a candidate row.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header_company_offer_pic)
        ParseImageViewRounded ivPic;
        @BindView(R.id.tv_header_company_offer_title)
        TextView tvTitle;
        @BindView(R.id.tv_header_company_offer_description)
        TextView tvDescription;
        @BindView(R.id.tv_header_company_offer_location)
        TextView tvLocation;

        public HeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        /**
         * A null offer leaves the header views as they were inflated.
         */
        private void populate(Context context, Offer offer) {
            if (offer != null) {
                setupPicture(context, offer);
                setupFields(offer);
            }
        }

        private void setupPicture(Context context, Offer offer) {
            // The picture source is chosen in order: the offer's thumbnail URL, then the current
            // user's companyProfilePic file URL, else none.
            String pictureUrl = "";

            if (!TextUtils.isEmpty(offer.getThumbnailPicUrl())) {
                pictureUrl = offer.getThumbnailPicUrl();
            }
            else if (ParseUser.getCurrentUser().containsKey("companyProfilePic")) {
                pictureUrl = ParseUser.getCurrentUser().getParseFile("companyProfilePic").getUrl();
            }

            if (!TextUtils.isEmpty(pictureUrl)) {
                // The color filter is cleared before a real image loads; the placeholder path
                // leaves it unchanged.
                ivPic.setColorFilter(null);

                // Picasso shows the placeholder while loading and the same drawable if the load
                // fails.
                Picasso.with(context)
                        .load(pictureUrl)
                        .error(R.drawable.offer_placeholder)
                        .placeholder(R.drawable.offer_placeholder)
                        .into(ivPic);
            }
            else {
                ivPic.setImageResource(R.drawable.offer_placeholder);
            }
        }

        private void setupFields(Offer offer) {
            String title = offer.getTitle();
            String description = offer.getDescription();

            //Without a title, the description is shown in its place.
            if (!TextUtils.isEmpty(title)) {
                // The title, and the description when it fills in for the title, are parsed as
                // HTML; a description under a title is set as plain text.
                tvTitle.setText(Html.fromHtml(title));
                tvDescription.setText(description);
                tvDescription.setVisibility(View.VISIBLE);
            }
            else {
                tvTitle.setText(Html.fromHtml(description));
                tvDescription.setVisibility(View.GONE);
            }

            tvLocation.setText(offer.getLocationString());
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preselected_picture)
        ParseImageViewCircle ivPic;
        @BindView(R.id.tv_preselected_name)
        TextView tvName;
        @BindView(R.id.tv_preselected_experience)
        TextView tvExperience;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        private void populate(Context context, ParseObject preselected) {
            // A null record leaves the row's views unchanged.
            if (preselected != null) {
                // The candidate's profile data is read from the record's user pointer, not from
                // the record itself.
                ParseUser user = preselected.getParseUser("user");

                setupPreselectedPicture(context, user);
                setupFields(context, user);
            }
        }

        private void setupPreselectedPicture(Context context, ParseUser user) {
            ParseFile profilePicFile;
            // A missing profilePic key and a null file both fall back to the profile placeholder.
            if (user.containsKey("profilePic")) {
                profilePicFile = user.getParseFile("profilePic");

                if (profilePicFile != null) {
                    Picasso.with(context)
                            .load(profilePicFile.getUrl())
                            .error(R.drawable.ic_placeholder_profile_user)
                            .placeholder(R.drawable.ic_placeholder_profile_user)
                            .into(ivPic);
                }
                else {
                    ivPic.setImageResource(R.drawable.ic_placeholder_profile_user);
                }
            }
            else {
                ivPic.setImageResource(R.drawable.ic_placeholder_profile_user);
            }
        }

        private void setupFields(Context context, ParseUser user) {
            tvName.setText(UserUtils.getInstance().getUserCompleteName(user));
            int experienceMonths = UserUtils.getInstance().getTotalExperienceMonths(user);
            // Visibility is reset first because a recycled row may have been hidden for a
            // candidate with no experience.
            tvExperience.setVisibility(View.VISIBLE);

            // Twelve or more months show whole years, rounded down, so 30 months gives 2 years; 1
            // to 11 months are shown as months.
            if (experienceMonths >= 12) {
                int years = experienceMonths / 12;
                tvExperience.setText(context.getResources().getQuantityString(R.plurals.yearsofexperience, years, years));
            }
            else if (experienceMonths > 0) {
                tvExperience.setText(context.getResources().getQuantityString(R.plurals.monthsofexperience, experienceMonths, experienceMonths));
            }
            else {
                // Hidden for zero or negative experience.
                tvExperience.setVisibility(View.GONE);
            }
        }

        private void setupListener(final int position) {
            // Each bind replaces the click listener, so the captured position matches the current
            // binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClickItem(position);
                }
            });
        }
    }

    /**
     * Implemented by the hosting screen to receive clicked adapter positions, which count the
     * header row.
     */
    interface Listener {
        void onClickItem(int position);
    }
}
