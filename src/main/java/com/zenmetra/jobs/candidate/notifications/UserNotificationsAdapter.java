/*
 * Binds a list of CJNotification items into notification cards for a RecyclerView.
 * onCreateViewHolder inflates each card, and its holder caches the title, image, date, description
 * and cell views. onBindViewHolder then fills those views from the item at that position. Missing
 * text becomes an empty string, the thumbnail loads through Picasso with a placeholder, the date
 * is shown relative to today, and the read flag picks a grey or white background. The list is held
 * by reference, so markNotificationCellAsRead changes the same CJNotification objects that later
 * binds read.
 */
package com.zenmetra.jobs.candidate.notifications;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.notification.CJNotification;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.ImageUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.zenmetra.jobs.common.view.CustomTextView;
import com.malinskiy.superrecyclerview.swipe.BaseSwipeAdapter;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * <p/>
 * This class represents the view of the notification card adapter
 */

public class UserNotificationsAdapter extends RecyclerView.Adapter<UserNotificationsAdapter.NotificationItemViewHolder> {

    /**
     * Held by reference; getItemCount treats a null list as empty.
     */
    private List<CJNotification> items;
    /**
     * Used for Picasso loads and for reading the yesterday string during binding.
     */
    private Context context;


    /**
     * Constructor
     */
    public UserNotificationsAdapter(List<CJNotification> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself; the params
        // are then replaced so each card fills the list's width and wraps its height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notification,
                parent, false);

        view.setLayoutParams(getMatchParentLayoutParams());
        NotificationItemViewHolder notificationViewHolder = new NotificationItemViewHolder(view);
        return notificationViewHolder;
    }

    @Override
    public void onBindViewHolder(final NotificationItemViewHolder holder, int position) {
        NotificationItemViewHolder vhItem = holder;
        // A null item skips all of the text, image and date setup, so a recycled holder keeps what
        // it last displayed.
        if(getItem(position) != null) {

            if(getItem(position).getTitle() != null) {
                vhItem.title.setText(getItem(position).getTitle());
            } else{
                vhItem.title.setText("");
            }

            if(getItem(position).getMessage() != null) {
                vhItem.description.setText(getItem(position).getMessage());
            } else{
                vhItem.description.setText("");
            }


            // With a thumbnail, the URL is adjusted through ImageUtils and loaded asynchronously,
            // showing the placeholder until it arrives or if it fails. Without one, the
            // placeholder is set directly. Both paths set a light grey fill.
            if (! TextUtils.isEmpty(getItem(position).getThumbnail())) {
                String pictureUrl = ImageUtils.getPictureUrlForAndroidVersion(getItem(position).getThumbnail());

                Picasso.with(context).
                        load(pictureUrl).
                        error(R.drawable.placeholder_small_white).
                        placeholder(R.drawable.placeholder_small_white).
                        into(vhItem.image);
                vhItem.image.setFillColor(Color.LTGRAY);
            } else {
                vhItem.image.setFillColor(Color.LTGRAY);
                vhItem.image.setImageResource(R.drawable.placeholder_small_white);
            }

            if(getItem(position).getDate() != null) {
                int numNaturalDays;
                Long dateInMillis = getItem(position).getDate();
                // A result of 0 shows the time, 1 shows the yesterday string, and any other value
                // shows day and month.
                numNaturalDays = DateUtils.getNaturalDaysBetweenCalendars(dateInMillis);
                Calendar calendarNotification = Calendar.getInstance();
                calendarNotification.setTimeInMillis(dateInMillis);
                String dateString;
                if(numNaturalDays == 0){
                    //Today. Displays 12:20h, for example.
                    int hour = calendarNotification.get(Calendar.HOUR_OF_DAY);
                    int minute = calendarNotification.get(Calendar.MINUTE);
                    // %02d zero-pads both fields, so 9:05 becomes "09:05h".
                    dateString = String.format(Locale.getDefault(), "%02d:%02dh", hour, minute);
                }
                else if(numNaturalDays == 1){
                    //Yesterday. "Ayer"
                    dateString = context.getResources().getString(R.string.yesterday);
                }
                else{
                    //Displays "5 February", for example.
                    int day = calendarNotification.get(Calendar.DAY_OF_MONTH);
                    // The long month name comes from the default locale, so the text follows the
                    // device language.
                    String month = calendarNotification.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
                    dateString = day + " " + month;
                }
                vhItem.date.setText(dateString);
            }
            else{
                vhItem.date.setText("");
            }

        }

        // A null read flag leaves the cell background as the recycled view last had it.
        if(getItem(position) != null && getItem(position).getRead() != null){
            if(getItem(position).getRead()){
                vhItem.cell.setBackgroundResource(R.drawable.grey_box_bottom_border);
            } else{
                vhItem.cell.setBackgroundResource(R.drawable.white_box_bottom_border);
            }
        }

    }

    /**
     * No bounds or null check; callers must pass a position below getItemCount.
     */
    public CJNotification getItem(int position) {
        return items.get(position);
    }


    @NonNull
    private RecyclerView.LayoutParams getMatchParentLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * View holder for each of the items
     */
    static class NotificationItemViewHolder extends BaseSwipeAdapter.BaseSwipeableViewHolder {
        CustomTextView title;
        CustomCircleImageView image;
        CustomTextView date;
        CustomTextView description;
        LinearLayout cell;

        /**
         * Class Constructor
         *
         * @param view
         */
        public NotificationItemViewHolder(View view) {
            // Looks up each child view once per inflated card so later binds reuse the references.
            super(view);
            this.title = view.findViewById(R.id.ctv_notification_title);
            this.image = view.findViewById(R.id.civ_notification_image);
            this.date = view.findViewById(R.id.ctv_notification_date);
            this.description = view.findViewById(R.id.ctv_notification_description);
            cell = view.findViewById(R.id.ll_notification_cell);
        }
    }


    /**
     * Calling this method the NotificationCell background will change to grey.
     *
     * @param view
     * @param positionClicked
     */
    public void markNotificationCellAsRead(View view, int positionClicked) {
        // Updates the clicked card at once and also sets the model's read flag, so a later rebind
        // of that position draws the grey background too instead of reverting to white.
        view.findViewById(R.id.ll_notification_cell).
                setBackgroundResource(R.drawable.grey_box_bottom_border);
        getItem(positionClicked).setRead(true);
    }

}
