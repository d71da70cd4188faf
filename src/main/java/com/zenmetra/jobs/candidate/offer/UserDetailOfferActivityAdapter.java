/*
 * Feeds a list view with ParseObject activity entries for one job offer. getView reuses rows
 * through a tagged ViewHolder and formats each entry's creation date, or its fakedate field, as
 * day, short month, year and time. It picks an icon and text from the entry's type string. Some
 * types add the elapsed time, or the company name read from the linked jobOffer's fromCompany
 * user.
 */
package com.zenmetra.jobs.candidate.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.Utils;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.parse.ParseObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserDetailOfferActivityAdapter extends BaseAdapter {
    /**
     * The context passed to this adapter.
     */
    private Context mContext = null;
    /**
     * Kept by reference, so add() changes the caller's list; getCount requires it to be non-null.
     */
    private List<ParseObject> parselist;


    public UserDetailOfferActivityAdapter(Context ctx, List<ParseObject> parselistvar) {
        parselist = parselistvar;
        mContext = ctx;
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
     * Appends and refreshes the list; because it only appends, existing positions and ids stay the
     * same.
     */
    public void add(ParseObject object) {
        parselist.add(object);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View myView = convertView;
        ViewHolder holder;
        // Only a fresh row is inflated and has its children looked up; a recycled row takes its
        // holder from the tag.
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params declared on the layout's root are not
            // applied.
            myView = li.inflate(R.layout.adapter_activity_detailoffer, null);
            holder = new ViewHolder();
            holder.pic = myView.findViewById(R.id.pic);
            holder.text = myView.findViewById(R.id.text);
            holder.date = myView.findViewById(R.id.date);
            myView.setTag(holder);
        } else {
            holder = (ViewHolder) myView.getTag();
        }
        // Updated on every bind because recycled rows move between positions.
        holder.position = position;

        ParseObject activity = getItem(position);
        ParseObject joboffer = activity.getParseObject("jobOffer");

        // Activities without a creation date fall back to the "fakedate" field
        Date createdatdate = activity.getCreatedAt();
        if (createdatdate == null) {
            createdatdate = activity.getDate("fakedate");
        }
        Date now = new Date(System.currentTimeMillis());
        // Elapsed minutes: the long millisecond difference is divided by 60000 before conversion
        // to float, so 150000 ms gives 2.0, not 2.5.
        float timediff = (now.getTime() - createdatdate.getTime()) / 60000;

        Calendar createdatcal = Calendar.getInstance();
        createdatcal.setTime(createdatdate);
        // Time of day as zero-padded 24-hour HH:mm, so 9:05 shows as 09:05.
        String formattedtime = String.format(Locale.getDefault(), "%02d:%02d", createdatcal.get(Calendar.HOUR_OF_DAY), createdatcal.get(Calendar.MINUTE));

        // Full date line: day of month, short month name in the default locale, year, then the
        // time above.
        holder.date.setText(createdatcal.get(Calendar.DAY_OF_MONTH) + " " + createdatcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " " + createdatcal.get(Calendar.YEAR) + " " + formattedtime);

        // Types are compared one by one. A null or unrecognised type leaves the icon and text from
        // whatever entry the recycled row last showed.
        if (activity.getString("type") != null) {
            if (activity.getString("type").equals("published")) {
                holder.pic.setImageResource(R.drawable.pen_icon_new);
                // Only published entries add elapsed time, turned into text by Utils.howLongAgo
                // from the minute count.
                String activityText = mContext.getString(R.string.jobwasposted) + " " + Utils.howLongAgo(timediff, mContext);
                holder.text.setText(activityText);
            } else if (activity.getString("type").equals("applied")) {
                holder.pic.setImageResource(R.drawable.arrow_icon_new);
                String activityText = mContext.getString(R.string.applicationsubmitted);
                holder.text.setText(activityText);
            } else if (activity.getString("type").equals("accepted")) {
                holder.pic.setImageResource(R.drawable.check_icon_new);
                String activityText = mContext.getString(R.string.youonshortlist);
                holder.text.setText(activityText);
            } else if (activity.getString("type").equals("closed")) {
                holder.pic.setImageResource(R.drawable.cross_icon_new);
                // closed, refused and fakeold prefix the message with companyName from the offer's
                // fromCompany user, so they need both jobOffer and that user on the activity.
                String activityText = joboffer.getParseUser("fromCompany").getString("companyName") + " " + mContext.getString(R.string.hasclosed);
                holder.text.setText(activityText);
            } else if (activity.getString("type").equals("refused")) {
                holder.pic.setImageResource(R.drawable.cross_icon_new);
                String activityText = joboffer.getParseUser("fromCompany").getString("companyName") + " " + mContext.getString(R.string.turneddownapplication);
                holder.text.setText(activityText);
            } else if (activity.getString("type").equals("fakerecent")) {
                holder.pic.setImageResource(R.drawable.clock_icon_new);
                String activityText = mContext.getString(R.string.applicationactive24h);
                holder.text.setText(activityText);
            } else if (activity.getString("type").equals("fakeold")) {
                holder.pic.setImageResource(R.drawable.cross_icon_new_gray);
                String activityText = joboffer.getParseUser("fromCompany").getString("companyName") + " " + mContext.getString(R.string.noanswerapplication);
                holder.text.setText(activityText);
            }
        }

        return myView;

    }

    /**
     * Caches a row's child views so they are looked up once per inflated row.
     */
    private static class ViewHolder {
        public ParseImageViewCircle pic;
        public TextView text;
        public TextView date;
        public int position;
    }

}
