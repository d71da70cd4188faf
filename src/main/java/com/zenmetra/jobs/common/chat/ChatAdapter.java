/*
 * Binds chat messages, each a JSONObject, to list rows. getView reuses rows through a ViewHolder
 * kept in the view tag. It labels each row with a today, yesterday or full-date string plus the
 * time. Messages from the current Parse user are placed on the right with that user's avatar, and
 * all others go on the left with the other participant's picture. add appends to the shared list
 * and triggers a redraw. A message flagged autoPublishOffer shows a link that opens
 * PublishFirstOfferActivity.
 */
package com.zenmetra.jobs.common.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.zenmetra.jobs.company.offer.PublishFirstOfferActivity;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so add and the caller share one storage; getCount and
     * getItem read it directly.
     */
    private List<JSONObject> parselist;
    /**
     * The other chat participant; its profilePic supplies the avatar for every message not sent by
     * the current user.
     */
    private ParseObject user;


    public ChatAdapter(Context context, List<JSONObject> array, ParseObject _user) {
        mContext = context;
        parselist = array;
        user = _user;
    }

    @Override
    public int getCount() {
        return parselist.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return parselist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    /**
     * Appends at the end and notifies observers so the list rebinds with the new row.
     */
    public void add(JSONObject object) {
        parselist.add(object);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position

        JSONObject parseMessage = getItem(position);


        ViewHolder mViewHolder;

        LayoutInflater li;
        View myView = convertView;

        // A new row is inflated only when no recycled view is offered; otherwise the holder cached
        // in the tag saves repeated findViewById calls.
        if (myView == null) {
            li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = li.inflate(R.layout.adapter_chat, null);


            // holder pattern
            mViewHolder = new ViewHolder();
            mViewHolder.date = (TextView) myView.findViewById(R.id.date);
            mViewHolder.pic = (ParseImageViewCircle) myView.findViewById(R.id.pic);
            mViewHolder.message = (TextView) myView.findViewById(R.id.message);
            mViewHolder.publishNewOffer = (TextView) myView.findViewById(R.id.publishnewoffer);
            myView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) myView.getTag();
        }
        mViewHolder.position = position;

        try {
            mViewHolder.date.setVisibility(View.VISIBLE);

            //Format dates
            long datelong = parseMessage.getLong("created_at");
            // created_at is read as epoch milliseconds and shown in the device's default time
            // zone.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(datelong);
            Calendar caltoday = Calendar.getInstance();
            String formatteddate;
            // Only days in the same month and year are compared. Example: today is day 15, so a
            // message on day 15 shows today, day 14 shows yesterday, and day 3 shows 03/MM/year.
            // The month is 0-based, hence the +1. A message from the last day of the previous
            // month shows its full date even on the 1st.
            if (cal.get(Calendar.MONTH) == caltoday.get(Calendar.MONTH) && cal.get(Calendar.YEAR) == caltoday.get(Calendar.YEAR))
                if (cal.get(Calendar.DATE) == caltoday.get(Calendar.DATE))
                    formatteddate = mContext.getString(R.string.today);
                else if (cal.get(Calendar.DATE) == (caltoday.get(Calendar.DATE)-1))
                    formatteddate = mContext.getString(R.string.yesterday);
                else
                    formatteddate = String.format(Locale.getDefault(),"%02d/%02d", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR);
            else   formatteddate = String.format(Locale.getDefault(),"%02d/%02d", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR);
            // 24-hour zero-padded time, e.g. 9:05 becomes 09:05; the label joins date and time
            // with two spaces.
            String formattedtime = String.format(Locale.getDefault(), "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));


            mViewHolder.date.setText(formatteddate + "  " + formattedtime);



            // 50dp avatar size converted to pixels for the screen density, e.g. 100px at density
            // 2.0.
            final int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics()));
            // New layout params are built on every bind so that alignment rules from a recycled
            // row's other side never mix with this row's.
            final android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            final android.widget.RelativeLayout.LayoutParams lppic = new android.widget.RelativeLayout.LayoutParams(px, px);
            // If objectId equals the current user's id, the message counts as sent by this user. A
            // missing objectId throws JSONException, which skips the rest of the bind.
            if (parseMessage.getString("objectId").equals(ParseUser.getCurrentUser().getObjectId())) {


                lppic.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lppic.addRule(RelativeLayout.BELOW, R.id.date);
                mViewHolder.pic.setLayoutParams(lppic);
                // Falls back to the placeholder when there is no profilePic key or it holds no
                // file; Picasso also shows the placeholder while loading and on error.
                if (ParseUser.getCurrentUser().containsKey("profilePic")) {
                    ParseFile file = ParseUser.getCurrentUser().getParseFile("profilePic");
                    if (file != null) {
                        Picasso.with(mContext).load(file.getUrl()).error(R.drawable.ic_placeholder_profile_user).placeholder(R.drawable.ic_placeholder_profile_user).into(mViewHolder.pic);

                    } else {
                        setPlaceholderAsProfilePic(mViewHolder);
                    }
                } else {
                    setPlaceholderAsProfilePic(mViewHolder);
                }
                // Own messages use the right-hand bubble with white text and links, placed left of
                // the avatar with a 10px right margin.
                mViewHolder.message.setBackgroundResource(R.drawable.bubble_chat_right);
                //Text Layout
                lp.addRule(RelativeLayout.LEFT_OF, mViewHolder.pic.getId());
                lp.addRule(RelativeLayout.BELOW, R.id.date);
                lp.setMargins(0, 0, 10, 0);
                mViewHolder.message.setLayoutParams(lp);
                mViewHolder.message.setTextColor(Color.WHITE);
                mViewHolder.message.setLinkTextColor(Color.WHITE);


            } else {


                lppic.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lppic.addRule(RelativeLayout.BELOW, R.id.date);
                mViewHolder.pic.setLayoutParams(lppic);
                if (user.containsKey("profilePic")) {
                    mViewHolder.pic.setColorFilter(null);
                    ParseFile file = user.getParseFile("profilePic");
                    if (file != null) {
                        Picasso.with(mContext).load(file.getUrl()).error(R.drawable.ic_placeholder_profile_user).placeholder(R.drawable.ic_placeholder_profile_user).into(mViewHolder.pic);

                    } else {
                        setPlaceholderAsProfilePic(mViewHolder);
                    }
                } else {
                    setPlaceholderAsProfilePic(mViewHolder);
                }

                // Other messages use the left-hand bubble with black text and links in color1,
                // placed right of the avatar with a 10px left margin.
                mViewHolder.message.setBackgroundResource(R.drawable.bubble_chat_left);
                //Text Layout
                lp.addRule(RelativeLayout.RIGHT_OF, mViewHolder.pic.getId());
                lp.addRule(RelativeLayout.BELOW, R.id.date);
                lp.setMargins(10, 0, 0, 0);
                mViewHolder.message.setLayoutParams(lp);
                mViewHolder.message.setTextColor(Color.BLACK);
                mViewHolder.message.setLinkTextColor(ContextCompat.getColor(mContext, R.color.color1));
            }


            // The message is parsed as HTML and reduced to plain text, so tags and entities are
            // stripped before display.
            String messagehtml = parseMessage.getString("message");
            mViewHolder.message.setText(Html.fromHtml(messagehtml).toString());
            // A missing autoPublishOffer key counts as false. Otherwise the link is hidden, so a
            // recycled row does not keep a link from an earlier message.
            if (parseMessage.has("autoPublishOffer") && parseMessage.getBoolean("autoPublishOffer")) {
                mViewHolder.publishNewOffer.setVisibility(View.VISIBLE);
                mViewHolder.publishNewOffer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, PublishFirstOfferActivity.class));
                    }
                });

            } else {
                mViewHolder.publishNewOffer.setVisibility(View.GONE);
            }
            String message = parseMessage.getString("message");
            mViewHolder.message.setText(Html.fromHtml(message).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return myView;
    }

    /**
     * Shows the bundled placeholder avatar when no profile file is available.
     */
    private void setPlaceholderAsProfilePic(ViewHolder mViewHolder) {
        mViewHolder.pic.setImageResource(R.drawable.ic_placeholder_profile_user);
    }

    /**
     * Caches a row's child views in its tag so that recycled rows skip view lookups.
     */
    private static class ViewHolder {
        public TextView date;
        public ParseImageViewCircle pic;
        public TextView message;
        public int position;
        public TextView publishNewOffer;


    }

}
