/*
 * Feeds the candidate list: adapter position 0 is a header showing the offer, and position n shows
 * candidate n-1, so the row count is the list size plus one. Each candidate row shows the user's
 * picture, name and experience. It also runs a CountDownTimer that redraws the remaining time
 * every 100 ms, with a bar whose width tracks the time left. The timer is restarted on rebind and
 * when the row is reattached to the window, and cancelled when the row detaches. Row and info-icon
 * taps go to the Listener, which is held in a static field and so is shared by all adapter
 * instances.
 */
package com.zenmetra.jobs.company.offer.candidateslist;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.offer.Offer;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.zenmetra.jobs.common.view.ParseImageViewRounded;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompanyOfferCandidatesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the position itself, so only position 0 equals this and inflates the
     * header; every other position inflates a candidate cell.
     */
    private static final int TYPE_HEADER = 0;

    private Context mContext;
    private Offer mOffer;
    private List<ParseObject> mCandidatesList;
    /**
     * Static, so each newly constructed adapter replaces the listener used by the row holders of
     * every instance; the static ItemViewHolder reads it from here.
     */
    private static Listener mListener;

    public CompanyOfferCandidatesListAdapter(Context context, Offer offer, List<ParseObject> candidatesList, Listener listener) {
        mContext = context;
        mOffer = offer;
        mCandidatesList = candidatesList;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_company_offer, parent, false);
            holder = new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_candidate, parent, false);
            holder = new ItemViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vhHeader = (HeaderViewHolder) holder;
            vhHeader.populate(mContext, mOffer);
        } else if (holder instanceof ItemViewHolder) {
            // Minus one skips the header; e.g. position 1 binds mCandidatesList.get(0).
            ParseObject candidate = mCandidatesList.get(position-1);
            ItemViewHolder vhItem = (ItemViewHolder) holder;
            vhItem.populate(mContext, candidate);
            // Passes the bind-time adapter position, header included, which the click handler
            // forwards unchanged to the listener.
            vhItem.setupListener(position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return mCandidatesList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Since every position is its own view type, RecyclerView can only reuse a holder for the
        // same position it was created for.
        return position;
    }

    //  ItemViewHolder  -----------------------------------------------------------------------------------------------

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_candidate_picture)
        ParseImageViewCircle ivPic;
        @BindView(R.id.tv_candidate_name)
        TextView tvName;
        @BindView(R.id.tv_candidate_experience)
        TextView tvExperience;
        @BindView(R.id.tv_expire)
        TextView tvExpire;
        @BindView(R.id.tv_time_left)
        TextView tvTimeLeft;
        @BindView(R.id.v_timer)
        View vTimer;
        @BindView(R.id.v_timer_grey)
        View vTimerGrey;
        @BindView(R.id.iv_info)
        ImageView ivInfo;
        /**
         * Reassigned on each tick from vTimer's current params before its width is changed.
         */
        public RelativeLayout.LayoutParams layoutParams;
        /**
         * Countdown for the currently bound candidate, or null once it is cancelled on detach or
         * before a rebind starts a new one.
         */
        private CountDownTimer mTimer;
        /**
         * Last candidate passed to setupTimer, kept so the timer can be recreated when the row is
         * attached again.
         */
        private ParseObject mTimerCandidate;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Ties the countdown to window attachment: detaching cancels and clears the timer, and
            // attaching restarts it for the remembered candidate only if none is running.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mTimer == null && mTimerCandidate != null) {
                        setupTimer(v.getContext(), mTimerCandidate);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            });
        }

        /**
         * A null candidate leaves the row showing whatever the previous bind put there.
         */
        private void populate(Context context, ParseObject candidate) {
            if (candidate != null) {
                // Picture and fields come from the user linked under "user", while the timer reads
                // the inscription object itself.
                ParseUser user = candidate.getParseUser("user");
                // Picture
                setupCandidatesPicture(context, user);
                // Fields
                setupFields(context, user);
                // Timer
                setupTimer(context, candidate);
            }
        }

        private void setupCandidatesPicture(Context context, ParseUser user) {
            // Falls back to the placeholder when the key is absent or the file is null; Picasso
            // shows the same placeholder while loading and on a failed load.
            if (user.containsKey("profilePic")) {
                ParseFile profilePicFile = user.getParseFile("profilePic");
                if (profilePicFile != null) {
                    Picasso.with(context)
                            .load(profilePicFile.getUrl())
                            .error(R.drawable.ic_placeholder_profile_user)
                            .placeholder(R.drawable.ic_placeholder_profile_user)
                            .into(ivPic);
                } else {
                    ivPic.setImageResource(R.drawable.ic_placeholder_profile_user);
                }
            } else {
                ivPic.setImageResource(R.drawable.ic_placeholder_profile_user);
            }

        }

        private void setupFields(Context context, ParseUser user) {
            tvName.setText(UserUtils.getInstance().getUserCompleteName(user));

            int experienceMonths = user.getInt("totalExperienceMonths");
            // Made visible first because a recycled row may still be hidden from an earlier
            // candidate.
            tvExperience.setVisibility(View.VISIBLE);
            // Twelve months or more shows whole years, rounded down: 30 months gives 30 / 12 = 2
            // years; 1 to 11 months are shown as months.
            if (experienceMonths >= 12) {
                int years = experienceMonths / 12;
                tvExperience.setText(context.getResources().getQuantityString(R.plurals.yearsofexperience, years, years));
            } else if (experienceMonths > 0) {
                tvExperience.setText(context.getResources().getQuantityString(R.plurals.monthsofexperience, experienceMonths, experienceMonths));
            } else {
                // Hidden for zero or negative experience.
                tvExperience.setVisibility(View.GONE);
            }
        }

        private void setupTimer(final Context context, final ParseObject candidate) {
            final String FROZEN_TIME = "24:00:00";
            final String INITIAL_TIME = "00:00:00";

            // Remembered before the expiresAt check, so a reattach calls setupTimer again even for
            // a candidate with no expiry, which again starts nothing.
            mTimerCandidate = candidate;
            // Cancels the timer of the previous candidate bound to this recycled holder, so two
            // timers never write into the same row.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            Date expiresAt = (Date) candidate.get("expiresAt");
            if (expiresAt != null) {
                Calendar now = Calendar.getInstance();
                // Negative once the expiry has passed; CountDownTimer.start then calls onFinish
                // right away, which draws the expired state.
                long timeLeft = expiresAt.getTime() - now.getTimeInMillis();
                // Ticks every 100 ms until expiresAt. The timer is cancelled on rebind and while
                // the row is detached from the window.
                CountDownTimer timer = new CountDownTimer(timeLeft, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Expiry is decided by InscriptionUtils, not by millisUntilFinished, and
                        // the remaining time is recomputed from the clock on each tick.
                        if (InscriptionUtils.isExpired(candidate)) {
                            showExpired(context, INITIAL_TIME);
                        } else {
                            Date expiresAt = (Date) candidate.get("expiresAt");
                            Calendar calNow = Calendar.getInstance();
                            if (expiresAt != null) {
                                int hour = DateUtils.getHoursBetweenDates(expiresAt.getTime(), calNow.getTimeInMillis());
                                String formattedTime = DateUtils.getTimeBetweenDates(expiresAt.getTime(), calNow.getTimeInMillis());
                                // More than 24 hours left shows the fixed 24:00:00 text and the
                                // info icon instead of a live countdown and bar.
                                if (hour > 24) {
                                    tvExpire.setText(context.getString(R.string.upexpires));
                                    tvTimeLeft.setText(FROZEN_TIME);
                                    ivInfo.setVisibility(View.VISIBLE);
                                } else {
                                    tvTimeLeft.setText(formattedTime);
                                    long timeToExpireInMillis = expiresAt.getTime() - calNow.getTimeInMillis();
                                    // Divides the remaining milliseconds by DateUtils.sumOfDays
                                    // for the candidate's creation time to get the fraction that
                                    // scales the bar below.
                                    float percentage = timeToExpireInMillis / DateUtils.sumOfDays(candidate.getCreatedAt().getTime());
                                    // The grey bar's measured width is taken as the full length;
                                    // it is 0 until that view has been laid out, which gives an
                                    // empty bar on such ticks.
                                    float formerwidth = vTimerGrey.getMeasuredWidth();
                                    layoutParams = (RelativeLayout.LayoutParams) vTimer.getLayoutParams();
                                    // Passing 0 removes the ALIGN_RIGHT anchor so the explicit
                                    // width below decides the bar's length.
                                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
                                    layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                    // E.g. a fraction of 0.25 over a 400 px grey bar gives
                                    // round(100.0) = 100 px.
                                    layoutParams.width = Math.round(percentage * formerwidth);
                                    vTimer.setLayoutParams(layoutParams);
                                    ivInfo.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Also reached at once from start when the expiry is already past.
                        showExpired(context, INITIAL_TIME);
                    }
                };
                mTimer = timer;
                timer.start();
            }
        }

        /**
         * Final state for an expired candidate: zeroed time, expired label, grey bar styling and
         * no info icon.
         */
        private void showExpired(Context context, String initialTime) {
            tvTimeLeft.setText(initialTime);
            tvExpire.setText(context.getString(R.string.expired));
            vTimerGrey.setVisibility(View.VISIBLE);
            vTimer.setBackgroundResource(R.drawable.button_gray_rounded);
            ivInfo.setVisibility(View.GONE);
        }

        private void setupListener(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delivers the position captured at bind time, header included, which the
                    // activity converts to a list index.
                    mListener.onClickItem(position);
                }
            });

            ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The info icon is visible only while the fixed 24:00:00 text is shown; the
                    // activity answers this with a snackbar.
                    mListener.onClickInfo();
                }
            });
        }
    }

    //  HeaderViewHolder  ---------------------------------------------------------------------------------------------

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

        private void populate(Context context, Offer offer) {
            if (offer != null) {
                // Picture
                setupPicture(context, offer);
                // Fields
                setupFields(offer);
            }
        }

        //  Private  --------------------------------------------------------------------------------------------------

        private void setupPicture(Context context, Offer offer) {
            String pictureUrl = "";
            // Uses the offer's thumbnail when set, otherwise the current user's company picture,
            // otherwise the placeholder.
            if (!TextUtils.isEmpty(offer.getThumbnailPicUrl())) {
                pictureUrl = offer.getThumbnailPicUrl();
            } else if (ParseUser.getCurrentUser().containsKey("companyProfilePic")) {
                pictureUrl = ParseUser.getCurrentUser().getParseFile("companyProfilePic").getUrl();
            }
            if (!TextUtils.isEmpty(pictureUrl)) {
                // Removes any color filter before loading a real image.
                ivPic.setColorFilter(null);
                Picasso.with(context).load(pictureUrl).error(R.drawable.offer_placeholder).placeholder(R.drawable.offer_placeholder).into(ivPic);
            } else {
                ivPic.setImageResource(R.drawable.offer_placeholder);
            }
        }

        private void setupFields(Offer offer) {
            String title = offer.getTitle();
            String description = offer.getDescription();

            // With a title, only the title is rendered as HTML; without one, the description moves
            // into the title view as HTML and the description view is hidden.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(Html.fromHtml(title));
                tvDescription.setText(description);
                tvDescription.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText(Html.fromHtml(description));
                tvDescription.setVisibility(View.GONE);
            }

            tvLocation.setText(offer.getLocationString());
        }
    }

    /**
     * Implemented by the activity; both calls come only from candidate rows, never from the
     * header.
     */
    interface Listener {
        void onClickItem(int position);

        void onClickInfo();
    }
}
