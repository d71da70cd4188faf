/*
 * Search screen where a company browses candidate users. initialize fetches the CandidateService
 * and QueryCache singletons, and prepareView hides the distance panel and restores the service's
 * current text filter. searchInCacheThenNetwork asks the service for candidates near a point,
 * searching by the static search text. On success it replaces the adapter's contents with the list
 * the service holds and resets the list's scroll, padding and progress views. Tapping a row hands
 * the user object to the profile activity through a static setter before starting it.
 */
package com.zenmetra.jobs.company.search;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSearchFragment;
import com.zenmetra.jobs.candidate.profile.candidate.search.ProfileCandidateSearchActivity;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.network.QueryCache;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.StorageUtils;
import com.zenmetra.jobs.company.network.service.CandidateService;
import com.crashlytics.android.Crashlytics;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Company Search Fragment
 */
public class CompanySearchFragment extends BaseSearchFragment {

    //DEBUG
    public final static String TAG = CompanySearchFragment.class.getSimpleName();

	private CandidateService candidateService;
	private QueryCache queryCache;
	/**
	 * Static, so the text is shared by every instance and survives the fragment; it is reloaded
	 * from the service filter in prepareView.
	 */
	public static String searchtext;
	
	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_search;
	}
		
    @Override
    public String getFragmentTag() {
        return TAG;
    }
	
	@Override
	protected void prepareView(View rootView) {
		//super
		super.prepareView(rootView);
		
        //hide distance window
        if (distanceContainer != null){
        		distanceContainer.setVisibility(View.GONE);	
        }
        
		//initialize current filters @ view
		initializeViewWithCurrentFilters();
	}
	
	@Override
	protected void initialize() {
		candidateService = CandidateService.getInstance();
		queryCache = QueryCache.getInstance();
	}
	
	@Override
	protected void initializeAdapter() {
		this.adapter = new CompanySearchAdapter(getActivity(), new ArrayList<ParseObject>());
	}
	
	@Override
	protected String getTable() {
		// Parse's built-in user class, since candidates are user objects.
		return "_User";
	}

	@Override
	protected void clearAdapter() {
		getAdapter().clear();
	}
	
	@Override
	protected void searchInCacheThenNetwork(final boolean clearBeforeCache, boolean upvote) {
		//set is loading
		isLoading = true;
		
		//get parameters
        ParseGeoPoint location = LocationUtils.getInstance().getParseGeoPointUser();
        final Address userAddress = LocationUtils.getInstance().getLastAddress();
        // A zero latitude or longitude counts as unset; an address at (40.4, 0) therefore falls
        // back to the user's geopoint.
        if (userAddress != null && userAddress.getLatitude() != 0 && userAddress.getLongitude() != 0)
        	    location = new ParseGeoPoint(userAddress.getLatitude(),
                                     userAddress.getLongitude());
		
        //query network
		candidateService.
			getCandidatesAroundMe(location, searchtext, getUserContry(userAddress), clearBeforeCache,
                                    getActivity(), new ServiceCallback() {
		
			@Override
			public void onServiceResult(Object results) {
				// The loading flag is cleared before the isAdded check, so a detached fragment
				// does not keep blocking further loads.
				isLoading = false;
				// Views are only touched while the fragment is still attached to its activity.
				if (isAdded()) {
					swipeRefreshLayout.setRefreshing(false);
					//candidates
					List<ParseObject> candidates = candidateService.getCandidates();
					if(candidates != null) {
						if(candidates.isEmpty() == false) {
							spinnerhome.setVisibility(View.GONE);
						}
						//process results
                        if (clearBeforeCache)
							clearAdapter();

						//add to adapter
						getAdapter().clear();
						getAdapter().addAll(candidates);
						updateView();
						
						//show log
						Log.i("CACHE", "Company Results from CACHE - Num. results = " + candidates.size());
						
						//Scroll up
						if (clearBeforeCache)
							timeline.setSelectionAfterHeaderView();
						//Remove padding
						timeline.setPadding(0, 0, 0, 0);
						//Hide progress bar
						progressbar2.setVisibility(View.GONE);
						}
					} //if null
				}
			
				@Override
				public void onServiceError(int errorCode, String errorMessage) {
	                // The error code and message are wrapped in a ParseException so Crashlytics
	                // records them as one exception.
	                ParseException exception = new ParseException(errorCode, errorMessage);
                    Crashlytics.logException(exception);
					swipeRefreshLayout.setRefreshing(false);
					// The toast is skipped once the fragment has no activity.
					if (getActivity() != null)
						showLongToast(errorMessage);
				}
		}); //ServiceCallback
	}
	
	private void initializeViewWithCurrentFilters() {
		if (candidateService != null){
			//internal search bar text search
			searchtext = candidateService.getCurrentSearchTextFilter();
			search.setText(candidateService.getCurrentSearchTextFilter());
		}
	}

	@Override
	protected String getSearchText() {
		return searchtext;
	}

    @Override
    protected String getCloudFunction() {
        return "getCandidatesAroundMe";
    }
	
	@Override
	protected void setSearchText(String searchText) {
		searchtext = searchText;
	}
	
	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
	    ParseObject user = (ParseObject) parent.getItemAtPosition(position);
	    // The profile screen reads the user from this static setter, so it has to be set before
	    // the activity starts.
	    ProfileCandidateSearchActivity.setUser(user);
	    Intent i = new Intent(getActivity(), ProfileCandidateSearchActivity.class);
		i.putExtra("activityToTrack", getString(R.string.searchcandidates));
	    startActivity(i);
        StorageUtils.getInstance().putPreferenceBoolean(getActivity(), "isShowWarningMessage", false);
	}

	@Override
    protected String getEmptyText() {
         return getString(R.string.noresultsearchcandidates);
    }
			
	@Override
	public CompanySearchAdapter getAdapter() {
		// Creates the adapter on first use, so callers never get a null adapter here.
		if (adapter == null)  initializeAdapter();
			return (CompanySearchAdapter) adapter;
	}

    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getListOffset() {
        return 78;
    }

	@Override
	protected void requestNextPage(boolean upvote) {
		// The upvote flag is passed on as clearBeforeCache, and the service call always gets false
		// for upvote.
		searchInCacheThenNetwork(upvote, false);
	}
}
