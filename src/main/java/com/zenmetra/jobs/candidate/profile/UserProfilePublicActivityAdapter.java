/*
 * Shows a list of activity records as rows, each with an icon, a message and a formatted
 * timestamp. getView fetches the record at a position through getItem, reads its type, user, job
 * offer and creation time, and fills a row whose child views are cached in a ViewHolder stored as
 * the row's tag. The adapter keeps the caller's list itself, so add appends to that same list and
 * then tells attached views to redraw.
 */
package com.zenmetra.jobs.candidate.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A basic {@link BaseAdapter} representing activity information taken from a {@link List} of {@link
 * ParseObject}s. This adapter is using a recycled ViewHolder pattern in {@link #getView(int,
 * android.view.View, android.view.ViewGroup)}.
 */
public class UserProfilePublicActivityAdapter extends BaseAdapter {
    /**
     * The context passed to this adapter, through which getView inflates and reads strings.
     */
    private Context mContext;
    /**
     * The list passed to the constructor, not a copy; getCount, getItem and add all read or change
     * this one list.
     */
    private List<ParseObject> parselist;

    /**
     * Instantiates a new adapter from a given context and a parse list of activities
     *
     * @param context   context of the adapter
     * @param parseList list of {@link ParseObject}s to display
     */
    public UserProfilePublicActivityAdapter(Context context, List<ParseObject> parseList) {
        this.mContext = context;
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
        // The id is just the position; add only appends, so existing rows keep their ids.
        return position;
    }

    /**
     * Adds the specified object at the end of this adapter's {@link #parselist}.
     *
     * @param object The object to add at the end of the array.
     */
    public void add(ParseObject object) {
        parselist.add(object);
        // Without this call an attached list view would not learn that getCount has grown.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View myView;
        ViewHolder holder;
        // A row is inflated only when the list view offers no recycled one; its holder is stored
        // as the view's tag so later reuse skips the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = inflater.inflate(R.layout.adapter_activity_detailoffer, null);
            holder = new ViewHolder();
            holder.pic = myView.findViewById(R.id.pic);
            holder.text = myView.findViewById(R.id.text);
            holder.date = myView.findViewById(R.id.date);
            myView.setTag(holder);
        } else {
            myView = convertView;
            holder = (ViewHolder) myView.getTag();
        }
        holder.position = position;
        ParseObject activity = getItem(position);
        ParseObject jobOffer = activity.getParseObject("jobOffer");
        ParseUser user = activity.getParseUser("user");
        Date createdAtDate = activity.getCreatedAt();
        // When the record has no creation time, the date stored under fakedate is used so the row
        // still gets a timestamp.
        if (createdAtDate == null) {
            createdAtDate = activity.getDate("fakedate");
        }
        @SuppressWarnings("unused") Date currentdate = new Date(System.currentTimeMillis());
        @SuppressWarnings("unused") float minutesElapsed = (currentdate.getTime() - createdAtDate
                .getTime()) / 60000;
        Calendar createdAtCalendar = Calendar.getInstance();
        createdAtCalendar.setTime(createdAtDate);
        // Hours and minutes are zero padded to two digits, so 9 hours and 5 minutes becomes 09:05.
        String formattedtime = String.format(Locale.getDefault(), "%02d:%02d",
                createdAtCalendar.get(Calendar.HOUR_OF_DAY),
                createdAtCalendar.get(Calendar.MINUTE));
        // The label is the day of month, the short month name in the default locale, the year and
        // the padded time, joined by single spaces.
        holder.date.setText(createdAtCalendar.get(Calendar.DAY_OF_MONTH) + " " +
                createdAtCalendar.getDisplayName(Calendar.MONTH,
                        Calendar.SHORT, Locale.getDefault())
                + " " + createdAtCalendar.get(Calendar.YEAR) + " " + formattedtime);
        // The type string picks both icon and message: applied builds the user's first name, the
        // appliedto string and the offer description in single quotes, while accepted, refused and
        // timeleft each show one fixed string. Any other type leaves the image and text as they
        // were before this call.
        if (activity.getString("type").equals("applied")) {
            holder.pic.setImageResource(R.drawable.arrow_icon_new);
            String finalString = user.getString("firstName") + " " +
                    mContext.getString(R.string.appliedto) + " '" + jobOffer
                    .getString("description") + "'";
            holder.text.setText(finalString);
        } else if (activity.getString("type").equals("accepted")) {
            holder.pic.setImageResource(R.drawable.check_icon_new);
            String finalString = mContext.getString(R.string.youpreselectedcandidate);
            holder.text.setText(finalString);
        } else if (activity.getString("type").equals("refused")) {
            holder.pic.setImageResource(R.drawable.cross_icon_new);
            String finalString = mContext.getString(R.string.yourefusedcandidate);
            holder.text.setText(finalString);
        } else if (activity.getString("type").equals("timeleft")) {
            holder.pic.setImageResource(R.drawable.clock_icon_new);
            String finalString = mContext.getString(R.string.theapplicationends);
            holder.text.setText(finalString);
        }

        return myView;
    }


    /**
     * Holds the row's child views, found once at inflation, plus the position last bound to it.
     */
    private static class ViewHolder {
        public TextView date;
        public ParseImageViewCircle pic;
        public TextView text;
        public int position;
    }
}
