/*
 * Shows the signed-in Parse user's profile. It covers name, location, profile picture, an
 * experience-level bar, account age and creation time, and optional education, languages and
 * about-me cards. It also shows an experience card and a small map centred on the user's saved geo
 * point. Views are injected into annotated fields. prepareView attaches the card edit listeners,
 * and initializeWithSavedInstanceState creates the MapView and requests the map. updateView fills
 * every view from ParseUser.getCurrentUser() and runs on each onResume, so edits made in the
 * launched activities show up on return. The lifecycle overrides pass each event on to the
 * MapView.
 */
package com.zenmetra.jobs.candidate.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.UserSettingsActivity;
import com.zenmetra.jobs.candidate.experience.ExperienceActivity;
import com.zenmetra.jobs.common.FullScreenImageViewActivity;
import com.zenmetra.jobs.common.FullScreenMapActivity;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.model.experience.experience.CJExperienceCustom;
import com.zenmetra.jobs.common.model.experience.experience.CJExperienceList;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.Utils;
import com.zenmetra.jobs.common.view.CustomProfileListCard;
import com.zenmetra.jobs.common.view.CustomProfileSimpleCard;
import com.zenmetra.jobs.company.signup.SignupActivityCompany;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so the fragment itself can be passed to getMapAsync.
 */
public class UserProfileFragment extends BaseFragment implements OnMapReadyCallback {

	//UI variables bound with butterknife
	@BindView(R.id.map) MapView mapView;
	@BindView(R.id.name) TextView name;
	@BindView(R.id.location) TextView location;
	@BindView(R.id.profilepic) ImageView profilepic;
	@BindView(R.id.editprofile) Button editprofile;
	@BindView(R.id.exptitle) TextView exptitle;
	@BindView(R.id.exp1) View exp1;
	@BindView(R.id.exp2) View exp2;
	@BindView(R.id.exp3) View exp3;
	@BindView(R.id.createdattitle) TextView createdattitle;
	@BindView(R.id.createdat) TextView createdat;
	/**
	 * Bound from the reportProblem id; updateView makes a click open UserSettingsActivity.
	 */
	@BindView(R.id.reportProblem) TextView settings;

	//new experience component
	@BindView(R.id.cplc_include_profile_experience) CustomProfileListCard experienceList;

	//new sections for expanded profile, VISIBLE only when backend has data for that field
	@BindView(R.id.cpsc_include_profile_education)
	CustomProfileSimpleCard education;

	@BindView(R.id.cpsc_include_profile_languages)
	CustomProfileSimpleCard languages;

	@BindView(R.id.cpsc_include_profile_about_me)
	CustomProfileSimpleCard aboutMe;

	/**
	 * Null until one of the map-ready callbacks assigns it; onResume and onPause check for null
	 * before using it.
	 */
	private GoogleMap googleMap;

