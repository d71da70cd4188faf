/*
 * Base for the list screens that run a paged search: it wires the search box, clear button,
 * distance/location box, pull-to-refresh and list, and it hands each page load to the subclass's
 * requestNextPage. onCreate reads the last known location and builds the adapter. onAttach
 * registers the fragment with the host tabs activity for location changes. loadData asks for the
 * first page only once a nonzero location is known. After that, pressing Enter, the clear button,
 * pull-to-refresh, a location change or scrolling to the end each reset the paging state and
 * request a page, with the static isLoading flag keeping requests from overlapping. In
 * CompanyMainActivity the search bar becomes a quick-return header that slides away as the list
 * scrolls.
 */
package com.zenmetra.jobs.base;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.search.IOnQuickReturnSetup;
import com.zenmetra.jobs.common.callback.IOnUserLocationChangeListener;
import com.zenmetra.jobs.common.map.MapActivity;
import com.zenmetra.jobs.common.model.Address;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.utils.LocationUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.pagination.INextPageBehaviour;
import com.zenmetra.jobs.common.view.CustomEditText;
import com.zenmetra.jobs.common.view.CustomEmptyView;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;
import com.zenmetra.jobs.common.view.callback.IOnBackPressed;
import com.zenmetra.jobs.company.CompanyMainActivity;
import com.zenmetra.jobs.company.search.CompanySearchFragment;
import com.zenmetra.jobs.company.network.service.CandidateService;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchFragment extends BaseFragment implements View.OnKeyListener,
    TextWatcher,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    AbsListView.OnScrollListener, AdapterView.OnItemClickListener, IOnUserLocationChangeListener, IOnBackPressed {

  /**
   * Static, so one flag is shared by every instance of every subclass. Each search path sets it to
   * true just before a request, and this class clears it only on the way to starting a replacement
   * request.
   */
  protected static boolean isLoading;
  protected BaseSearchAdapter adapter;
  protected IOnQuickReturnSetup onQuickReturnSetupWithHeight;
  /**
   * preLast holds the end index (first visible plus visible count) at which the last scroll page
   * was requested, so the same end does not fire twice; refreshes and location changes reset it to
   * 0. The scroll state and first visible item feed isScrollCompleted.
   */
  protected int preLast, currentScrollState, currentFirstVisibleItem;
  protected int currentVisibleItemCount;
  /**
   * Emptied, or recreated if null, before every fresh search: text, clear, refresh and location
   * change.
   */
  protected List<String> listids = new ArrayList<>();
  /**
   * While false and a user is logged in, loadData also fetches inscription status.
   */
  protected boolean areInscriptionStatusAvailable = false;
  protected QuickReturnListViewOnScrollListener scrollListener;
  /**
   * Read in onCreate and read again in loadData while still null; openSearchAndMap falls back to
   * it.
   */
  private Location lastLocation;
  /** The older search screens' names: progressbar2 and spinnerhome are the bottom loader; fragment_search has no old empty view or filter icon (null). */
  protected View progressbar2, spinnerhome;
  protected CustomEmptyView textemptylist;
  protected ImageView filterIcon;
  protected boolean areOffersAvailable;
  protected INextPageBehaviour paginationBehaviour;
  protected String currentSectorFilter;

  @BindView(R.id.custom_empty_view_action)
  protected CustomEmptyViewWithAction customEmptyView;
  @BindView(R.id.search_container)
  protected LinearLayout searchBarContainer;
  @BindView(2131296580)
  protected CustomLoadingView clvBottomLoadingView;
  @BindView(R.id.list)
  protected ListView timeline;
  @BindView(R.id.search)
  protected CustomEditText search;
  @BindView(R.id.remove)
  protected ImageView removesearch;
  @BindView(R.id.search_location_textview)
  protected TextView searchLocation;
  @BindView(R.id.search_distance_donut)
  protected TextView distanceRange;
  @BindView(R.id.search_distance_container)
  protected RelativeLayout distanceContainer;
  @BindView(com.karumi.dexter.R.id.container)
  protected SwipeRefreshLayout swipeRefreshLayout;

  @Override protected int getFragmentLayout() {
    return 0;
  }

  @Override
  protected void prepareView(View view) {
    super.prepareView(view);
    // Both names point at the same bound loader, so code written against either one drives the
    // same view.
    progressbar2 = spinnerhome = clvBottomLoadingView;

    distanceContainer.setOnClickListener(this);
    // The views are bound by now, so the listeners can be attached safely.
    setUpInterfaces();

    ViewCompat.setNestedScrollingEnabled(timeline, true);
  }

  /**
   * The first call attaches the adapter and later calls only notify it; on CompanyMainActivity
   * both paths rebuild the quick-return listener, because the header height may have changed.
   */
  @Override
  protected void updateView() {
    super.updateView();

    if (timeline.getAdapter() == null) {
      timeline.setAdapter(adapter);
      if (activity instanceof CompanyMainActivity) {
        setUpQuickReturn();
      }
    } else {
      adapter.notifyDataSetChanged();
      if (activity instanceof CompanyMainActivity) {
        setUpQuickReturn();
      }
    }

    // This uses getAdapter(), not the adapter field; a null result hides the empty view.
    if (getAdapter() != null && getAdapter().isEmpty()) {
      customEmptyView.setVisibility(View.VISIBLE);
    } else {
      customEmptyView.setVisibility(View.GONE);
    }

    hideLoader();
  }

  @Override
  protected void showLoader() {
    super.showLoader();
    // Adds the list's own loading indicator on top of the base loader.
    showLoadingForList(timeline);
  }

  @Override
  protected void hideLoader() {
    super.hideLoader();
    hideLoadingForList(timeline);
  }

  private void setUpInterfaces() {
    search.setOnKeyListener(this);
    removesearch.setOnClickListener(this);
    search.addTextChangedListener(this);
    swipeRefreshLayout.setOnRefreshListener(this);
    timeline.setOnItemClickListener(this);
  }

  /**
   * Sets the first-item offset and how far the header may slide. Example at density 2 with a 100
   * px search bar: the offset is 100 + 16 = 116 and the height is 116. With distanceRange present,
   * the offset becomes 116 - (-75 + 24) = 167, and for a 60 px distance view the height becomes
   * 116 - (60 + 40 - 50) = 66, so the header hides at most 66 px.
   */
  private void setUpQuickReturn() {
    int searchFilterContainerHeight = 0;
    int searchFirstItemOffset = 0;
    if (activity instanceof CompanyMainActivity) {
      searchFilterContainerHeight = ((CompanyMainActivity) activity).getSearchFilterContainerHeight();
      searchFirstItemOffset = ((CompanyMainActivity) activity).getSearchFirstItemOffset();
    }
    // Zero from both activity getters means the activity has no measured values, so they are
    // computed here.
    if (searchFilterContainerHeight == 0 && searchFirstItemOffset == 0) {
      int searchBarHeight = searchBarContainer.getHeight();
      int firstItemOffsetValue;
      // A height of 0 means the bar has not been laid out yet, so the subclass's getListOffset in
      // dp is used instead.
      if (searchBarHeight == 0) {
        firstItemOffsetValue = (int) DeviceUtils.dpToPx(getActivity(), getListOffset());
        searchFilterContainerHeight = firstItemOffsetValue;
      } else {
        firstItemOffsetValue = (int) (searchBarHeight + DeviceUtils.dpToPx(getActivity(), 8));
        searchFilterContainerHeight = firstItemOffsetValue;
      }

      firstItemOffsetValue -= ((distanceRange != null ? -150 : 0) / 2 + (int) DeviceUtils.dpToPx(getActivity(), 12));
      if (adapter != null) {
        adapter.setFirstItemOffset(firstItemOffsetValue);
      }

      if (distanceRange != null) {
        searchFilterContainerHeight -= distanceRange.getHeight() + (int) DeviceUtils.dpToPx(getActivity(), 20) - 50;
      }

      //first param is the minimum height, second param is the first item height offset
      if (onQuickReturnSetupWithHeight != null) {
        onQuickReturnSetupWithHeight.onQuickReturnSetup(searchFilterContainerHeight, firstItemOffsetValue);
      }
    } else {
      if (adapter != null) {
        adapter.setFirstItemOffset(searchFirstItemOffset);
      }
    }

    scrollListener = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.HEADER)
        .header(searchBarContainer)
        .minHeaderTranslation(-(searchFilterContainerHeight))
        .build();
    // A list holds only one scroll listener, so this fragment's onScroll paging is chained through
    // the quick-return listener instead of being replaced by it.
    scrollListener.registerExtraOnScrollListener(this);
    timeline.setOnScrollListener(scrollListener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lastLocation = LocationUtils.getInstance().getLastLocation();
    listids = new ArrayList<>();
    // The adapter is built before any view exists, so updateView can attach it.
    initializeAdapter();
  }

  @Override
  public void onAttach(Context activity) {
    // The checks use the activity field, not the parameter. The host must be a BaseTabsActivity,
    // or the cast throws.
    super.onAttach(activity);
    if (this.activity instanceof CompanyMainActivity) {
      onQuickReturnSetupWithHeight = (IOnQuickReturnSetup) this.activity;
    }
    ((BaseTabsActivity) this.activity).setOnUserLocationChangeListener(this);
  }

  @Override
  public void onDetach() {
    // Unregisters so that location changes no longer reach a detached fragment.
    super.onDetach();
    ((BaseTabsActivity) this.activity).setOnUserLocationChangeListener(null);
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override
  protected void loadData() {
    super.loadData();
    if (lastLocation == null) {
      lastLocation = LocationUtils.getInstance().getLastLocation();
    }

    // Latitude or longitude exactly 0 counts as unknown; for example, (0, 12.5) requests nothing.
    // If a load is already running, the else branch runs even though the location is known.
    if (!isLoading && lastLocation != null && lastLocation.getLatitude() != 0
            && lastLocation.getLongitude() != 0) {
      //Here we know location of the device
      showLoadingForList(timeline);
      requestNextPage(true);
      if (ParseUser.getCurrentUser() != null) {
        if (!areInscriptionStatusAvailable) {
          getOfferInscriptionsStatus();
        }
      }
    } else {
      // Offline: show a toast and stop the spinner. Online but with no location: only the
      // inscription status loads, and the list waits for onUserLocationChanged.
      if (!DeviceUtils.verifyConnection(getActivity())) {
        Toast.makeText(getActivity(), R.string.networkError, Toast.LENGTH_SHORT).show();
        hideLoadingForList(timeline);
      } else {
        if (ParseUser.getCurrentUser() != null) {
          if (!areInscriptionStatusAvailable) {
            getOfferInscriptionsStatus();
          }
        }
      }
    }
  }

  /**
   * Text searches and the clear button come here, and they always restart from the first page.
   */
  @Override protected void loadDataOnDemand() {
    super.loadDataOnDemand();
    requestNextPage(true);
  }

  public void refreshFunction() {
    // Reset so that scroll paging can fire again at the bottom of the new list.
    preLast = 0;

    if (isLoading) {
      isLoading = false;
      // Calls cancel on a query for the getTable() class before the new load starts.
      ParseQuery.getQuery(getTable()).cancel();
    }

    if (isLoading == false) {
      if (listids == null) {
        listids = new ArrayList<>();
      } else {
        listids.clear();
      }

      isLoading = true;
      if (this instanceof CompanySearchFragment) {
        // Company screens drop the cached candidates so the refresh goes to the network.
        CandidateService.Companion.getInstance().invalidateCandidatesCache();
      }
      requestNextPage(true);
      // Unlike loadData, a refresh always fetches inscription status, even when no user is logged
      // in.
      getOfferInscriptionsStatus();
    } else {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * isRefresh is true for a first page after a reset and false when onScroll appends the next
   * page.
   */
  protected abstract void requestNextPage(boolean isRefresh);

  protected abstract void searchInCacheThenNetwork(boolean isFfirst, boolean isRefresh);

  protected abstract void clearAdapter();

  protected abstract BaseSearchAdapter getAdapter();

  protected abstract void initializeAdapter();

  /**
   * Does nothing by default; subclasses that track inscriptions override it.
   */
  protected void getOfferInscriptionsStatus() {
  }

  /**
   * In dp; used only when the search bar has not been measured yet.
   */
  protected abstract int getListOffset();

  /**
   * Names the Parse class whose query is cancelled before each new search.
   */
  protected abstract String getTable();

  protected abstract String getSearchText();

  protected abstract String getCloudFunction();

  protected abstract String getEmptyText();

  protected String getCurrentSectorFilter() {
    return currentSectorFilter;
  }

  protected void setCurrentSectorFilter(String currentSectorFilter) {
    this.currentSectorFilter = currentSectorFilter;
  }

  /** The place's city, as the search bar and the distance text name it. */
  protected String getSearchTextFromAddress(Address address) {
    return address.getCity();
  }

  /**
   * Ignores null or empty text, so an earlier label stays; distanceRange shows the same text.
   */
  protected void setSearchLocationText(String text) {
    if (searchLocation != null) {
      if (TextUtils.isNotEmpty(text)) {
        searchLocation.setText(text);
        if (distanceRange != null) {
          distanceRange.setText(text);
        }
      }
    }
  }

  /**
   * Order: the address's country code first, then the logged-in user's "country" field, and, only
   * when logged out, the cached last address. A logged-in user with no "country" and no usable
   * address gets null.
   */
  protected String getUserContry(Address lastAddress) {
    String country = null;
    if (lastAddress != null && TextUtils.isNotEmpty(lastAddress.getCountryCode())) {
      country = lastAddress.getCountryCode();
    } else if (ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().has("country")) {
      country = (String) ParseUser.getCurrentUser().get("country");
    } else if (ParseUser.getCurrentUser() == null) {
      Address address = LocationUtils.getInstance().getLastAddress();
      if (address != null) {
        country = address.getCountryCode();
      }
    }
    return country;
  }

  @Override
  public void onClick(View view) {
    onBackPressed();
    // The clear button empties the box, hides the keyboard, stops any running load and starts a
    // blank search.
    if (view.getId() == removesearch.getId()) {
      this.search.setText("");
      InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (getActivity().getCurrentFocus() != null) {
        mgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
      }

      if (isLoading) {
        isLoading = false;
        Log.i("CACHE", "Cancel query of #" + getTable() + "#");
        ParseQuery.getQuery(getTable()).cancel();
      }

      if (isLoading == false) {
        Log.v("", "before remove search new query");
        isLoading = true;
        customEmptyView.setVisibility(View.GONE);

        showLoadingForList(timeline);

        if (listids == null) {
          listids = new ArrayList<>();
        } else {
          listids.clear();
        }

        clearAdapter();
        // The empty search text is stored before loadDataOnDemand so that the request reads it.
        setSearchText("");
        loadDataOnDemand();
      }
    } else if (searchLocation != null && view.getId() == distanceContainer.getId()) {
      openSearchAndMap();
    }
  }

  /**
   * Picks the map's start point: the cached address, then the user's "locationGP", then
   * lastLocation, then the installation default. A logged-out user with no lastLocation starts at
   * 0, 0.
   */
  private void openSearchAndMap() {
    double currentLatitude = 0d;
    double currentLongitude = 0d;
    Address lastAddress = LocationUtils.getInstance().getLastAddress();
    if (lastAddress != null) {
      currentLatitude = lastAddress.getLatitude();
      currentLongitude = lastAddress.getLongitude();
    } else {
      if (ParseUser.getCurrentUser() != null) {
        ParseGeoPoint parseGeoPoint = ParseUser.getCurrentUser().getParseGeoPoint("locationGP");
        if (parseGeoPoint != null) {
          currentLatitude = parseGeoPoint.getLatitude();
          currentLongitude = parseGeoPoint.getLongitude();
        } else {
          if (lastLocation != null) {
            currentLatitude = lastLocation.getLatitude();
            currentLongitude = lastLocation.getLongitude();
          } else {
            Location defaultLocationFromInstallation = LocationUtils.getInstance().getDefaultLocationFromInstallation();
            currentLatitude = defaultLocationFromInstallation.getLatitude();
            currentLongitude = defaultLocationFromInstallation.getLongitude();
          }
        }
      } else {
        //User is not logged in, so try to get from device
        if (lastLocation != null) {
          currentLatitude = lastLocation.getLatitude();
          currentLongitude = lastLocation.getLongitude();
        }
      }
    }
    Intent mapIntent = MapActivity.Companion.createIntent(activity, currentLatitude, currentLongitude, true);
    // The picked place comes back through the activity result under request code 602.
    startActivityForResult(mapIntent, 602);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    onListItemClick(parent, position);
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Acts on Enter key-down only and returns true to consume it; every other key returns false,
    // so typing works normally.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

      if (isLoading) {
        Log.i("CACHE", "Cancel query of #" + getTable() + "#");
        ParseQuery.getQuery(getTable()).cancel();
        isLoading = false;
      }

      if (isLoading == false) {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
          mgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

        // The typed text is stored before the list is cleared and reloaded, so the new request
        // uses it.
        setSearchText(this.search.getText().toString());
        customEmptyView.setVisibility(View.GONE);

        showLoadingForList(timeline);

        if (listids == null) {
          listids = new ArrayList<>();
        } else {
          listids.clear();
        }

        clearAdapter();

        isLoading = true;
        loadDataOnDemand();
      }
      return true;
    }
    return false;
  }

  @Override
  public void onRefresh() {
    refreshFunction();
    // Swipe stays disabled until isScrollCompleted finds the list at its top again.
    swipeRefreshLayout.setEnabled(false);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    this.currentScrollState = scrollState;
    this.isScrollCompleted();
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Calls while idle, such as those from layout changes, are ignored, so only real scrolling
    // loads pages.
    if (this.currentScrollState == SCROLL_STATE_IDLE) return;

    this.currentFirstVisibleItem = firstVisibleItem;
    this.currentVisibleItemCount = visibleItemCount;

    final int lastItem = firstVisibleItem + visibleItemCount;
    // Example: first 10, visible 5, total 15 gives lastItem 15, so a page is requested and preLast
    // becomes 15. More scrolling at 15 is skipped until the total grows, say to 35.
    if (lastItem == totalItemCount) {
      if (preLast != lastItem) { //to avoid multiple calls for last item
        if (!isLoading) {
          // The bottom padding leaves room for the loader under the last row.
          timeline.setPadding(0, 0, 0, 100);
          clvBottomLoadingView.setVisibility(View.VISIBLE);
          isLoading = true;
          requestNextPage(false);
          preLast = lastItem;
        }
      }
    }
  }

  private void isScrollCompleted() {
    if (this.currentVisibleItemCount > 0 && this.currentScrollState == SCROLL_STATE_IDLE) {
      // Enable pull-to-refresh only when the list is scrolled to the top
      if (this.currentFirstVisibleItem == 0 && timeline.getChildAt(0).getTop() >= 0) {
        swipeRefreshLayout.setEnabled(true);
      } else {
        swipeRefreshLayout.setEnabled(false);
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The clear button shows only while the box has text.
    if (s.length() == 0) {
      removesearch.setVisibility(View.GONE);
    } else {
      removesearch.setVisibility(View.VISIBLE);
    }
  }

  protected abstract void onListItemClick(AdapterView<?> parent, int position);

  @Override
  public void onUserLocationChanged() {
    if (listids == null) {
      listids = new ArrayList<>();
    } else {
      listids.clear();
    }
    preLast = 0;
    // The fragment marks the app as localized before reading the address, and with no address
    // nothing is requested.
    LocationUtils.getInstance().setAlreadyLocalized(true);
    Address lastAddress = LocationUtils.getInstance().getLastAddress();
    if (lastAddress != null) {
      String closeToYou = getString(R.string.offers_close_to_you);
      // Shows the installation's default place name when the address is the default, and "close to
      // you" otherwise.
      setSearchLocationText(LocationUtils.getInstance().isDefaultLocation(lastAddress) ?
          getString(LocationUtils.getInstance().getDefaultLocationStringFromInstallation()) : closeToYou);
      requestNextPage(true);
      UserUtils.saveUserLocationGpIfCorresponds();
    }
  }

  protected abstract void setSearchText(String text);
}
