/*
 * Runs the company home screen as a three-page pager whose tabs show candidates, preselection and
 * either explore or my-offers content, with the third chosen by an A/B test. initialize fills the
 * shared CONTENT label array. prepareView wires the pager, its adapter and the tab indicator.
 * onResume fetches two inscription counts, appends them to the first two labels and refreshes the
 * indicator. The adapter reads CONTENT for its titles and page count, so CONTENT must exist before
 * prepareView builds the adapter. Page changes end any action mode in the preselection tab, report
 * an analytics screen and switch off multiselection in the first tab.
 */
package com.zenmetra.jobs.company.offer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.events.NetworkErrorEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.company.search.CompanySearchFragment;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.viewpagerindicator.TabPageIndicator;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Class to handle the app home for Company users.
 */
public class CompanyOffersFragment extends BaseFragment implements ViewPager.OnPageChangeListener, IOnCountInscriptions {

    private View rootView;
    /**
     * Static, so every instance of this fragment shares one pager reference, and it is replaced
     * each time prepareView runs.
     */
    public static ViewPager pager;
    private TabPageIndicator tabIndicator;
    /**
     * Tab labels indexed by page position; counts are appended to these strings in place, so a
     * refresh must rebuild the base labels first (see resetTabsName).
     */
    private String[] CONTENT;
    private CompanyOffersService companyOffersService;
    /**
     * Set by the adapter when it creates the first page, and null until then.
     */
    private IOnMultiselectionStateChanged onMultiselectionStateChanged;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_offers_company;
    }

    @Override
    public String getFragmentTag() {
        return CompanyOffersFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        // The same A/B test decides in getItem whether page 2 is the search screen, so the third
        // label matches its page as long as the test answers the same way both times.
        if (CJABTest.shouldApplyABTest(CJABTest.TestType.COMPANY_HOME_SCREEN, this.getContext())) {
            CONTENT = new String[]{getString(R.string.candidates), getString(R.string.preselection), getString(R.string.explore)};
        } else {
            CONTENT = new String[]{getString(R.string.candidates), getString(R.string.preselection), getString(R.string.myoffers)};
        }

        companyOffersService = CompanyOffersService.getInstance();
        initializeSubscriptions();
    }

    private void initializeSubscriptions() {
        // Only code 520 shows the orange downtime snackbar; every other code is ignored.
        Subscription subscriptionFallback = RxBus.getInstance().register(NetworkErrorEvent.class, new Action1<NetworkErrorEvent>() {
            @Override
            public void call(NetworkErrorEvent networkErrorEvent) {
                switch (networkErrorEvent.getCode()) {
                    case 520:
                        UIUtils.showSnackbarMessage(getView(), R.string.error_downtime_wall_message, ContextCompat.getColor(activity, R.color.orange), ContextCompat.getColor(activity, R.color.black));
                        break;
                    default:
                        break;
                }
            }
        });

        addSubscription(subscriptionFallback);
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        this.rootView = rootView;
        pager = (ViewPager) rootView.findViewById(R.id.pageroffers);
        // The adapter must be set before setViewPager, because the indicator builds its tabs from
        // the pager's adapter.
        pager.setAdapter(new TestFragmentAdapter(this.getChildFragmentManager()));

        tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.indicatoroffers);
        tabIndicator.setViewPager(pager);

        pager.addOnPageChangeListener(this);
        tabIndicator.notifyDataSetChanged();
    }

    private void setUpTabAdapter() {
        tabIndicator.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched again on every resume rather than once in initialize.
        loadCounters();
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    private void loadCounters() {
        // Chains two server calls, and the preselected count is requested only after the pending
        // count succeeds. Labels change only when both succeed: pending 3 and preselected 1 give
        // '<candidates> (3)' and '<preselection> (1)'. On either failure the indicator is still
        // refreshed with the labels as they are.
        companyOffersService.countPendingInscriptionsForCompany(new FunctionCallback<Integer>() {

            @Override
            public void done(final Integer totalPending, ParseException e) {
                if (e == null) {
                    companyOffersService.countPreselectedInscriptionsForcompany(new FunctionCallback<Integer>() {

                        @Override
                        public void done(Integer totalPreselected, ParseException e) {
                            if (e == null) {
                                // Rebuilding first keeps counts from piling up; without it a
                                // second resume would give '<candidates> (3) (3)'.
                                resetTabsName();
                                CONTENT[0] += " (" + totalPending + ")";
                                CONTENT[1] += " (" + totalPreselected + ")";
                            }
                            setUpTabAdapter();
                        }
                    });
                } else {
                    setUpTabAdapter();
                }
            }
        });
    }

    private void resetTabsName() {
        //Only rebuild the tab names while the fragment is attached
        if (isAdded()) {
            if (CJABTest.shouldApplyABTest(CJABTest.TestType.COMPANY_HOME_SCREEN, this.getContext())) {
                CONTENT = new String[]{getString(R.string.candidates), getString(R.string.preselection), getString(R.string.explore)};
            } else {
                CONTENT = new String[]{getString(R.string.candidates), getString(R.string.preselection), getString(R.string.myoffers)};
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Ends any contextual action mode in the preselection tab so it does not stay open on
        // another page.
        if (CompanyOffersTab2.getActionMode() != null) {
            CompanyOffersTab2.getActionMode().finish();
        }
        // Only moving to page 1 or 2 turns off multiselection, which lives in the first tab;
        // positions beyond 2 do nothing.
        switch (position) {
            case 0:
                Log.v("", "HIT TAB1 SENT");
                AnalyticsUtils.sendAnalyticsScreen(getActivity(),
                        getString(R.string.companycandidates));
                tabIndicator.setCurrentItem(0);
                break;
            case 1:
                Log.v("", "HIT TAB2 SENT");
                AnalyticsUtils.sendAnalyticsScreen(getActivity(),
                        getString(R.string.companypreselectedcandidates));
                tabIndicator.setCurrentItem(1);

                disableMultiselection();
                break;
            case 2:
                Log.v("", "HIT TAB3 SENT");
                // Page 2 is reported under the my-offers screen name in both A/B variants.
                AnalyticsUtils.sendAnalyticsScreen(getActivity(),
                        getString(R.string.companymyoffers));
                tabIndicator.setCurrentItem(2);

                disableMultiselection();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void disableMultiselection() {
        // Does nothing until the first page has been created and registered as the listener.
        if (onMultiselectionStateChanged != null) {
            onMultiselectionStateChanged.onMultiselectionDisabled();
        }
    }

    /**
     * Serves the three tab pages and reads its titles and page count from the outer CONTENT array.
     */
    public class TestFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Captured once when the adapter is built, so CONTENT must already be filled; later label
         * changes do not alter the page count.
         */
        private int mCount = CONTENT.length;

        public TestFragmentAdapter(FragmentManager fm) {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            Log.v("","in getitem" );
            BaseFragment fragment;
            switch (position) {
                case 0:

                    Log.v("","case 0" );
                    CompanyOffersTab1 tab = new CompanyOffersTab1();
                    fragment = tab;
                    // Keeping the first tab as the multiselection listener lets onPageSelected
                    // switch its selection off when another page is shown.
                    onMultiselectionStateChanged = tab;
                    break;
                case 1:

                    Log.v("","case 1" );
                    fragment = new CompanyOffersTab2();
                    break;
                case 2:

                    Log.v("","case 2" );
                    if (CJABTest.shouldApplyABTest(CJABTest.TestType.COMPANY_HOME_SCREEN, CompanyOffersFragment.this.getContext())) {

                        fragment = new CompanySearchFragment();
                    } else {
                        fragment = new CompanyOffersTab3();
                    }
                    break;
                default:
                    // Any other position falls back to a new first-tab fragment, which is not
                    // registered as the listener.
                    fragment = new CompanyOffersTab1();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on
            // notifyDataSetChanged, so all pages are set up again.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside CONTENT; with three labels, position 4 reads label
            // 1.
            return CONTENT[position % CONTENT.length];
        }

        public void setPageTitle(int position, int n) {
            // Only positive numbers are appended, with a space and no brackets, so n = 4 turns
            // 'Label' into 'Label 4'.
            if (n > 0) {
                CONTENT[position] += " " + n;
                notifyDataSetChanged();
            }
        }

        public void setCount(int count) {
            // Counts outside 1 to 10 are ignored and leave the current count in place.
            if (count > 0 && count <= 10) {
                mCount = count;
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onCountInscriptionFinished(Type type, int count) {
        // Appends the count to the label of the matching type; any other type changes no label,
        // and the indicator is refreshed either way.
        switch (type) {
            case PENDING:
                CONTENT[0] += " (" + count + ")";
                break;
            case PRESELECTED:
                CONTENT[1] += " (" + count + ")";
                break;
        }
        setUpTabAdapter();
    }
}
