/*
 * Adapter for the company-side search list, turning each candidate user object into a row with a
 * round profile picture, short name, experience label and a location line that can start with a
 * distance. It overrides the base search adapter's hooks: one creates the row holder, one fills it
 * from the inflated row view, one binds a user to it, and one names the row layout. The list data
 * lives in the inherited parselist, which this adapter appends to and clears directly. Distance is
 * measured from the best available reference point, found through the shared LocationUtils
 * singleton.
 */
package com.zenmetra.jobs.company.search;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSearchAdapter;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomCircleImageView;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CompanySearchAdapter extends BaseSearchAdapter{

	//attributes
    private int paddingHorizontalDp = (int) DeviceUtils.dpToPx(mContext, 10);
    private int paddingVerticalDp = (int) DeviceUtils.dpToPx(mContext, 15);

    public CompanySearchAdapter(Context context, List<ParseObject> objects) {
        super(context, objects);
    }

	@Override
	protected BaseViewHolder initializeViewHolder(int position) {
        return new ViewHolder();
	}

	@Override
	protected void setUpViewHolder(BaseViewHolder holder,View cellView,int position) {
		((ViewHolder) holder).pic  = (CustomCircleImageView) cellView.findViewById(R.id.pivc_candidate);
		((ViewHolder) holder).name = (TextView) cellView.findViewById(R.id.tv_candidate_name);
		((ViewHolder) holder).experience = (TextView) cellView.findViewById(R.id.tv_candidate_experience);
		((ViewHolder) holder).location = (TextView) cellView.findViewById(R.id.tv_location_candidate);
	}

	@Override
	public void add(ParseObject object) {
		// Unlike addAll, a single add notifies the list at once.
		parselist.add(object);
		notifyDataSetChanged();
	    }

	@Override
	public void addAll(List<ParseObject> list) {
		// Appends without notifying; the fragment's result handler calls updateView right after
		// addAll.
		parselist.addAll(list);
	    }

	public void clear() {
		parselist.clear();
	    }
	
	@Override
	protected void updateViewHolder(BaseViewHolder holder, ParseObject user, int position, View cellView) {
		LocationUtils locationUtils = LocationUtils.getInstance();
        // Set up geoPoint
        Location lastLocaiton = locationUtils.getLastLocation();

		//profile picture
        if (user.containsKey("profilePic")) {
        	// The key can exist with a null value, which is why a second null check falls back to
        	// the placeholder.
        	ParseFile profilePic = user.getParseFile("profilePic");
			if (profilePic == null) {
				((ViewHolder) holder).pic.setImageResource(R.drawable.ic_placeholder_profile_user);
			} else {
				// Picasso loads the URL in the background, showing the placeholder while loading
				// and again if the load fails.
				Picasso.with(mContext)
						.load(profilePic.getUrl())
						.error(R.drawable.ic_placeholder_profile_user)
						.placeholder(R.drawable.ic_placeholder_profile_user)
						.into(((ViewHolder) holder).pic);
			}
		} else {
			((ViewHolder) holder).pic.setImageResource(R.drawable.ic_placeholder_profile_user);
		} //profile image

        //name
		String name = UserUtils.getUserShortName(user);
		((ViewHolder) holder).name.setText(name);

        //experience level
        if (user.containsKey("experienceLevel")) {
            // Only levels 1 and 2 map to a label; a user without the key gets the no-experience
            // text.
            if (user.getInt("experienceLevel") == 1) {
            		((ViewHolder) holder).experience.setText(mContext.getString(R.string.explevel1));
            }else if (user.getInt("experienceLevel") == 2) {
            		((ViewHolder) holder).experience.setText(mContext.getString(R.string.explevel2));
            }
        } else {
        	((ViewHolder) holder).experience.setText(mContext.getString(R.string.noexperience));
        }

        //location
        if (user.containsKey("locationGP")) {
            // The reference point is chosen in order: last searched address, the logged-in user's
            // stored locationGP, the device's last location, then the installation default.
            ParseGeoPoint fromPoint = new ParseGeoPoint(0, 0);
         // Set from point
            if (LocationUtils.getInstance().getLastAddress() != null) {
                Address searchAddress = LocationUtils.getInstance().getLastAddress();
                fromPoint.setLatitude(searchAddress.getLatitude());
                fromPoint.setLongitude(searchAddress.getLongitude());
            }else if(ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().containsKey("locationGP")){
                // This branch replaces fromPoint with the user's own geopoint instead of copying
                // its coordinates into it.
                fromPoint = ParseUser.getCurrentUser().getParseGeoPoint("locationGP");
            }else if (lastLocaiton != null) {
                fromPoint.setLatitude(lastLocaiton.getLatitude());
                fromPoint.setLongitude(lastLocaiton.getLongitude());
            } else {
                Location lastlocation = LocationUtils.getInstance().getDefaultLocationFromInstallation();
                fromPoint.setLatitude(lastlocation.getLatitude());
                fromPoint.setLongitude(lastlocation.getLongitude());
            }
            // Distance is always computed, but it is only shown when the reference point is not
            // (0, 0).
            double distance = user.getParseGeoPoint("locationGP").distanceInKilometersTo(fromPoint);
            String distancestring = "";
            // A reference point of exactly (0, 0) counts as unknown, so no distance prefix is
            // added. Otherwise a distance of 3.46 becomes "3.5", then the kilometer string and " -
            // ", followed by the user's locationString.
            if (fromPoint.getLatitude() != 0 || fromPoint.getLongitude() != 0) {
                distancestring = String.format("%.1f", distance) + " "+ mContext.getString(R.string.kilometer) + " - ";
            }
            // A location line is only written when both locationGP and locationString exist; a
            // missing one gives the undefined text.
            if (user.containsKey("locationString")) {
            		((ViewHolder) holder).location.setText(distancestring + user.getString("locationString"));
            } else {
            		((ViewHolder) holder).location.setText(mContext.getString(R.string.locationundefined));
            }
        } else {
        		((ViewHolder) holder).location.setText(mContext.getString(R.string.locationundefined));
        }
        
		// The first row takes its top padding from getFirstItemOffset, so the list's first item
		// clears whatever sits above it; all other rows use the vertical padding on both sides.
		if(position == 0) cellView.setPadding(paddingHorizontalDp, getFirstItemOffset(), paddingHorizontalDp, paddingVerticalDp);
		else cellView.setPadding(paddingHorizontalDp, paddingVerticalDp, paddingHorizontalDp, paddingVerticalDp);
		
	}
	
	@Override
	protected int getCellLayout(int position) {
        return R.layout.adapter_search_company;
	    }
	
	//View Holder
	public class ViewHolder extends BaseViewHolder {
        /**
         * Fields are filled in setUpViewHolder from the row's view ids and read back in
         * updateViewHolder.
         */
        public CustomCircleImageView pic;
        public TextView name;
        public TextView experience; 
        public TextView location; 
        public int position;
	    }

}
