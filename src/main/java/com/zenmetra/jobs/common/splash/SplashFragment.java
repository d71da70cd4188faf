/*
 * Drives the splash screen's startup: it sets up local storage for the signed-in user, starts
 * background refreshes of reference data (languages, sectors, contract types, currencies, salary
 * ranges, accounting, advertising id) and fetches A/B test assignments. Only the A/B test path
 * leads on to navigation. The GET result either leaves at once or starts SET requests counted in
 * asyncOpsInProgress, and the result or error that brings that count to zero moves on. The next
 * screen is chosen by a shutdown check (maintenance, web view or normal flow), then a location
 * check with dialogs, before the main activity starts with the fragment's arguments and any deep
 * link.
 */
package com.zenmetra.jobs.common.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import com.zenmetra.jobs.JobsApplication;
import com.zenmetra.jobs.MaintenanceActivity;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.ShutDownPreferences;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.base.BaseSubscriber;
import com.zenmetra.jobs.common.ShutDownClient;
import com.zenmetra.jobs.common.WebViewActivity;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.abtest.service.ABTestService;
import com.zenmetra.jobs.common.channel.interactors.ClearLocalChannelsInteractor;
import com.zenmetra.jobs.common.contracttype.interactor.GetContractTypesInteractor;
import com.zenmetra.jobs.common.currentuser.CurrentUserService;
import com.zenmetra.jobs.candidate.filter.ParseSectorService;
import com.zenmetra.jobs.common.interactor.GetAdvertisingIdInteractor;
import com.zenmetra.jobs.common.interactor.salary.FetchSalaryRangesInteractor;
import com.zenmetra.jobs.common.language.LanguageService;
import com.zenmetra.jobs.common.localstorage.CJLocalStorageLayer;
import com.zenmetra.jobs.common.localstorage.LocalStorageError;
import com.zenmetra.jobs.common.locationwrapper.LocationFinderKt;
import com.zenmetra.jobs.common.model.Provider;
import com.zenmetra.jobs.common.model.ats.currency.CJCurrency;
import com.zenmetra.jobs.common.model.ats.salary.range.view.CJSalaryRangeView;
import com.zenmetra.jobs.common.model.currentuser.CJCurrentUser;
import com.zenmetra.jobs.common.model.language.CJLanguage;
import com.zenmetra.jobs.common.model.sector.CJSector;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ServiceError;
import com.zenmetra.jobs.common.rest.ServiceResult;
import com.zenmetra.jobs.common.rest.ServiceResultCallback;
import com.zenmetra.jobs.common.sharedpref.StorageManager;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomAlertDialog;
import com.zenmetra.jobs.company.offer.publishoffer.detail.OfferDetailServiceImpl;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.koin.java.standalone.KoinJavaComponent;

public class SplashFragment extends BaseFragment implements ServiceResultCallback, SplashView {

    /**
     * Injected from Koin when the fragment is constructed, so it is usable before initialize runs;
     * most keys here go to the "jobsPreferences" store.
     */
    private StorageManager storageManager = KoinJavaComponent.<StorageManager>inject(StorageManager.class).getValue();
    private ABTestService abTestService;
    /**
     * Names of every CJABTest.TestType constant; SET results for any other test name are ignored.
     */
    private HashSet<String> admittedAbTests;
    private ParseUser currentUser;
    private ParseSectorService sectorService;
    private String deepLinkUrl;
    private SplashPresenter presenter;

    /**
     * Number of A/B test SET requests still pending, plus one while the GET result is starting
     * them. It is changed only through updateOpsInProgress, which synchronizes the
     * read-modify-write that volatile alone does not make atomic.
     */
    private volatile int asyncOpsInProgress = 0;
    /**
     * Gate checked before leaving for the main screen; navigation is skipped while it is false.
     */
    private boolean badgesUpdated = true;

    /**
     * Arguments passed here are later copied onto the main activity intent, and a "urlDeepLink"
     * entry is also read into deepLinkUrl.
     */
    public static SplashFragment newInstance(Bundle bundle) {
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.setArguments(bundle);
        return splashFragment;
    }