	/**
	 * Attaches an empty argument bundle; the code shown reads no arguments from it.
	 */
	public static UserProfileFragment newInstance() {
		UserProfileFragment fragment = new UserProfileFragment();

		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getFragmentLayout() {
		//layout for this fragment XML
		return R.layout.fragment_profile_user;
	}

	@Override
	public String getFragmentTag() {
		//TAG for this fragment, the class name
		return UserProfileFragment.class.getSimpleName();
	}

	@Override
	protected void initialize() {}

	@Override
	protected void prepareView(View rootView) {
		super.prepareView(rootView);

		// A click on the experience card's edit button picks the editor by A/B test. When
		// EXPERIENCE_MODEL applies, it opens ExperienceActivity with isTutorial false; otherwise
		// it opens UserEditExperienceActivity.
		if(experienceList != null){
			experienceList.setOnEditClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
	  				if(CJABTest.shouldApplyABTest(CJABTest.TestType.EXPERIENCE_MODEL, getActivity()))
	  				{
						Intent experiencesIntent = new Intent(getActivity(), ExperienceActivity.class);
						experiencesIntent.putExtra("isTutorial", false);
						startActivity(experiencesIntent);
					}
	  				else
	  				{
						startActivity(new Intent(getActivity(), UserEditExperienceActivity.class));
					}
				}
			});
		}

		if(education != null){
			education.setOnEditClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		if(languages != null){
			languages.setOnEditClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		if(aboutMe != null){
			aboutMe.setOnEditClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	@Override
	protected void initializeWithSavedInstanceState(Bundle savedInstanceState) {
		super.initializeWithSavedInstanceState(savedInstanceState);
		// getMapAsync is requested twice, with two callbacks. onMapReady on this fragment stores
		// the map and enables my-location. The anonymous callback also stores it and then runs
		// setUpMap. Any exception here is sent to Crashlytics, and googleMap stays null.
		try{
			MapsInitializer.initialize(getActivity());
			mapView.getMapAsync(this);
			mapView.onCreate(savedInstanceState);
			mapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap map) {
					googleMap = map;
					setUpMap();
				}
			});
		} catch(Exception e){
			Crashlytics.logException(e);
		}
	}

	@Override
	protected void updateView() {
		super.updateView();
		// Kept final so the click listeners below can read the same user object later.
		final ParseUser currentuser = ParseUser.getCurrentUser();

		if(currentuser!=null){
			// For firstName "Ana" and lastName "Ruiz" this gives "Ana Ruiz". With only a last
			// name, the text keeps a leading space: " Ruiz".
			String namestring = "";
			if(currentuser.containsKey("firstName")){
				namestring =  currentuser.getString("firstName");
			}
			if(currentuser.containsKey("lastName")){
				namestring += (" "+currentuser.getString("lastName"));
			}
			name.setText(namestring);
			if(currentuser.containsKey("locationString")){
				location.setText(currentuser.getString("locationString"));
			} else{
				location.setText(getString(R.string.locationundefined));
			}

			if(currentuser.containsKey("profilePic")){
				// Clears the gray tint that the placeholder branch may have set on an earlier
				// updateView call.
				profilepic.setColorFilter(null);
				Picasso.with(getActivity())
						.load(currentuser.getParseFile("profilePic").getUrl())
						.error(android.R.drawable.screen_background_light)
						.placeholder(android.R.drawable.screen_background_light)
						.into(profilepic);
			} else{
				profilepic.setImageResource(R.drawable.placeholder_big);
				profilepic.setColorFilter(Color.LTGRAY);
			}
			profilepic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getActivity(), FullScreenImageViewActivity.class);
					// The imageUrl extra is added only when a picture exists; otherwise the
					// full-screen viewer starts without it.
					if(currentuser.containsKey("profilePic")){
						i.putExtra("imageUrl", currentuser.getParseFile("profilePic").getUrl());
					}
					startActivity(i);
				}
			});

			editprofile.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i =  new Intent(getActivity(), UserEditProfileActivity.class);
					i.putExtra("activityToTrack",getString(R.string.myprofile));
					startActivity(i);
				}
			});

			// No experienceLevel key shows the no-experience text and grays all three segments.
			// Level 1 colors exp1 and exp2, and level 2 colors all three. Any other value leaves
			// the title and backgrounds as they were.
			if(!currentuser.containsKey("experienceLevel")){
				exptitle.setText(getString(R.string.noexperience));
				exp1.setBackgroundResource(R.drawable.button_gray_rounded);
				exp2.setBackgroundResource(R.drawable.button_gray_e_rounded);
				exp3.setBackgroundResource(R.drawable.button_gray_e_rounded);
			}
			else if(currentuser.getInt("experienceLevel") == 1){
				exptitle.setText(getString(R.string.explevel1));
				exp1.setBackgroundResource(R.drawable.button_color1_rounded);
				exp2.setBackgroundResource(R.drawable.button_color1_rounded);
				exp3.setBackgroundResource(R.drawable.button_gray_e_rounded);
			} else if(currentuser.getInt("experienceLevel") ==2){
				exptitle.setText(getString(R.string.explevel2));
				exp1.setBackgroundResource(R.drawable.button_color1_rounded);
				exp2.setBackgroundResource(R.drawable.button_color1_rounded);
				exp3.setBackgroundResource(R.drawable.button_color1_rounded);
			}
			// When the experience-model test applies, the whole level bar is hidden, and the
			// experience card is the only experience display.
			if(CJABTest.shouldApplyABTest(CJABTest.TestType.EXPERIENCE_MODEL, activity))
			{
				exptitle.setVisibility(View.GONE);
				exp1.setVisibility(View.GONE);
				exp2.setVisibility(View.GONE);
				exp3.setVisibility(View.GONE);
			}

			final Date createdatdate = currentuser.getCreatedAt();
			Calendar createdatcal = Calendar.getInstance();
			createdatcal.setTime(createdatdate);
			final Date now = new Date(System.currentTimeMillis());
			// The millisecond difference is divided as a long before becoming a float, so whole
			// minutes are kept: 150,000 ms gives 2, not 2.5.
			final float timediff = (now.getTime() - createdatdate.getTime() )/ (60*1000);
			createdattitle.setText(getString(R.string.profilecreated) + " " + Utils.howLongAgo(timediff,getActivity()));
			// Hour and minute are zero-padded, so hour 9 and minute 7 give "09:07". The line above
			// adds the day number, the short month name in the default locale, and the year.
			String formattedtime = String.format(Locale.getDefault(), "%02d:%02d", createdatcal.get(Calendar.HOUR_OF_DAY), createdatcal.get(Calendar.MINUTE));
			createdat.setText(createdatcal.get(Calendar.DAY_OF_MONTH) + " " + createdatcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())+" " + createdatcal.get(Calendar.YEAR) + " "+ formattedtime);

			//expanded profile
			//if backend has data for those sections, we show the cards else we should keep them GONE
			if(currentuser.containsKey("education")){
				education.setVisibility(View.VISIBLE);
				education.setMessage(currentuser.getString("education"));
			}

			if(currentuser.containsKey("languages")){
				languages.setVisibility(View.VISIBLE);
				languages.setMessage(currentuser.getString("languages"));
			}

			if(currentuser.containsKey("aboutMe")){
				aboutMe.setVisibility(View.VISIBLE);
				aboutMe.setMessage(currentuser.getString("aboutMe"));
			}

			//settings button
			settings.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//show user specific settings
					Intent i = new Intent(getActivity(), UserSettingsActivity.class);
					i.putExtra("activityToTrack", getString(R.string.myprofile));
					startActivity(i);
				}
			});

			//we set new experience data or old experience data depending on which one is available
			if(currentuser.containsKey("experiences")){
				setNewExperiencesData();
			}else{
				//whatever was set by user using the old experience section
				setOldExperiencesData();
			}

		} else{
			startActivity(new Intent(getActivity(), SignupActivityCompany.class));
		}
	}

	/**
	 * Builds up to three company/position maps from slots 1 to 3 and skips any slot whose position
	 * is missing or empty. For position1 "Chef", position2 "" and position3 "Cook", this gives two
	 * entries in slot order. The card is shown only if at least one entry exists, and is never
	 * hidden here. It is also the fallback when the new experience format fails to parse.
	 */
	private void setOldExperiencesData(){
		//From the currentuser we grab its experiences positions
		ParseUser currentuser = ParseUser.getCurrentUser();
		ArrayList<HashMap<String,Object>>experiences = new ArrayList<>(3);

		if(currentuser.containsKey("position1") && !(TextUtils.isEmpty(currentuser.getString("position1")))){
			HashMap<String,Object> dictionary = new HashMap<>();
			dictionary.put("company",currentuser.getString("company1"));
			dictionary.put("position",currentuser.getString("position1"));
			experiences.add(dictionary);
		}
		if(currentuser.containsKey("position2") && !(TextUtils.isEmpty(currentuser.getString("position2")))){
			HashMap<String,Object> dictionary = new HashMap<>();
			dictionary.put("company",currentuser.getString("company2"));
			dictionary.put("position",currentuser.getString("position2"));
			experiences.add(dictionary);
		}
		if(currentuser.containsKey("position3") && !(TextUtils.isEmpty(currentuser.getString("position3")))){
			HashMap<String,Object> dictionary = new HashMap<>();
			dictionary.put("company",currentuser.getString("company3"));
			dictionary.put("position",currentuser.getString("position3"));
			experiences.add(dictionary);
		}

		//set the card view set to VISIBLE if the backend has data
		//if not keep it GONE
		if(experiences.size() > 0){
			experienceList.setVisibility(View.VISIBLE);
			experienceList.setExperiences(experiences);
		}
	}

	/**
	 * Turns the user's "experiences" map into a JSON string through the New Relic JSONObject
	 * wrapper. It then parses that string with Gson into CJExperienceList and shows the card when
	 * its data list is non-empty.
	 */
	private void setNewExperiencesData(){
		@SuppressWarnings("unchecked")
		HashMap<String, Object> experiencesMap = (HashMap<String, Object>) ParseUser.getCurrentUser().get("experiences");

		//we transform experiences HashMap to its json string representation
		String experienceString = "";

		if(experiencesMap != null){
			JSONObject experienceJson = new JSONObject(experiencesMap);
			experienceString = (experienceJson instanceof JSONObject) ? JSONObjectInstrumentation.toString(experienceJson) : experienceJson.toString();
		}

		//we should have a json now
		//if we dont return
		if(android.text.TextUtils.isEmpty(experienceString)){
			return;
		}

		try {
			Gson gson = new Gson();
			CJExperienceList experiencesList = (gson instanceof Gson) ? GsonInstrumentation.fromJson(gson, experienceString, CJExperienceList.class) : gson.fromJson(experienceString, CJExperienceList.class);

			if (experiencesList != null) {
				ArrayList<CJExperienceCustom> experiences = experiencesList.getData();
				if (experiences != null && experiences.size() > 0) {
					experienceList.setVisibility(View.VISIBLE);
					experienceList.setExperiences(experiences);
				}
			}
		} catch (Exception e){
			setOldExperiencesData();
		}
	}

	/**
	 * This needs a current user. It is reached only through the map-ready callback, which
	 * may fire after the user is gone, so it returns early when there is none. Gestures are
	 * disabled so the small map acts as a button that opens the full-screen map.
	 */
	private void setUpMap() {
		final ParseUser currentuser = ParseUser.getCurrentUser();
		if(currentuser == null){
			return;
		}
		// Zoom 12 centres on the saved point. The circle has a 700 m radius, a translucent fill
		// and no outline. Without locationGP, the camera and circle are left unchanged.
		googleMap.setMyLocationEnabled(true);
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		MapsInitializer.initialize(getActivity());
		googleMap.getUiSettings().setAllGesturesEnabled(false);
		if(currentuser.containsKey("locationGP")){
			ParseGeoPoint point = currentuser.getParseGeoPoint("locationGP");
			LatLng latlng = new LatLng(point.getLatitude(), point.getLongitude());
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12));
			CircleOptions circleOptions = new CircleOptions()
					.center(latlng)
					.radius(700)
					.fillColor(getResources().getColor(R.color.color1_trans))
					.strokeColor(Color.TRANSPARENT)
					.strokeWidth(0);
			googleMap.addCircle(circleOptions);
		}
		googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				// The user is handed to FullScreenMapActivity through its static setter before the
				// activity starts, so that activity reads it from there rather than from the
				// intent.
				FullScreenMapActivity.setObjectLocation(currentuser);
				Intent i = new Intent(getActivity(), FullScreenMapActivity.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Passed to the first getMapAsync call; it stores the map and enables my-location but does not
	 * run setUpMap.
	 */
	@Override
	public void onMapReady(GoogleMap map){
		googleMap = map;
		googleMap.setMyLocationEnabled(true);
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mapView!=null){
			try{
				mapView.onResume();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		if(googleMap!=null){
			googleMap.setMyLocationEnabled(true);
		}
		updateView();
	}

	@Override
	public void onPause() {
		super.onPause();
		if(googleMap!=null){
			googleMap.setMyLocationEnabled(false);
		}
		if(mapView!=null){
			try{
				mapView.onPause();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mapView!=null){
			try{
				mapView.onDestroy();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if(mapView!=null){
			mapView.onLowMemory();
		}
	}

}
