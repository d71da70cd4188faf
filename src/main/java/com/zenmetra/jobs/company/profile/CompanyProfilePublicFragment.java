/*
 * Shows the public profile of one company account held as a Parse object: its name, location, two
 * pictures, about text, creation and last-active times, a map of its location, and a list of its
 * offers. newInstance puts the user into a static field instead of the arguments Bundle, and every
 * later step reads that field. prepareView fills the views and attaches click handlers, and
 * loadData fetches offers into a list shared with the adapter. The map is set up once it is ready
 * and a user is present, with setupMapPending covering a map that became ready first. MapView
 * lifecycle calls are forwarded from the fragment's own callbacks.
 */
package com.zenmetra.jobs.company.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.network.service.UserService;
import com.zenmetra.jobs.candidate.offer.UserDetailOfferActivity;
import com.zenmetra.jobs.common.FullScreenImageViewActivity;
import com.zenmetra.jobs.common.FullScreenMapActivity;
import com.zenmetra.jobs.common.chat.ChatActivity;
import com.zenmetra.jobs.common.model.user.User;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.OfferUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.utils.Utils;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.zenmetra.jobs.company.offer.CompanyProfilePublicOffersAdapter;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CompanyProfilePublicFragment extends BaseFragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.profilepic)
    ImageView profilepic;
    @BindView(R.id.listoffers)
    ListView listoffers;
    @BindView(R.id.addpic)
    ParseImageViewCircle addpic;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.lastactive)
    TextView lastactive;
    @BindView(R.id.editprofile)
    Button askquestion;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.aboutmetitle)
    TextView aboutcompanytitle;
    @BindView(R.id.aboutme)
    TextView aboutcompany;
    @BindView(R.id.createdattitle)
    TextView createdattitle;
    @BindView(R.id.createdat)
    TextView createdat;
    @BindView(R.id.reportProblem)
    TextView reportProblem;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how fetched offers reach the screen.
     */
    private List<ParseObject> parselist;
    private CompanyProfilePublicOffersAdapter adapter;
    /**
     * Static, so all instances of this fragment share one value and each newInstance call replaces
     * it. onResume closes the activity when it is null.
     */
    private static ParseObject parseUser;
    private GoogleMap googleMap;
    /**
     * Set only when the map became ready while no user was set. setUpMap clears it, and
     * prepareView checks it to run the deferred setup.
     */
    private boolean setupMapPending = false;

    /**
     * The user goes into the static field, not into the arguments; the Bundle passed to
     * setArguments is empty.
     */
    public static CompanyProfilePublicFragment newInstance(ParseObject user) {
        parseUser = user;

        CompanyProfilePublicFragment fragment = new CompanyProfilePublicFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_profilepublic_company;
    }

    @Override
    public String getFragmentTag() {
        return CompanyProfilePublicFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
    }

    /**
     * The MapView must receive onCreate before the map is requested. The ready callback can arrive
     * before or after prepareView, so each path checks the state the other one leaves.
     */
    protected void initializeWithSavedInstanceState(Bundle savedInstanceState) {
        super.initializeWithSavedInstanceState(savedInstanceState);

        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                // With no user, there is nothing to centre on yet, so setup is marked pending
                // instead of run.
                if (parseUser != null) {
                    setUpMap();
                } else {
                    setupMapPending = true;
                }
            }
        });
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);

        // Everything below needs a user. With none, the views keep their layout defaults and no
        // handlers are attached.
        if (parseUser != null) {
            // A missing companyName shows an empty name, and a missing locationString shows the
            // undefined-location string resource.
            if (parseUser.containsKey("companyName")) {
                name.setText(parseUser.getString("companyName"));
            } else {
                name.setText("");
            }
            if (parseUser.containsKey("locationString")) {
                location.setText(parseUser.getString("locationString"));
            } else {
                location.setText(getString(R.string.locationundefined));
            }
            // If a picture file is present, the gray tint is removed and Picasso loads the file's
            // URL, using the light screen background both while loading and on error. If the key
            // is absent or the file is null, the big placeholder is shown, tinted light gray.
            if (parseUser.containsKey("companyProfilePic")) {
                if (parseUser.getParseFile("companyProfilePic") != null) {
                    profilepic.setColorFilter(null);
                    Picasso.with(activity).load(parseUser.getParseFile("companyProfilePic").getUrl()).error(
                            android.R.drawable.screen_background_light).placeholder(
                            android.R.drawable.screen_background_light).into(profilepic);
                } else {
                    profilepic.setImageResource(R.drawable.placeholder_big);
                    profilepic.setColorFilter(Color.LTGRAY);
                }
            } else {
                profilepic.setImageResource(R.drawable.placeholder_big);
                profilepic.setColorFilter(Color.LTGRAY);
            }
            // The full-screen viewer opens even when there is no picture; in that case the intent
            // simply carries no imageUrl extra.
            profilepic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(activity, FullScreenImageViewActivity.class);
                    if (parseUser.containsKey("companyProfilePic")
                            && parseUser.getParseFile("companyProfilePic") != null) {
                        i.putExtra("imageUrl", parseUser.getParseFile("companyProfilePic").getUrl());
                    }
                    startActivity(i);
                }
            });

            // A fresh empty list and adapter are made each time the view is prepared.
            // setUpOffersQuery later appends its results into this list.
            parselist = new ArrayList<ParseObject>();
            adapter = new CompanyProfilePublicOffersAdapter(activity, parselist);

            listoffers.setAdapter(adapter);
            listoffers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // Only offers that are neither closed nor expired open the detail screen; taps
                    // on others do nothing. The intent carries the offer's object id and sets
                    // offerDetailDisableProfileNavigation to true.
                    ParseObject offer = (ParseObject) parent.getItemAtPosition(position);
                    if (!OfferUtils.getInstance().isOfferClosed(offer)
                            && !OfferUtils.getInstance().isOfferExpired(offer)) {
                        Intent intent = new Intent(activity, UserDetailOfferActivity.class);
                        intent.putExtra("offerDetailDisableProfileNavigation", true);
                        intent.putExtra("offerId", offer.getObjectId());
                        startActivity(intent);
                    }
                }
            });
            // Follows the same pattern as the company picture, but reads profilePic into the small
            // circular view and uses the small placeholder.
            if (parseUser.containsKey("profilePic")) {
                ParseFile profilePicFile = parseUser.getParseFile("profilePic");
                if (profilePicFile != null) {
                    addpic.setColorFilter(null);
                    Picasso.with(activity).load(profilePicFile.getUrl()).error(
                            android.R.drawable.screen_background_light).placeholder(
                            android.R.drawable.screen_background_light).into(addpic);
                } else {
                    addpic.setImageResource(R.drawable.placeholder_small);
                    addpic.setColorFilter(Color.LTGRAY);
                }
            } else {
                addpic.setImageResource(R.drawable.placeholder_small);
                addpic.setColorFilter(Color.LTGRAY);
            }

            // Requires the object passed to newInstance to be a ParseUser; any other ParseObject
            // would throw ClassCastException at this cast.
            username.setText(UserUtils.getUserShortName((ParseUser) parseUser));

            askquestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ChatActivity receives its partner, offer and conversation through static
                    // setters before it starts. Offer and conversation are set to null so that
                    // none left from an earlier chat carry over.
                    ChatActivity.setUser((ParseUser) parseUser);
                    ChatActivity.setRelatedOffer(null);
                    ChatActivity.setConversation(null);
                    startActivity(new Intent(activity, ChatActivity.class));
                }
            });

            // The about title and text are shown or hidden together, depending only on whether the
            // aboutCompany key exists.
            if (parseUser.containsKey("aboutCompany")) {
                aboutcompany.setVisibility(View.VISIBLE);
                aboutcompanytitle.setVisibility(View.VISIBLE);
                aboutcompany.setText(parseUser.getString("aboutCompany"));
            } else {
                aboutcompany.setVisibility(View.GONE);
                aboutcompanytitle.setVisibility(View.GONE);
            }

            Date createdatdate = parseUser.getCreatedAt();
            Calendar createdatcal = Calendar.getInstance();
            createdatcal.setTime(createdatdate);
            Date currentTime = new Date(System.currentTimeMillis());
            // The millisecond difference is divided in long arithmetic, so minutes are truncated
            // before widening to float: 150000 ms gives 2, not 2.5.
            float timediff = (currentTime.getTime() - createdatdate.getTime()) / (1000 * 60);
            createdattitle.setText(getString(R.string.profilecreated) + " " + Utils.howLongAgo(timediff, activity));
            // The creation time is shown as day, short month name in the default locale, year, and
            // a zero-padded 24-hour time, so hour 9 and minute 5 appear as 09:05.
            String formattedtime = String.format(Locale.getDefault(), "%02d:%02d", createdatcal.get(Calendar.HOUR_OF_DAY),
                    createdatcal.get(Calendar.MINUTE));
            createdat.setText(createdatcal.get(Calendar.DAY_OF_MONTH)
                    + " "
                    + createdatcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " "
                    + createdatcal.get(Calendar.YEAR) + " " + formattedtime);

            // A true online flag shows "just now". Otherwise the whole minutes since updatedAt,
            // the object's last save time, are passed to howLongAgo.
            if (parseUser.getBoolean("online")) {
                lastactive.setText(getString(R.string.active) + " " + getString(R.string.justnow));
            } else {
                Date datelastactive = parseUser.getUpdatedAt();
                float timediff2 = (new Date(System.currentTimeMillis()).getTime() - datelastactive.getTime()) / (1000 * 60);
                lastactive.setText(getString(R.string.active) + " " + Utils.howLongAgo(timediff2, activity));
            }

            // If the viewer's role is already synced, an admin gets the enable/disable
            // confirmation and anyone else reports the user. If the role is not synced and nobody
            // is logged in, the user is reported directly. Otherwise the role is synced first and
            // the same choice is made in the callback. A sync error still reports the user, and
            // also logs the error to Crashlytics and shows it as a toast.
            reportProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final UserService userService = UserService.getInstance();

                    if (userService.isUserSync()) {
                        if (userService.isAdmin()) {
                            showConfirmationToToggleUserStatus();
                        } else {
                            Utils.reportUser(activity, new User(parseUser));
                        }
                    } else if (ParseUser.getCurrentUser() == null) {
                        Utils.reportUser(activity, new User(parseUser));
                    } else {
                        userService.syncUserForRole(activity, new ServiceCallback() {
                            @Override
                            public void onServiceResult(Object object) {
                                if (userService.isAdmin()) {
                                    showConfirmationToToggleUserStatus();
                                } else {
                                    Utils.reportUser(activity, new User(parseUser));
                                }
                            }

                            @Override
                            public void onServiceError(int errorCode, String errorMessage) {
                                Utils.reportUser(activity, new User(parseUser));
                                ParseException parseException = new ParseException(errorCode,
                                        errorMessage);
                                Crashlytics.logException(parseException);
                                showLongToast(errorMessage);
                            }
                        });
                    }
                }
            });

            // Runs the map setup that onMapReady deferred because it arrived before a user was
            // set.
            if (googleMap != null && setupMapPending) {
                setUpMap();
            }
            setUpReportButton();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Offers are fetched only when a user is set, since the query needs that user's object id.
        if (parseUser != null) {
            setUpOffersQuery();
        }
    }

    public void setUpOffersQuery() {
        // On success the results are appended to the shared list, the adapter is refreshed, and
        // the list is resized to fit all rows. Because results are appended, running this twice
        // before prepareView makes a new list would show each offer twice. On failure, the
        // exception message is shown as a toast.
        CompanyOffersService.getInstance().getOffersForCompany(new FunctionCallback<List<ParseObject>>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    parselist.addAll(objects);
                    adapter.notifyDataSetChanged();
                    // Sets the list's height to the sum of its rows, so every offer is laid out at
                    // full size instead of scrolling inside the list.
                    setListViewHeightBasedOnChildren(listoffers);

                    // With no offers, the list is hidden; this also hides the negative height that
                    // setListViewHeightBasedOnChildren computes for zero rows.
                    if (parselist.isEmpty()) {
                        listoffers.setVisibility(View.GONE);
                    }
                } else {
                    showLongToast(e.getMessage());
                }
            }
        }, true, parseUser.getObjectId(), activity);
    }

    /**
     * A missing enabled key counts as enabled. For a synced admin, the label offers the opposite
     * action: disable for an enabled user, enable for a disabled one. A logged-in viewer whose
     * role is not yet synced is synced first and gets the same label if found to be admin. In
     * every other case the layout's own text stays.
     */
    private void setUpReportButton() {
        boolean isUserEnabled = parseUser.containsKey("enabled") ? parseUser.getBoolean(
                "enabled") : true;
        if (UserService.getInstance().isUserSync() && UserService.getInstance().isAdmin()) {
            reportProblem.setText(isUserEnabled ? R.string.admin_disable_user : R.string.admin_enable_user);
        } else if (ParseUser.getCurrentUser() != null && !UserService.getInstance().isUserSync()) {
            final boolean enabled = isUserEnabled;
            UserService.getInstance().syncUserForRole(activity, new ServiceCallback() {
                @Override
                public void onServiceResult(Object object) {
                    if (UserService.getInstance().isUserSync() && UserService.getInstance().isAdmin()) {
                        reportProblem.setText(enabled ? R.string.admin_disable_user : R.string.admin_enable_user);
                    }
                }

                @Override
                public void onServiceError(int errorCode, String errorMessage) {
                    ParseException parseException = new ParseException(errorCode,
                            errorMessage);
                    Crashlytics.logException(parseException);
                    showLongToast(errorMessage);
                }
            });
        }
    }

    /**
     * Clears the pending flag first, so prepareView will not repeat this setup. The my-location
     * layer is turned on, which the Maps API allows only with location permission. All gestures
     * are turned off, so the map acts as a fixed preview that opens the full-screen map on tap.
     */
    public void setUpMap() {
        setupMapPending = false;

        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        MapsInitializer.initialize(activity);

        googleMap.getUiSettings().setAllGesturesEnabled(false);
        CircleOptions circleOptions;
        ParseGeoPoint point;
        // If locationGP is present, the camera centres on it at zoom 12 and a 700 m circle is
        // drawn with a translucent fill and no stroke. If it is absent, the camera stays at its
        // default and no circle is drawn.
        if (parseUser != null && parseUser.containsKey("locationGP")) {
            point = parseUser.getParseGeoPoint("locationGP");
            LatLng latlng = new LatLng(point.getLatitude(), point.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12.0f));
            circleOptions = new CircleOptions().center(latlng).radius(700)
                    .fillColor(getResources().getColor(R.color.color1_trans)).strokeColor(Color.TRANSPARENT)
                    .strokeWidth(0);
            googleMap.addCircle(circleOptions);
        }

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // The full-screen map gets its object through a static setter before the activity
                // starts, in the same way as the chat screen.
                FullScreenMapActivity.setObjectLocation(parseUser);
                Intent i = new Intent(activity, FullScreenMapActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards the resume to the MapView; a NullPointerException thrown by it is only printed,
        // so the fragment keeps running.
        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // With no user set, for example after a new process has reset the static field, the host
        // activity is closed.
        if (parseUser == null) {
            activity.finish();
        }

        // The my-location layer is turned back on here and turned off in onPause, so it stays
        // active only while the fragment is resumed.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }

        AnalyticsUtils.sendAnalyticsScreen(activity, getString(R.string.companypublicprofile));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Location is turned off before the MapView is paused, mirroring the order used in
        // onResume.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(false);
        }

        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Forwards destruction to the MapView; as in onResume and onPause, a NullPointerException
        // from it is caught and printed.
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Passes low-memory notices on to the MapView; unlike the other forwards, this call is not
        // wrapped in a try block.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Reads enabled, defaulting to true, and asks whether to disable an enabled user or enable a
     * disabled one. On Yes, loading is shown and the status is toggled on the server.
     */
    private void showConfirmationToToggleUserStatus() {
        final boolean isOfferEnabled = parseUser.containsKey("enabled") ? parseUser.getBoolean(
                "enabled") : true;
        new AlertDialog.Builder(activity).setTitle("Admin - Enable/Diable user")
                .setMessage("Do you want to " + (isOfferEnabled ? "DISABLE" : "ENABLE") + " this user?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        UserService.getInstance().toggleUserStatus(parseUser.getObjectId(), new ServiceCallback() {
                            @Override
                            public void onServiceResult(Object response) {
                                hideLoading();
                                // The response is taken as the user's new enabled status. It is
                                // unboxed from Boolean, so a null response would throw here.
                                final boolean newStatus = (Boolean) response;
                                new AlertDialog.Builder(activity).setTitle("Admin - Enable/Disable user")
                                        .setMessage("The user has been " + (newStatus ? "enabled" : "disabled"))
                                        .setPositiveButton("OK", null).show();
                                // Stores the new status in the local object so that later dialogs
                                // and setUpReportButton read it, then sets the label to the action
                                // that would reverse it.
                                parseUser.put("enabled", newStatus);
                                reportProblem.setText((newStatus ? R.string.admin_disable_user
                                        : R.string.admin_enable_user));
                            }

                            @Override
                            public void onServiceError(int errorCode, String errorMessage) {
                                hideLoading();
                                new AlertDialog.Builder(activity).setTitle("Admin - Enable/Disable user")
                                        .setMessage("An error occurred. Please, try again")
                                        .setPositiveButton("OK", null).show();
                            }
                        });
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * Sets the list's height to the measured total of all its rows plus the dividers between them.
     * Returns early if no adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Width is capped at the list's current width, which is 0 before its first layout. The
        // height spec is UNSPECIFIED, so each row reports its natural height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int desiredHeight = View.MeasureSpec.makeMeasureSpec(listView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row's view is passed back as convertView, so an adapter that recycles
            // views measures a single view for each row in turn.
            view = listAdapter.getView(i, view, listView);
            // Only the first row is given explicit layout params, with the capped width and
            // wrap-content height, before it is measured.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, desiredHeight);
            totalHeight += view.getMeasuredHeight();
            // Logs the running total after every row with an empty tag, at verbose level.
            Log.v("", "totalHeight " + totalHeight + " viewmeasuredheight " + view.getMeasuredHeight());
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 100 px with a 2 px
        // divider give 2 × 2 + 300 = 304 px. With zero rows, the result is minus one divider
        // height.
        params.height = listView.getDividerHeight() * (listAdapter.getCount() - 1) + totalHeight;
        listView.setLayoutParams(params);
        // Requests a new layout so the new height takes effect in the next layout pass.
        listView.requestLayout();
    }
}