    @Override
    public String getFragmentTag() {
        return SplashFragment.class.getSimpleName();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initialize() {
        presenter = new SplashPresenter(this);
        abTestService = ABTestService.getInstance();
        currentUser = ParseUser.getCurrentUser();
        sectorService = ParseSectorService.getInstance();
        admittedAbTests = getOutABTestTypes();

        Bundle args = getArguments();
        // A deep link from the arguments is kept so it can be forwarded to the main screen;
        // setDeepLinkUrl can replace it later.
        if (args != null && args.containsKey("urlDeepLink")) {
            deepLinkUrl = args.getString("urlDeepLink");
        }

        // Local storage is opened only once Parse is ready. Its id is the user's object id, or an
        // empty id when nobody is signed in.
        if (((JobsApplication) getActivity().getApplication()).isParseInitialized()) {

            if (ParseUser.getCurrentUser() != null) {
                // The user's type ("candidate" or "company") decides the main screen.
                storageManager.putString("typeOfUser", ParseUser.getCurrentUser().getString("type"));
                CJLocalStorageLayer.getInstance().initializeWithLocalStorageId(ParseUser.getCurrentUser().getObjectId());
            } else {
                CJLocalStorageLayer.getInstance().initializeWithLocalStorageId("");
            }
        }

        presenter.updatePushToken();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Each call starts its own background work and none waits for another; only the A/B test
        // request leads on to navigation, so the others may still be running when the splash
        // screen leaves.
        fetchCurrentUser();
        clearLocalChannels();
        getABTestsForCurrentUser();
        getAllLanguagesAndLevels();
        getAllOfferSectors();
        getAllContractTypes();
        updateAccountingInfo();
        getCurrenciesAndSalaryRanges();
        if (ParseUser.getCurrentUser() != null) {
            UserUtils.downloadOwnEntities();
            // The refetch flag is cleared on success and set on failure, which leaves a stored
            // record that the current user still has to be fetched.
            CJCurrentUser.fetchCurrentUser(new ServiceResultCallback() {
                @Override
                public void onServiceResult(ServiceResult serviceResult) {
                    CurrentUserService.deleteRefetchCurrentUserFlag(storageManager);
                }

                @Override
                public void onServiceError(ServiceError serviceError) {
                    CurrentUserService.setRefetchCurrentUserFlag(storageManager);
                }
            });
        }
        getAndSaveAdvertisingId();
        presenter.updateBrazePushNotificationsSubscriptionTypeIfCorresponds();
        presenter.updatePositionsIfNeeded();
    }

    private void clearLocalChannels() {
        addSubscription(new ClearLocalChannelsInteractor().execute(false, new BaseSubscriber<>()));
    }

    private void fetchCurrentUser() {
        if (ParseUser.getCurrentUser() != null) {
            ParseUser.getCurrentUser().fetchInBackground();
        }
    }

    /**
     * Adds val to the pending count and reports whether nothing is pending; a val of 0 only reads
     * the count. Example: with a count of 1, a SET result calls this with -1, giving 0, and the
     * later call with 0 returns true.
     */
    private synchronized boolean updateOpsInProgress(int val) {
        asyncOpsInProgress += val;
        return asyncOpsInProgress <= 0;
    }

    private void getABTestsForCurrentUser() {
        // The GET result or error comes back to this fragment's onServiceResult or onServiceError,
        // which drive navigation.
        String installationId = ParseInstallation.getCurrentInstallation().getInstallationId();
        CJABTest.getABTest(installationId, this);
    }

    private void getAllLanguagesAndLevels() {
        long lastDownloadLanguages = storageManager.getLong("lastDownloadLanguages", 0, "jobsPreferences");
        long numberOfDaysSinceDownloadedLanguages = DateUtils.getNaturalDaysBetweenCalendars(lastDownloadLanguages);
        ArrayList<CJLanguage> languages = CJLanguage.findAll();
        // Refreshes when the cache is missing or empty, or when the last download is seven or more
        // days old; on first launch the timestamp key is absent and reads as 0.
        if (languages == null || languages.size() == 0 || numberOfDaysSinceDownloadedLanguages >= 7) {
            LanguageService.getInstance().getAllLanguages(new ServiceResultCallback() {
                @Override
                public void onServiceResult(ServiceResult serviceResult) {
                    // On success this only logs the popular languages for the device locale;
                    // errors are ignored.
                    ArrayList languages = CJLanguage.getPopularLanguages(Locale.getDefault());
                    if (languages != null) {
                        Log.i("FEATURED", "getAllLanguagesAndLevels: " + languages.toString());
                    }
                }

                @Override
                public void onServiceError(ServiceError serviceError) {

                }
            });
            LanguageService.getInstance().getAllLanguageLevels(null);
            // The timestamp is written as soon as the requests are issued, whatever their outcome.
            storageManager.putLong("lastDownloadLanguages", Calendar.getInstance().getTimeInMillis(), "jobsPreferences");
        }
    }

    private void getAllOfferSectors() {
        long lastDownloadOfferSectors = storageManager.getLong("lastDownloadOfferSectors", 0, "jobsPreferences");
        long numberOfDaysSinceDownloadedOfferSectors = DateUtils.getNaturalDaysBetweenCalendars(lastDownloadOfferSectors);
        ArrayList<CJSector> sectors = CJSector.findAll();
        // Same empty-cache or seven-day rule as for languages, and the timestamp is again written
        // when the request is issued.
        if (sectors == null || sectors.size() == 0 || numberOfDaysSinceDownloadedOfferSectors >= 7) {
            sectorService.requestSectors(activity, this);
            storageManager.putLong("lastDownloadOfferSectors", Calendar.getInstance().getTimeInMillis(), "jobsPreferences");
        }
    }

    /**
     * Refreshes the accounting info for company users.
     */
    private void updateAccountingInfo() {
        if (UserUtils.isCurrentUserOfType(context(), UserUtils.UserType.COMPANY)) {
            presenter.refreshAccountingInfo();
        }
    }

    private void getAllContractTypes() {
        // Requests contract types for the country scope with no further parameter; the result is
        // not used here.
        new GetContractTypesInteractor(activity).execute(new GetContractTypesInteractor.Params(GetContractTypesInteractor.DoRequestFor.COUNTRY, null), new BaseSubscriber<>());
    }

    private void getCurrenciesAndSalaryRanges() {
        // Salary ranges are fetched only after the currency request ends, whether it succeeds or
        // fails.
        OfferDetailServiceImpl.Companion.getInstance().getCurrencies(activity, new ServiceCallbackTyped<CJCurrency.CJCurrencies>() {
            @Override
            public void onServiceResult(CJCurrency.CJCurrencies data) {
                getAllSalaryRanges();
            }

            @Override
            public void onServiceError(int errorCode, String errorMessage) {
                getAllSalaryRanges();
            }
        });
    }

    private void getAllSalaryRanges() {
        long lastDownloadSalaryRanges = storageManager.getLong("lastDownloadSalaryRanges", 0, "jobsPreferences");
        boolean hasSalaryRangesDownloadedPreviously = hasSalaryRangesDownloadedPreviously();
        // Fetches when the last download is not within the past week or when no salary range views
        // are stored locally.
        if (!DateUtils.isLessThanOneWeekAgo(lastDownloadSalaryRanges) || !hasSalaryRangesDownloadedPreviously) {
            new FetchSalaryRangesInteractor().execute(new BaseSubscriber<>());
        }
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
    }

    @Override
    public void onServiceResult(ServiceResult serviceResult) {
        if (serviceResult != null) {
            // Only the GET and SET A/B test result types are handled; any other result type falls
            // through without effect.
            switch (serviceResult.getResultType()) {
                case AB_TEST_GET_AB_TEST:
                    ParseUser parseUser = ParseUser.getCurrentUser();
                    // Signed-in users get their A/B assignments synced or requested before
                    // leaving; without an authenticated user, navigation starts at once.
                    if (parseUser != null && parseUser.isAuthenticated()) {
                        // One count is held while the SET requests start, so results that come
                        // back at once cannot navigate early; releasing it navigates when no SET
                        // request is pending. Otherwise the last SET result or error triggers it.
                        updateOpsInProgress(1);
                        // Example: both filter tests are missing locally and no company test is
                        // missing. The count goes 1, 2, 3, the release below leaves 2, and the
                        // second SET result brings it to 0 and navigates.
                        setAbTestsIfNecessaryScenario(CJABTest.TestType.FILTER_BY_DAY_TYPE);
                        setAbTestsIfNecessaryScenario(CJABTest.TestType.FILTER_BY_CONTRACT_TYPE);
                        checkGetCompanyUserAbTests();
                        if (updateOpsInProgress(-1)) {
                            checkShutDownAndGoToAppropriateScreen();
                        }
                    } else {
                        checkShutDownAndGoToAppropriateScreen();
                    }
                    break;
                case AB_TEST_SET_AB_TEST:
                    // The count is lowered first but checked only after the group is stored, so
                    // the next screen sees the new preference.
                    updateOpsInProgress(-1);
                    CJABTest abTest = (CJABTest) serviceResult.getData();
                    // A null payload still counts as a finished request.
                    if (abTest != null) {
                        handleGeneralSetAbTestScenario(abTest);
                    }
                    if (updateOpsInProgress(0)) {
                        checkShutDownAndGoToAppropriateScreen();
                    }
                    break;
            }
        }
    }

    /**
     * Collected once in initialize to filter SET results by test name.
     */
    private HashSet<String> getOutABTestTypes() {
        HashSet<String> abTests = new HashSet<>();
        for (CJABTest.TestType testType : CJABTest.TestType.values()) {
            abTests.add(testType.toString());
        }
        return abTests;
    }

    /**
     * Unlike the filter tests, company tests that already exist locally are left as they are; only
     * missing ones are requested.
     */
    private void checkGetCompanyUserAbTests() {
        checkGetAbTest(CJABTest.TestType.COMPANY_VAT_OFFER);
        checkGetAbTest(CJABTest.TestType.COMPANY_POST_OFFER_SALARY);
        checkGetAbTest(CJABTest.TestType.COMPANY_POST_OFFER_SALARY_FIELD_POSITION);
    }

    private void checkGetAbTest(CJABTest.TestType testType) {
        CJABTest abTest = ABTestService.getInstance().getABTest(testType, activity);
        if (abTest == null) {
            // Test not available yet, request it
            handleGeneralAbTestNewDownloadScenario(testType);
        }
    }

    /**
     * The pending count is raised before the request is issued, and the GET result holds one
     * count while it starts the requests, so a result that comes back at once cannot bring the
     * count to zero before the last request is started.
     */
    private void handleGeneralAbTestNewDownloadScenario(CJABTest.TestType testType) {
        String installationId = ParseInstallation.getCurrentInstallation().getInstallationId();
        updateOpsInProgress(1);
        CJABTest.setABTest(testType, installationId, this);
    }

    /**
     * Falls back to a copy rebuilt from preferences when the test is not held locally. Otherwise
     * it mirrors the group into preferences and deletes the key for the control group.
     */
    private void handleGeneralGetAbTestScenario(CJABTest.TestType testType) {
        CJABTest abTest = CJABTest.getABTest(testType, activity);
        if (abTest == null) {
            CJABTest abTestPassedFromLocalData = getABTestFromLocalData(testType);
            abTestService.addABTest(abTestPassedFromLocalData);
        } else {
            if (abTest.isInControlGroup()) {
                storageManager.deleteValue(abTest.getTestName(), "jobsPreferences");
            } else {
                storageManager.putString(abTest.getTestName(), abTest.getGroupName(), "jobsPreferences");
            }
        }
    }

    private void handleGeneralSetAbTestScenario(CJABTest criteriaPassedFromServer) {
        if (admittedAbTests.contains(criteriaPassedFromServer.getTestName())) {
            // Group A removes the stored key and group B stores "B" under the test name; any other
            // group name leaves preferences unchanged.
            if ("A".equals(criteriaPassedFromServer.getGroupName())) {
                storageManager.deleteValue(criteriaPassedFromServer.getTestName(), "jobsPreferences");
            } else if ("B".equals(criteriaPassedFromServer.getGroupName())) {
                storageManager.putString(criteriaPassedFromServer.getTestName(), criteriaPassedFromServer.getGroupName(), "jobsPreferences");
            }
        }
    }

    /**
     * An existing local test only mirrors its group into preferences, with no request and no
     * change to the count. A missing one raises the count before its SET request, so its result
     * cannot release navigation early.
     */
    private void setAbTestsIfNecessaryScenario(CJABTest.TestType abTest) {
        CJABTest localAbTest = CJABTest.getABTest(abTest, activity);
        if (localAbTest == null) {
            updateOpsInProgress(1);
            CJABTest.setABTest(abTest, ParseInstallation.getCurrentInstallation().getInstallationId(), this);
        } else {
            if (localAbTest.isInControlGroup()) {
                storageManager.deleteValue(localAbTest.getTestName(), "jobsPreferences");
            } else {
                storageManager.putString(localAbTest.getTestName(), localAbTest.getGroupName(), "jobsPreferences");
            }
        }
    }

    @Override
    public void onServiceError(ServiceError serviceError) {
        if (serviceError != null) {
            // A failed GET navigates directly, since no SET requests have been started from it. A
            // failed SET lowers the count like a result does, so one failure does not block
            // navigation.
            switch (serviceError.getRequestType()) {
                case AB_TEST_GET_AB_TEST:
                    checkShutDownAndGoToAppropriateScreen();
                    break;
                case AB_TEST_SET_AB_TEST:
                    if (updateOpsInProgress(-1)) {
                        checkShutDownAndGoToAppropriateScreen();
                    }
                    break;
            }
        }
    }

    private CJABTest getABTestFromLocalData(CJABTest.TestType testType) {
        // Returns null when no group name is stored or it is empty. Otherwise it builds a test
        // from the stored group, the type's name and the current installation id.
        String groupName = storageManager.getString(testType.toString(), null, "jobsPreferences");
        CJABTest abTest = null;
        if (!TextUtils.isEmpty(groupName)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("groupName", groupName);
            map.put("testName", testType.toString());
            map.put("installationId", ParseInstallation.getCurrentInstallation().getInstallationId());
            abTest = CJABTest.create(Provider.CUSTOM, map);
        }
        return abTest;
    }

    private void getAndSaveAdvertisingId() {
        addSubscription(new GetAdvertisingIdInteractor(context()).execute(new BaseSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                // Crashlytics gets a new exception that carries only the message, or "Unknown
                // error" when no throwable is given; the id itself is only logged.
                Exception exception = new Exception(e != null ? e.getMessage() : "Unknown error");
                FirebaseCrashlytics.getInstance().recordException(exception);
            }

            @Override
            public void onNext(String advertisingId) {
                Log.d("Advertising Id", advertisingId);
            }
        }));
    }

    private boolean hasSalaryRangesDownloadedPreviously() {
        CJLocalStorageLayer storageLayer = CJLocalStorageLayer.getInstance();
        List items = storageLayer.findAllObjects(CJSalaryRangeView.class, new LocalStorageError());
        // True only when at least one CJSalaryRangeView is stored; a null list counts as none.
        return items != null && items.size() > 0;
    }

    public void checkShutDownAndGoToAppropriateScreen() {
        // Runs only while the host is a SplashActivity; with any other host, no navigation happens
        // from here.
        if (activity instanceof SplashActivity) {
            ShutDownClient.Companion.getShutDown((ok, data) -> {
                // Fresh shutdown data is saved only on a successful reply, with a null maintenance
                // flag stored as false. After a failure, the values saved by an earlier launch
                // decide.
                if (ok && data != null) {
                    if (data.getShowMaintenance() != null) {
                        ShutDownPreferences.setShowMaintenance(data.getShowMaintenance());
                    } else {
                        ShutDownPreferences.setShowMaintenance(false);
                    }
                    ShutDownPreferences.setWebViewUrl(data.getWebviewUrl());
                }

                boolean shouldShowMaintenance = ShutDownPreferences.getShowMaintenance();
                String webViewUrl = ShutDownPreferences.getWebViewUrl();

                // Maintenance wins over the web view, and the web view is used only for a non-null
                // URL that URLUtil accepts; either of those ends the splash activity.
                if (shouldShowMaintenance) {
                    startActivity(new Intent(JobsApplication.appContext, MaintenanceActivity.class));
                    activity.finish();
                } else if (webViewUrl != null && URLUtil.isValidUrl(webViewUrl)) {
                    Intent intent = new Intent(JobsApplication.appContext, WebViewActivity.class);
                    intent.putExtra("webViewTitle", "");
                    intent.putExtra("webViewUrl", webViewUrl);
                    intent.putExtra("webViewOpenInBrowserEnabled", false);
                    intent.putExtra("webViewIsEncapsulatedApp", true);
                    startActivity(intent);
                    activity.finish();
                } else {
                    goToAppropriateScreen();
                }
                return null;
            });
        }
    }

    public void goToAppropriateScreen() {
        Activity act = getActivity();
        if (act instanceof SplashActivity) {
            // The prepare callback reports whether a location, a location provider and the
            // location permission are available.
            Log.d("SplashActivityFragment", "locationFinder.prepare");
            ((SplashActivity) act).locationFinder.prepare((locationAvailable, locationProviderAvailable, locationPermissionGranted) -> {
                // The activity is read again because the callback can arrive after the fragment is
                // detached; a null activity ends the check without navigating.
                Activity innerActivity = getActivity();
                if (innerActivity == null) {
                    return null;
                }

                // With neither a location nor a provider, the dialog offers GPS settings. With
                // either one but no permission, it offers the app's permission screen. Otherwise
                // it moves on directly.
                if (!locationAvailable && !locationProviderAvailable) {
                    CustomAlertDialog alertDialogLocation = new CustomAlertDialog(innerActivity.getString(R.string.location_dialog_title_no_location),
                            innerActivity.getString(R.string.location_dialog_no_location), innerActivity);
                    alertDialogLocation.setOtherStringOkButton(innerActivity.getString(R.string.location_dialog_go_to_settings));
                    alertDialogLocation.setOtherStringNegativeButton(innerActivity.getString(R.string.location_dialog_continue));
                    // The dialog cannot be dismissed, so the user must choose between settings and
                    // continue; continue moves on without location.
                    alertDialogLocation.setCancelable(false);
                    alertDialogLocation.showAlertDialogOkCancel(
                            (dialog, which) -> {
                                final SplashActivity splashActivity = (SplashActivity) act;
                                splashActivity.locationFinder.openGpsSettings();
                                // After settings, the activity is asked to check again when it
                                // resumes; this branch does not navigate by itself.
                                splashActivity.enableOnResumeCheck();
                            },
                            (dialog, which) -> goToAppropiateScreenAfterLocationCheck(innerActivity)
                    );
                } else if (!locationPermissionGranted) {
                    CustomAlertDialog alertDialogLocation = new CustomAlertDialog(innerActivity.getString(R.string.location_dialog_title_no_permission),
                            innerActivity.getString(R.string.location_dialog_no_permission), innerActivity);
                    alertDialogLocation.setOtherStringOkButton(innerActivity.getString(R.string.location_dialog_go_to_settings));
                    alertDialogLocation.setOtherStringNegativeButton(innerActivity.getString(R.string.location_dialog_continue));
                    alertDialogLocation.setCancelable(false);
                    alertDialogLocation.showAlertDialogOkCancel(
                            (dialog, which) -> {
                                LocationFinderKt.openAppPermissionsScreen(innerActivity);
                                ((SplashActivity) act).enableOnResumeCheck();
                            },
                            (dialog, which) -> goToAppropiateScreenAfterLocationCheck(innerActivity)
                    );
                } else {
                    goToAppropiateScreenAfterLocationCheck(innerActivity);
                }
                return null;
            });
        }
    }

    private void goToAppropiateScreenAfterLocationCheck(Activity activity) {
        // Navigation is dropped, not delayed, while the gate is false.
        if (!badgesUpdated)
            return;

        // Guards against a callback that arrives after the fragment has left its activity, since
        // startActivity on a detached fragment throws.
        if (isAdded()) {
            Intent mainActivityIntent = getMainActivityIntent();
            if (getArguments() != null) {
                // All arguments are copied first, then deepLinkUrl is put under the same
                // "urlDeepLink" key, so a value set through setDeepLinkUrl replaces the one from
                // the arguments; a null or empty link adds nothing.
                mainActivityIntent.putExtras(getArguments());
            }
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                mainActivityIntent.putExtra("urlDeepLink", deepLinkUrl);
            }
            startActivity(mainActivityIntent);
            // Finishes the activity passed in, which is the one read again in the location
            // callback.
            activity.finish();
        }
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    /**
     * Replaces the link read in initialize; it takes effect only if set before navigation starts.
     */
    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }
}
