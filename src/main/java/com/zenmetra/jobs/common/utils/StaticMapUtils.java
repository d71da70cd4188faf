package com.zenmetra.jobs.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.zenmetra.jobs.R;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.squareup.picasso.Picasso;

/**
 * Builds a Google Static Maps image URL for an offer's location and loads it into an ImageView.
 */
public class StaticMapUtils {

    private static final String URL_API_STATIC_MAP = "https://maps.googleapis.com/maps/api/staticmap?";
    private static final String NAME_PARA_CENTER = "center=";
    private static final String NAME_PARAM_ZOOM = "&zoom=";
    private static final String VALUE_PARAM_ZOOM = "14";
    private static final String NAME_PARAM_SIZE = "&size=";
    private static final String NAME_KEY = "&key=";
    private static final String PRODUCT = "x";
    /**
     * Map height in dp; the width is twice this, giving a 2:1 image.
     */
    private static final int DP = 160;
    private static final int NUM_ARRAY = 2;

    /**
     * Loads the static map to the imageView passed as parameter
     * @param context Of the activity
     * @param offer Parse object of the offer used to get the geopoints
     * @param staticMap The image view where to load the static map
     */
    public static void loadMapStatic(Context context, ParseObject offer, ImageView staticMap) {

        if(offer == null || context == null || staticMap == null) {
            return;
        }
        // Returns null when the offer has no usable locationGP, and then no image is loaded.
        double[] locations = getLatitudeLongitude(offer);
        if (locations == null){
            return;
        }

        String loadStaticMapString = getStringForLoad(context, locations);
        Picasso.with(context).load(loadStaticMapString).into(staticMap);
    }

    /**
     * Gets latitude/longitude of the offer
     * @param offer parse object offer
     * @return Array of double containing latitude/longitude or null
     */
    private static double[] getLatitudeLongitude(ParseObject offer) {
        // Get latitude and longitude based of the offer

        double[] locations = new double[NUM_ARRAY];

        if (offer != null && offer.containsKey("locationGP")
                && !Utils.isGeoPointNull(offer.getParseGeoPoint("locationGP"))) {

            ParseGeoPoint parseGeoPoint = offer.getParseGeoPoint("locationGP");

            locations[0] = parseGeoPoint.getLatitude();
            locations[1] = parseGeoPoint.getLongitude();

            return locations;
        }

        return null;
    }

    private static String getStringForLoad(Context context, double[] locations) {
        // On a 2x-density screen 160dp is 320px, giving size=640x320; the cast to int truncates
        // before the doubling.
        return URL_API_STATIC_MAP + NAME_PARA_CENTER + String.valueOf(locations[0]) + "," +
                String.valueOf(locations[1]) + NAME_PARAM_ZOOM + VALUE_PARAM_ZOOM +
                NAME_PARAM_SIZE + String.valueOf((int) DeviceUtils.dpToPx(context, DP) * 2) +
                PRODUCT + // times
                String.valueOf((int) DeviceUtils.dpToPx(context, DP)) + NAME_KEY +
                context.getResources().getString(R.string.google_maps_api_key);
    }
}
