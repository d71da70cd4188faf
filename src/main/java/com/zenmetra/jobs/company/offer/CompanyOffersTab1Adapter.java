/*
 * Binds job-offer inscriptions to list rows showing the candidate, the offer and a status bar;
 * each inscription is a ParseObject with a user, a jobOffer, a state and an expiry. For a PENDING
 * list, a Timer fires once a second from the start and posts updateRemainingTimeRunnable to a
 * Handler. That runnable redraws the countdown of every ViewHolder the adapter has created, and it
 * keeps running until stopUpdateTimer is called. In edition mode a row tap toggles its check box
 * and adds or removes the inscription in two parallel selection lists, one of ids and one of
 * objects. Callers read and reset these lists through the public methods.
 */
package com.zenmetra.jobs.company.offer;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.INotificateMessage;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CompanyOffersTab1Adapter extends BaseAdapter {
    /**
     * The context passed to this adapter, shared by its ViewHolders.
     */
    private Context mContext;
    /**
     * Shown instead of a countdown while more than 24 hours remain.
     */
    private static final String FROZEN_TIME = "24:00:00";
    /**
     * Shown once the inscription has expired.
     */
    private static final String INITIAL_TIME = "00:00:00";
    private List<ParseObject> parselist;
    private boolean editionStatus;
    private boolean checkAll;
    private boolean isCheckOn;
    /**
     * Object ids of the selected inscriptions; the row click handler keeps this list in step with
     * listCandidatesSelected.
     */
    private ArrayList<String> listIdCandidatesSelected;
    private List<ParseObject> listCandidatesSelected;
    private ListType listType;
    /**
     * Every ViewHolder that getView has created, one per inflated row. Recycled rows reuse their
     * holder, so the list stops growing once the ListView has enough views. Both getView and the
     * tick lock it while using it.
     */
    private List<ViewHolder> listViewHolders;
    /**
     * Timer period in milliseconds, so countdowns refresh once a second.
     */
    private static final int INITIAL_MILI_SECONDS_RUN = 1000;
    private INotificateMessage iNotificateMessage;
    private Timer timer;

    public enum ListType {
        PENDING, PENDING_BY_OFFER, PRESELECTED, NONE
    }

    /**
     * Created without a Looper, so it runs posted work on the thread that built the adapter, and
     * the Timer's own thread never touches views.
     */
    private Handler mHandler = new Handler();
    Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (listViewHolders) {
                for (ViewHolder holder : listViewHolders) {
                    holder.updateTimeRemaining();
                }
            }
        }
    };

    public CompanyOffersTab1Adapter(Context context, List<ParseObject> parseList, ListType listType) {
        mContext = context;
        parselist = parseList;
        this.listType = listType;
        listIdCandidatesSelected = new ArrayList<>();
        listCandidatesSelected = new ArrayList<>();
        listViewHolders = new ArrayList<>();
        // Only PENDING lists show live countdowns; other list types never create a timer.
        if (listType == ListType.PENDING)
            startUpdateTimer();
    }


    /**
     * Same as the three-argument constructor, but it also keeps the listener that the expired-info
     * icon calls.
     */
    public CompanyOffersTab1Adapter(Context context, List<ParseObject> parseList, ListType listType, INotificateMessage iNotifMessage) {
        mContext = context;
        parselist = parseList;
        this.listType = listType;
        iNotificateMessage = iNotifMessage;
        listIdCandidatesSelected = new ArrayList<>();
        listCandidatesSelected = new ArrayList<>();
        listViewHolders = new ArrayList<>();
        if (listType == ListType.PENDING)
            startUpdateTimer();
    }

    private void startUpdateTimer() {
        // The timer keeps posting ticks until stopUpdateTimer, when the list's view goes.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 0, INITIAL_MILI_SECONDS_RUN);
    }

    public void stopUpdateTimer() {
        // timer is null for non-PENDING lists, hence the check. A cancelled java.util.Timer can't
        // schedule again, and startUpdateTimer is called only from the constructors.
        if (timer != null) timer.cancel();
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
        // The position serves as the id, so ids shift when rows are added or removed.
        return position;
    }

    public void add(ParseObject object) {
        // Appends to the list passed to the constructor, which the caller still holds.
        parselist.add(object);
        notifyDataSetChanged();
    }

    public void setEditionStatus(boolean editionStatus) {
        this.editionStatus = editionStatus;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public void setIsCheckOn(boolean isCheckOn) {
        this.isCheckOn = isCheckOn;
    }

    public ArrayList<String> getListCandidatesSelected() {
        // Returns the internal list itself, so changes the caller makes alter the selection.
        return listIdCandidatesSelected;
    }

    public List<ParseObject> getListObjectsCandidatesSelected() {
        return listCandidatesSelected;
    }

    private class ViewHolder {
        public CustomCircleImageView pic;
        public TextView name;
        public TextView lastposition_lastcompany;
        public TextView offerdescription;
        public TextView timeleft;
        public TextView expiretitle;
        public View timerview;
        public View timergrayview;
        /**
         * The timerview's LayoutParams, saved by getView so that ticks can resize the bar.
         */
        public RelativeLayout.LayoutParams layoutParams;
        /**
         * The inscription the row shows now; getView sets it last, so ticks follow a recycled row
         * to its new inscription.
         */
        public ParseObject inscription;
        public int position;
        public CheckBox checkSelectorCandidate;
        public ImageView ivMoreInfo;

        public void setData(ParseObject item) {
            inscription = item;
        }

        private void updateTimeRemaining() {
            // An expired inscription shows a zeroed time and a gray bar, and its info icon is
            // hidden.
            if (InscriptionUtils.isExpired(inscription)) {
                timeleft.setText(INITIAL_TIME);
                expiretitle.setText(mContext.getString(R.string.expired));
                timergrayview.setVisibility(View.VISIBLE);
                timerview.setBackgroundResource(R.drawable.button_gray_rounded);
                ivMoreInfo.setVisibility(View.GONE);
            } else {
                Date expiresAtDate = (Date) inscription.get("expiresAt");
                Calendar calNow = Calendar.getInstance();
                // With no expiresAt, the tick leaves the row as getView bound it.
                if (null != expiresAtDate) {
                    int hour = DateUtils.getHoursBetweenDates(expiresAtDate.getTime(), calNow.getTimeInMillis());
                    String formattedTime = DateUtils.getTimeBetweenDates(expiresAtDate.getTime(), calNow.getTimeInMillis());
                    // More than 24 hours left shows the frozen 24:00:00 on a full colored bar; 24
                    // hours or fewer switches to a live countdown.
                    if (hour > 24) {
                        expiretitle.setText(mContext.getString(R.string.upexpires));
                        timerview.setVisibility(View.VISIBLE);
                        timerview.setBackgroundResource(R.drawable.color1_rounded_background);
                        timergrayview.setBackgroundResource(R.drawable.color1_rounded_background);
                        timeleft.setText(FROZEN_TIME);
                        ivMoreInfo.setVisibility(View.VISIBLE);
                    } else {
                        timeleft.setText(formattedTime);
                        long timeToExpireInMillis = expiresAtDate.getTime() - calNow.getTimeInMillis();
                        // The ratio of the time left to DateUtils.sumOfDays of the creation time
                        // sets how much of the gray track the bar fills.
                        float percentage = timeToExpireInMillis / DateUtils.sumOfDays(inscription.getCreatedAt().getTime());
                        // getMeasuredWidth is 0 until the gray view has been laid out, which makes
                        // the bar 0 wide on such ticks.
                        float formerwidth = timergrayview.getMeasuredWidth();
                        // Drops the right alignment that accepted and refused rows set, so the
                        // explicit width takes effect.
                        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
                        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        // A percentage of 0.25 on a 400 px gray view gives a 100 px bar.
                        layoutParams.width = Math.round(percentage * formerwidth);
                        timerview.setLayoutParams(layoutParams);
                        timerview.setVisibility(View.VISIBLE);
                        ivMoreInfo.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View myView;
        final ViewHolder holder;
        // A fresh row is inflated and given a holder; a recycled row brings its holder in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = inflater.inflate(R.layout.adapter_offertab1_company, null);
            holder = new ViewHolder();
            holder.pic = myView.findViewById(R.id.civ_candidate_profile_picture);
            holder.name = myView.findViewById(R.id.tv_candidate_name);
            holder.lastposition_lastcompany = myView.findViewById(R.id.tv_lastposition_lastcompany);
            holder.offerdescription = myView.findViewById(R.id.tv_offer_description);
            holder.timeleft = myView.findViewById(R.id.tv_timeleft);
            holder.expiretitle = myView.findViewById(R.id.tv_expire_title);
            holder.timerview = myView.findViewById(R.id.v_timer);
            holder.timergrayview = myView.findViewById(R.id.v_timer_grey);
            holder.checkSelectorCandidate = myView.findViewById(R.id.cb_selector);
            holder.position = position;
            holder.ivMoreInfo = myView.findViewById(R.id.iv_more_info_expired);
            myView.setTag(holder);
            // Locked with the same object as the tick's loop, so the loop never sees the list
            // mid-change.
            synchronized (listViewHolders) {
                listViewHolders.add(holder);
            }

        } else {
            myView = convertView;
            holder = (ViewHolder) myView.getTag();
        }

        // Outside edition mode the box is hidden and unchecked.
        if (editionStatus) {
            holder.checkSelectorCandidate.setVisibility(View.VISIBLE);
        } else {
            holder.checkSelectorCandidate.setVisibility(View.GONE);
            holder.checkSelectorCandidate.setChecked(false);
        }

        holder.checkSelectorCandidate.setTag(position);
        ParseObject inscription = getItem(position);
        ParseUser user = inscription.getParseUser("user");
        // The checked state comes from the id list and not from the recycled box, so a reused row
        // shows its own inscription's selection. It also overrides the uncheck above.
        holder.checkSelectorCandidate.setChecked(listIdCandidatesSelected.indexOf(inscription.getObjectId()) != -1);
        if (user.containsKey("profilePic")) {
            ParseFile profilePicFile = user.getParseFile("profilePic");
            if (profilePicFile != null) {
                // Picasso loads the image asynchronously and shows the placeholder while loading
                // and on error.
                Picasso.with(mContext).load(profilePicFile.getUrl()).error(R.drawable.ic_placeholder_profile_user).placeholder(R.drawable.ic_placeholder_profile_user).into(holder.pic);
            } else {
                setPlaceholderAsProfilePic(holder);
            }
        } else {
            setPlaceholderAsProfilePic(holder);
        }
        // Preselected candidates show their complete name; other list types show the short name.
        if (listType == ListType.PRESELECTED)
            holder.name.setText(UserUtils.getUserCompleteName(user));
        else
            holder.name.setText(UserUtils.getUserShortName(user));
        // A position of "Cook" with a company of "Grill" gives "Cook - Grill". With no position1,
        // the noexperience text replaces the position, followed by " - Grill" if a company exists.
        String positioncompany;
        if (!user.containsKey("position1"))
            positioncompany = mContext.getString(R.string.noexperience);
        else
            positioncompany = user.getString("position1");
        if (user.containsKey("company1"))
            positioncompany = positioncompany + " - " + user.getString("company1");
        holder.lastposition_lastcompany.setText(positioncompany);
        holder.offerdescription.setText(inscription.getParseObject("jobOffer").getString("description"));

        // Calls the INotificateMessage given to the four-argument constructor.
        holder.ivMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iNotificateMessage.showMessage();
            }
        });


        /**
         * Set timer information
         */
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.timerview.getLayoutParams();
        // Saved so updateTimeRemaining resizes these same params.
        holder.layoutParams = lp;

        // Pending rows show the gray track with a left-aligned colored bar whose width the ticks
        // set. Accepted and refused rows stretch a green or red bar to the expire title and hide
        // the countdown. Any other state keeps whatever a recycled row showed before.
        if (inscription.getString("state").equals("pending")) {
            holder.timergrayview.setVisibility(View.VISIBLE);
            lp.addRule(RelativeLayout.ALIGN_RIGHT, 0);
            holder.timerview.setLayoutParams(lp);
            holder.timeleft.setVisibility(View.VISIBLE);
            holder.expiretitle.setText(mContext.getString(R.string.upexpires));
            holder.timerview.setVisibility(View.VISIBLE);
            holder.timerview.setBackgroundResource(R.drawable.color1_rounded_background);
            Log.v("", "inscription after today-24h");
        } else if (inscription.getString("state").equals("accepted")) {
            holder.timergrayview.setVisibility(View.INVISIBLE);
            lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.expiretitle);
            holder.timerview.setLayoutParams(lp);
            holder.timerview.setBackgroundResource(R.drawable.button_green_rounded);
            holder.timerview.setVisibility(View.VISIBLE);
            holder.timeleft.setVisibility(View.GONE);
            holder.ivMoreInfo.setVisibility(View.GONE);
            holder.expiretitle.setText(mContext.getString(R.string.preselected));
        } else if (inscription.getString("state").equals("refused")) {
            holder.timergrayview.setVisibility(View.INVISIBLE);
            lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.expiretitle);
            holder.timerview.setLayoutParams(lp);
            holder.timerview.setBackgroundResource(R.drawable.button_red_rounded);
            holder.timerview.setVisibility(View.VISIBLE);
            holder.timeleft.setVisibility(View.GONE);
            holder.ivMoreInfo.setVisibility(View.GONE);
            holder.expiretitle.setText(mContext.getString(R.string.refused));
        }
        // A recycled view keeps its old listener after edition mode ends, so the click checks
        // editionStatus again.
        if (editionStatus) {
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editionStatus) {
                        // Updates the box and both selection lists together; position is the one
                        // bound when this listener was set.
                        if (holder.checkSelectorCandidate.isChecked()) {
                            holder.checkSelectorCandidate.setChecked(false);
                            listIdCandidatesSelected.remove(parselist.get(position).getObjectId());
                            listCandidatesSelected.remove(parselist.get(position));
                        } else {
                            holder.checkSelectorCandidate.setChecked(true);
                            listIdCandidatesSelected.add(parselist.get(position).getObjectId());
                            listCandidatesSelected.add(parselist.get(position));
                        }
                    }
                }
            });
        }

        // Set last so the timer reads the inscription this row now shows.
        holder.setData(getItem(position));
        return myView;

    }

    private void setPlaceholderAsProfilePic(ViewHolder holder) {
        holder.pic.setImageResource(R.drawable.ic_placeholder_profile_user);
    }

    public void setSelectedCandidates(ArrayList<String> loadedPendingCandidates) {
        // Keeps the caller's list by reference and leaves listCandidatesSelected unchanged, so a
        // later clearSelectedCandidates also empties the caller's list.
        listIdCandidatesSelected = loadedPendingCandidates;
    }

    public void clearSelectedCandidates() {
        // The ids and the objects are cleared together.
        listIdCandidatesSelected.clear();
        listCandidatesSelected.clear();
    }

    public List<ParseObject> getParselist() {
        // Returns the live list that getCount and getItem read.
        return parselist;
    }
}
