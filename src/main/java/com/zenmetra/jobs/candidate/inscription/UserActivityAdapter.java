/*
 * Draws each activity ParseObject as a row with an icon, a partly colored sentence and a relative
 * time. The sentence depends on the type field. For applied it is a prefix followed by the linked
 * job offer's description. For accepted and refused it is the offer's company name followed by a
 * fixed phrase. In each case the variable part is colored. The time is the object's age in whole
 * minutes, formatted by Utils.howLongAgo.
 */
package com.zenmetra.jobs.candidate.inscription;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.zenmetra.jobs.common.utils.Utils;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.parse.ParseObject;

import java.util.Date;
import java.util.List;

/**
 * This is the adapter used in the timeline of activity.
 * 
 */
public class UserActivityAdapter extends BaseAdapter {
	private Context mContext;
	private List<ParseObject> parselist;

	private static class ViewHolder {
		public ParseImageViewCircle pic;
		public TextView text;
		public TextView date;
		public int position;
	}

	public UserActivityAdapter(Context context, List<ParseObject> parselistvar) {
		mContext = context;
		parselist = parselistvar;
	}

	public int getCount() {
		return parselist.size();
	}

	public ParseObject getItem(int position) {
		return parselist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public void add(ParseObject object) {
		parselist.add(object);
		// This redraw is what makes an appended item appear. Adding to the list from outside needs
		// an explicit notifyDataSetChanged.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		View myView;
		if (convertView == null) {
			LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			myView = li.inflate(R.layout.adapter_activity, null);
			// The adapter has as a reference the holder for each view
			holder = new ViewHolder();

			holder.pic = (ParseImageViewCircle) myView.findViewById(R.id.pic);
			holder.text = (TextView) myView.findViewById(R.id.text);
			holder.date = (TextView) myView.findViewById(R.id.date);

			myView.setTag(holder);
		} else {
			myView = convertView;
			holder = (ViewHolder) myView.getTag();
		}

		holder.position = position;

		ParseObject activity = getItem(position);
		ParseObject joboffer = activity.getParseObject("jobOffer");
		int color = mContext.getResources().getColor(R.color.color1);

		// A null type, or one not handled below, leaves the icon and text as they were last set on
		// this view.
		if (activity.getString("type") != null) {

			if (activity.getString("type").equals("applied")) {

				holder.pic.setImageResource(R.drawable.arrow_icon_new);

				String text = mContext.getString(R.string.youappliedfor) + " ";
				SpannableStringBuilder sb;

				if (joboffer != null && joboffer.containsKey("description")) {
					sb = new SpannableStringBuilder(text + joboffer.getString("description"));
				} else {
					sb = new SpannableStringBuilder(text);
				}
				ForegroundColorSpan fcs = new ForegroundColorSpan(color);
				// The span starts right after the prefix. For example, a 16-character prefix plus
				// a 20-character description colors characters 16 to 36, and without a description
				// the span is empty.
				sb.setSpan(fcs, text.length(), sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				holder.text.setText(sb);

			} else if (activity.getString("type").equals("accepted")) {

				holder.pic.setImageResource(R.drawable.check_icon_new);

				String text = mContext.getString(R.string.acceptedyou);
				String company = OfferUtils.getInstance().getCompanyNameFromOffer(joboffer);

				SpannableStringBuilder sb = new SpannableStringBuilder(company + " " + text);
				ForegroundColorSpan fcs = new ForegroundColorSpan(color);
				// Coloring stops where the fixed phrase begins. For example, a 4-character name
				// and a 12-character phrase make 17 characters, and 0 to 5 are colored: the name
				// and the space.
				sb.setSpan(fcs, 0, sb.length() - text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				holder.text.setText(sb);

			} else if (activity.getString("type").equals("refused")) {
				holder.pic.setImageResource(R.drawable.cross_icon_new);
				String text = mContext.getString(R.string.turneddownapplication);
				String company = OfferUtils.getInstance().getCompanyNameFromOffer(joboffer);
				
				SpannableStringBuilder sb = new SpannableStringBuilder(company + " " + text);
				ForegroundColorSpan fcs = new ForegroundColorSpan(color);
				sb.setSpan(fcs, 0, sb.length() - text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				holder.text.setText(sb);

			}
		}

		Date createdatdate = activity.getCreatedAt();
		Date now = new Date(System.currentTimeMillis());
		// The millisecond difference is divided as a long before the cast, so it is cut to whole
		// minutes: 150000 ms gives 2.0, not 2.5.
		float timediff = (float) ((now.getTime() - createdatdate.getTime()) / (60 * 1000));
		holder.date.setText(Utils.howLongAgo(timediff, mContext));
		
		return myView;
	}
}
