/*
 * Shows a full-screen Google map centred on the point held in the static objectlocation and lets
 * the user pick a new point by moving the camera under a fixed centre view. Intent extras choose
 * the mode: "editLocation" edits the current user's location (save menu), "searchLocation" picks a
 * point for a search (select menu), and with neither the point is only shown with a shaded circle.
 * Text in the search bar is geocoded to move the camera. Save or select then reverse-geocodes the
 * camera target through one of two services. The result comes back through AddressResultReceiver
 * (coordinates plus an address string) or through onGeocodeResultReceived (an Address object),
 * which set the activity result and finish.
 */
package com.zenmetra.jobs.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.address.AddressGeocodeService;
import com.zenmetra.jobs.common.address.FetchAddressIntentService;
import com.zenmetra.jobs.common.address.GeocodeAddressResultReceiver;
import com.zenmetra.jobs.common.address.IGeocodeServiceCallback;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.GeocodeUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.StorageUtils;
import com.zenmetra.jobs.common.view.CustomEditTextWithClean;
import com.zenmetra.jobs.common.view.ParseImageViewCircle;
import com.zenmetra.jobs.common.view.callback.IOnEditTextEventFired;
import com.zenmetra.jobs.company.profile.CompanyEditProfileActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class FullScreenMapActivity extends BaseActivity implements IGeocodeServiceCallback, IOnEditTextEventFired {

    private static final String TITLE_LOG_GEOCODE = "GEOCODE";
    private static final String MESSAGE_LOG_GEOCODE_ERROR = "Geocoder not present or point null or GAC not connected";
    private static final String MESSAGE_LOG_GEOCODE_CALLBACK_ERROR = "Callback failure...";
    private static final String EMPTY = "";
    /**
     * Zoom used after a text search; the first placement in onMapReady uses 12 instead.
     */
    private static final int VALUE_ZOOM = 15;

    private MapView mapView;
	private GoogleMap googleMap;

	/**
	 * Built from the camera target in saveSelectLocationOfMap, sent to both services, and read
	 * back by AddressResultReceiver when it fills the result.
	 */
	private Location mLocation; // the location selected on the map.
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Lets the camera listener tell the first camera change after text was entered from later
	 * ones: the first stores the text here, the next clears both the bar and this field.
	 */
	private String lastAddressLocalized;
	/**
	 * Static, so the last reverse-geocoded address string outlives this instance; it is written
	 * only by AddressResultReceiver.
	 */
	static String mAddressOutput;
	/**
	 * Filled from extras in prepareView, falling back to the installation's default location when
	 * the extra is absent.
	 */
	private double customLatitude;
	private double customLongitude;
	private boolean editUserLocation = false;
	private boolean editSearchLocation = false;
	/**
	 * Made visible only in the two edit modes, where the camera target under it is the point that
	 * gets saved.
	 */
	private ParseImageViewCircle center;

	/** A <code>ResultReceiver</code> for the <code>FetchAddressIntentService</code>.*/
	private AddressResultReceiver mResultReceiver;

	/** A <code>ResultReceiver</code> for the <code>AddressGeocodeService</code>. */
	private GeocodeAddressResultReceiver geocodeAdressResultReceiver;

	private CustomEditTextWithClean searchBar;
	/**
	 * True once the current search text has been sent to the geocoder. A menu press then
	 * reverse-geocodes the camera target directly. Any camera change while the bar has text resets
	 * it to false.
	 */
	private boolean alreadySearch;

	/**
	 * Static and shared with callers, which must set it before launching in view mode; onMapReady
	 * centres on its "locationGP" and onResume finishes when it is null.
	 */
	public static ParseObject objectlocation;

	public static void setObjectLocation(ParseObject po){
		objectlocation = po;
	}

	/**
	 * Wraps bare coordinates in an unsaved "_User" object so the map can centre on them the same
	 * way it centres on a real user.
	 */
	public static void setObjectlocation(double latitude, double longitude) {
		objectlocation = ParseObject.create("_User");
		objectlocation.put("locationGP", new ParseGeoPoint(latitude, longitude));
	}

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_fullscreen_map;
	}

	@Override
	protected BaseFragment getInitialFragment() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mapView is only assigned in prepareView; any exception here, including a null mapView,
		// is printed and ignored.
		try{
			mapView.onCreate(savedInstanceState);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	protected void prepareView() {
		super.prepareView();

		if(getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mapView = findViewById(R.id.fullmap);
		center = this.findViewById(R.id.center);

		searchBar = findViewById(R.id.map_search);

		ParseUser currentuser = ParseUser.getCurrentUser();

		// Without extras all three modes stay false, so the activity falls into view mode and
		// customLatitude and customLongitude keep 0.
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			editUserLocation = extras.getBoolean("editLocation", false);
			editSearchLocation = extras.getBoolean("searchLocation", false);
			Location defaultLocation = LocationUtils.getInstance().getDefaultLocationFromInstallation();
			customLatitude = extras.getDouble("customLatitude", defaultLocation.getLatitude());
			customLongitude = extras.getDouble("customLongitude", defaultLocation.getLongitude());
		}

		if(searchBar != null){
			searchBar.setEditTextEventCallback(this);
			searchBar.setVisibility(View.GONE);
		}
		// Edit mode always centres on the logged-in user; if there is none, objectlocation becomes
		// null and onResume finishes the activity.
		if(editUserLocation){
			objectlocation = currentuser;
			center.setVisibility(View.VISIBLE);
		} else if(editSearchLocation){
			center.setVisibility(View.VISIBLE);
			Location defaultLocation = LocationUtils.getInstance().getDefaultLocationFromInstallation();
			// Exact double comparison: coordinates equal to the default, which is also what they
			// become when no custom extras were passed, mean "use the current user's point". Any
			// other pair is wrapped in a temporary "_User" object.
			if (currentuser != null && customLatitude == defaultLocation.getLatitude() && customLongitude == defaultLocation.getLongitude()){
				objectlocation = currentuser;
			} else{
				ParseGeoPoint pgp = new ParseGeoPoint(customLatitude, customLongitude);
				objectlocation = ParseObject.create("_User");
				objectlocation.put("locationGP", pgp);
			}
		} else{
			center.setVisibility(View.GONE);
			editUserLocation=false;
			editSearchLocation=false;
		}

		// buildGoogleApiClient already calls connect; onStart calls it again.
		buildGoogleApiClient();

		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override public void onMapReady(GoogleMap googleMap) {
				FullScreenMapActivity.this.googleMap = googleMap;

				FullScreenMapActivity.this.googleMap.setMyLocationEnabled(true);
				FullScreenMapActivity.this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);

				MapsInitializer.initialize(FullScreenMapActivity.this);

				// The search bar stays hidden until the map exists, so a search can't run before
				// googleMap is set.
				searchBar.setVisibility((editSearchLocation || editUserLocation) ? View.VISIBLE : View.GONE);

				if(objectlocation != null && objectlocation.containsKey("locationGP")){
					ParseGeoPoint point= objectlocation.getParseGeoPoint("locationGP");
					LatLng latlng = new LatLng( point.getLatitude(),  point.getLongitude());
					FullScreenMapActivity.this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12));

					// The 700 m circle is drawn unless "editLocation" is true, so both view and
					// search modes show it around the starting point.
					if(!getIntent().hasExtra("editLocation") || !getIntent().getBooleanExtra("editLocation",false)) {
						CircleOptions circleOptions = new CircleOptions()
								.center(latlng)
								.radius(700)
								.fillColor(getResources().getColor(R.color.color1_trans))
								.strokeColor(Color.TRANSPARENT)
								.strokeWidth(0);
						FullScreenMapActivity.this.googleMap.addCircle(circleOptions);
					}
				}

				changeMyLocationButtonPosition();

				if(FullScreenMapActivity.this.googleMap != null){
					FullScreenMapActivity.this.googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
						@Override public void onCameraChange(CameraPosition cameraPosition) {
							// Only acts when the bar holds text. After a search the camera move
							// fires this once and keeps the text, and a later move clears it, so
							// stale text is not geocoded again.
							if(searchBar != null && !TextUtils.isEmpty(searchBar.getText().toString())){
								if(!TextUtils.isEmpty(lastAddressLocalized)){
									searchBar.setText(EMPTY);
									lastAddressLocalized = EMPTY;
								} else{
									lastAddressLocalized = searchBar.getText().toString();
								}
								alreadySearch = false;
							}
						}
					});
				}
			}
		});
	}

	// Change the position of the current my location button.
	private void changeMyLocationButtonPosition(){
		// The view with id 2 inside the map view is taken as the my-location button; it is moved
		// from the top to the bottom of its parent with 30 px right and bottom margins.
		View locationButton = mapView.findViewById(Integer.parseInt("2"));

		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
		rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rlp.setMargins(0, 0, 30, 30);
		locationButton.setLayoutParams(rlp);
	}

	/** Creates an intent, adds location data to it as an extra, and starts the intent service for fetching an address. */
	protected void startIntentServiceReverseGeocode() {
		// Create an intent for passing to the intent service to fetch the address.
		Intent intent = new Intent(this, FetchAddressIntentService.class);

		// Pass the result receiver as an extra to the service.
		mResultReceiver = new AddressResultReceiver(new Handler());
		// The extra keys for the receiver and the location must match the ones the services read;
		// the result of this save path arrives in AddressResultReceiver.
		intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", mResultReceiver);

		// Pass the location data as an extra to the service.
		intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", mLocation);

		// Start the service. If the service isn't already running, it is instantiated and started.
		startService(intent);
	}

	/** Creates an intent, adds location data to it as an extra, and starts the intent service for fetching an address. */
	private void startIntentServiceReverseGeocodeForAddress() {

		// Create an intent for passing to the intent service to fetch the address.
		Intent intent = new Intent(this, AddressGeocodeService.class);

		// Pass the result receiver as an extra to the service.
		geocodeAdressResultReceiver = new GeocodeAddressResultReceiver(new Handler(), this);
		// This select path passes the activity itself as callback, so the result arrives in
		// onGeocodeResultReceived or onGeocodeFailure.
		intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", geocodeAdressResultReceiver);

		// Pass the location data as an extra to the service.
		intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", mLocation);

		// Start the service. If the service isn't already running, it is instantiated and started.
		startService(intent);
	}

	@Override
    public void onGeocodeResultReceived(Address addressObtained){
        // Acts only in search mode; a null address leaves the activity open with no result set.
        if(addressObtained != null) {
            if(editSearchLocation){
                Intent resultIntent = new Intent();
                resultIntent.putExtra("customLocationAddress", addressObtained);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    public void onGeocodeFailure(){
        // In search mode a failed reverse geocode returns RESULT_CANCELED with an empty intent
        // instead of leaving the screen open.
        if(editSearchLocation){
            Intent resultIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, resultIntent);
            finish();
        }
    }

	@Override
	public void onCleanClick(){}

	@Override
	public void onSearchClick(){
		// The keyboard search only geocodes and moves the camera; it never saves or finishes.
		searchLocationInTheMap(false, false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// "editLocation" is checked first, so an intent with both flags true gets the save menu.
		if(getIntent().hasExtra("editLocation") && getIntent().getBooleanExtra("editLocation",false))
		{
			getMenuInflater().inflate(R.menu.savemenu, menu);
		} else if(getIntent().hasExtra("searchLocation") && getIntent().getBooleanExtra("searchLocation",false))
		{
			getMenuInflater().inflate(R.menu.select_menu, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		int id = item.getItemId();
		switch(id){
		case android.R.id.home:
			finish();
			break;
		// Select sends false as the last flag, which routes to AddressGeocodeService; save sends
		// true, which routes to FetchAddressIntentService. Either way, text not yet geocoded is
		// geocoded first, and the save follows only if that succeeds.
		case R.id.select:
			if(searchBar != null){
				if(alreadySearch){
					saveSelectLocationOfMap(false);
				} else{
					searchLocationInTheMap(true, false);
				}
			}
			break;
		case R.id.save:
			if(searchBar != null){
				if(alreadySearch){
					saveSelectLocationOfMap(true);
				} else{
					searchLocationInTheMap(true, true);
				}
			}
			break;
		}

		// Reached after finish() for home too, so the base class still sees every item.
		return super.onOptionsItemSelected(item);
	}

	private void searchLocationInTheMap(final boolean isFunctionSave, final boolean isOnlyGeocodeFunction) {
		if(searchBar != null){
			String address = searchBar.getText().toString();
			if(!TextUtils.isEmpty(address)){
				// Set before the asynchronous call, so after a geocoding failure the next menu
				// press skips geocoding and saves the current camera target.
				alreadySearch = true;
				GeocodeUtils.getInstance().addressToLocation(this, address.trim(), new IGeocodeServiceCallback() {
					@Override public void onGeocodeResultReceived(com.zenmetra.jobs.common.model.Address addressObtained) {
						if(addressObtained != null){
							double latitude = addressObtained.getLatitude();
							double longitude = addressObtained.getLongitude();
							LatLng latLng = new LatLng(latitude, longitude);
							// A successful result moves the camera, which also fires the camera
							// listener set in onMapReady.
							googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, VALUE_ZOOM));
							hideKeyboard(searchBar);

							if(isFunctionSave){
								saveSelectLocationOfMap(isOnlyGeocodeFunction);
							}
						}
					}

					@Override public void onGeocodeFailure() {
						Log.i(TITLE_LOG_GEOCODE, MESSAGE_LOG_GEOCODE_CALLBACK_ERROR);
					}
				});
			} else{
				// With an empty bar there is nothing to geocode, so the point under the centre
				// view is reverse-geocoded at once.
				saveSelectLocationOfMap(isOnlyGeocodeFunction);
				hideKeyboard(searchBar);
			}
		}
	}

	private void saveSelectLocationOfMap(boolean isOnlyGeocodeFunction) {
		if(googleMap != null){
			// The point saved is the camera target, not the geocoded address, so any pan after a
			// search is honoured.
			LatLng point = googleMap.getCameraPosition().target;
			mLocation = new Location(EMPTY);
			mLocation.setLatitude(point.latitude);
			mLocation.setLongitude(point.longitude);

			// When the platform geocoder is missing or the client is not connected, the press only
			// logs and the user gets no feedback.
			if (!Geocoder.isPresent() || point == null || !mGoogleApiClient.isConnected()) {
				Log.v(EMPTY, MESSAGE_LOG_GEOCODE_ERROR);
			} else {
				// get the name of the marker localization
				if(isOnlyGeocodeFunction){
					startIntentServiceReverseGeocode();
				} else{
					startIntentServiceReverseGeocodeForAddress();
				}
			}
		} else{
			// googleMap is null until onMapReady runs, so a press before the map loads shows this
			// toast.
			Toast.makeText(this, R.string.somethingwentwrong, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Disconnecting here means a save made after onStop would be refused by the isConnected
		// check until onStart reconnects.
		mGoogleApiClient.disconnect();
	}

	/** Builds a GoogleApiClient. Uses the addApi method to request the LocationServices API. */
	@SuppressWarnings("deprecation")
	protected synchronized void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).build();
		mGoogleApiClient.connect();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mapView != null) {
			try{ mapView.onResume(); }catch(NullPointerException e){ e.printStackTrace(); }
		}

		// finish() does not return, so the rest of onResume still runs on a finishing activity.
		if(objectlocation == null){
			finish();
		}

		if(googleMap != null){
			googleMap.setMyLocationEnabled(true);
		}

		AnalyticsUtils.sendAnalyticsScreen(this,getString(R.string.fullscreenmap));
	}

	@Override
	public void onPause() {
		super.onPause();

		if(googleMap != null){
			// The blue-dot layer is turned off while paused and back on in onResume.
			googleMap.setMyLocationEnabled(false);
		}

		if (mapView != null) {
			try{ mapView.onPause(); }catch(Exception e){ e.printStackTrace(); }
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mapView != null) {
			try{ mapView.onDestroy(); }catch(NullPointerException e){ e.printStackTrace(); }
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		try{
			mapView.onLowMemory();
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/** Receiver for data sent from FetchAddressIntentService. */
	class AddressResultReceiver extends ResultReceiver {
		public AddressResultReceiver(Handler handler) {
			super(handler);
		}

		/**  Receives data sent from FetchAddressIntentService and returns the selected location. */
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {

			// Read the address string sent from the intent service.
			mAddressOutput = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");

			// Only continue if an address was found while editing the user location.
			if (resultCode == 0) {
				// A resultCode of 0 is treated as success; only a non-empty address in edit mode
				// yields a result, otherwise the activity stays open.
				if (mAddressOutput != null && !mAddressOutput.isEmpty()){
					if(editUserLocation){
						// The preference falls back to "notype", which takes the else branch; both
						// branches put the same three extras on the launching intent and return
						// RESULT_OK.
						String userType = StorageUtils.getInstance().getPreferencesString(FullScreenMapActivity.this, "typeOfUser", "notype");
						if(userType.equals("candidate")){
							Intent resultIntent = getIntent();
							resultIntent.putExtra("customLatitude", mLocation.getLatitude());
							resultIntent.putExtra("customLongitude", mLocation.getLongitude());
							resultIntent.putExtra("customLocationString", mAddressOutput);
							setResult(Activity.RESULT_OK, resultIntent);
							FullScreenMapActivity.this.finish();
						} else{
							// Companies receive the same result, so the calling edit-profile screen
							// gets the selected point.
							Intent intent = getIntent();
							intent.putExtra("customLatitude", mLocation.getLatitude());
							intent.putExtra("customLongitude", mLocation.getLongitude());
							intent.putExtra("customLocationString", mAddressOutput);
							setResult(Activity.RESULT_OK, intent);
							finish();
						}
					}
				}
			}
		}
	}
}
