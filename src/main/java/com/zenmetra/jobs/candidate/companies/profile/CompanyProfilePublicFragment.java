/*
 * Shows a company's public profile and passes user actions to a CompanyProfilePublicPresenter,
 * which calls back through the CompanyProfilePublicView methods to fill in text, picture, offers
 * carousel, response-rate block and the alert menu item. The presenter is created in
 * initializeWithSavedInstanceState. loadData then hands it the company id from the arguments and
 * starts it with initialize. The options menu is kept in a field so later presenter callbacks can
 * change the alert item, and those callbacks return quietly until onPrepareOptionsMenu has stored
 * it. Opening the system settings screen sets a flag that the next onResume consumes, so the
 * presenter can recheck notification settings.
 */
package com.zenmetra.jobs.candidate.companies.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.offer.OfferCarouselAdapter;
import com.zenmetra.jobs.candidate.offer.detail.CandidateOfferDetailActivity;
import com.zenmetra.jobs.candidate.profile.UserProfileActivity;
import com.zenmetra.jobs.common.currentuser.CurrentUserService;
import com.zenmetra.jobs.common.dialog.CustomOptionsDialog;
import com.zenmetra.jobs.common.map.MapActivity;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.utils.DateUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.view.CoordinatorLayoutContainerFragment;
import com.zenmetra.jobs.common.view.CustomCarouselView;
import com.zenmetra.jobs.common.view.CustomPopOver;
import com.zenmetra.jobs.common.view.CustomSnackBar;
import com.lorvovik.cornertools.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and also as the listener for carousel taps and for the report
 * options dialog, so those callbacks arrive here and go on to the presenter.
 */
public class CompanyProfilePublicFragment
        extends CoordinatorLayoutContainerFragment
        implements CompanyProfilePublicView,
        CustomCarouselView.OnCarouselItemClickListener,
        CustomOptionsDialog.OptionsDialogListener {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_description)
    TextView tvCompanyDescription;
    @BindView(R.id.tv_company_member_since)
    TextView tvCompanyMemberSince;
    @BindView(R.id.iv_verified_company)
    ImageView ivCompanyVerified;
    @BindView(R.id.tvLocationTitle)
    TextView tvLocationTitle;
    @BindView(R.id.tvLocationValue)
    TextView tvLocationValue;
    @BindView(R.id.ll_carousel)
    LinearLayout llCarousel;
    @BindView(R.id.custom_carousel_view)
    CustomCarouselView customCarouselView;
    @BindView(R.id.inc_response_rate)
    ConstraintLayout clResponseRate;
    @BindView(R.id.tvResponseTimeValue)
    TextView tvResponseTimeValue;
    @BindView(R.id.separator_inc_response_rate)
    View separatorViewResponseTime;

    public final static float RESPONSE_RATE_N_A_VALUE = -1;
    /**
     * Replaced each time a non-empty offer list is shown; onCarouselItemClick maps tap positions
     * to offers through it.
     */
    private OfferCarouselAdapter adapter;

    /**
     * True only between openAppDetailsSettingsScreen and the next onResume, which clears it and
     * asks the presenter to recheck notification settings.
     */
    private boolean checkSystemNotificationsChanged = false;
    private CompanyProfilePublicPresenter presenter;
    /**
     * Kept as given, without capitalization, so getTitle returns the raw name; it stays null until
     * setCompanyName runs.
     */
    private String companyName;
    /**
     * Stored by onPrepareOptionsMenu; setAlertIconEnabled and hideAlertsIcon do nothing while it
     * is still null.
     */
    private Menu menu;

    public CompanyProfilePublicFragment() { }

    public static CompanyProfilePublicFragment newInstance() {
        return new CompanyProfilePublicFragment();
    }

    @Override
    protected void initializeWithSavedInstanceState(Bundle savedInstanceState) {
        super.initializeWithSavedInstanceState(savedInstanceState);
        // Created here because loadData, onResume and the menu callbacks all call into it.
        presenter = new CompanyProfilePublicPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu and onPrepareOptionsMenu
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);
        // Taps on carousel items then reach onCarouselItemClick.
        customCarouselView.setOnCarouselItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The flag is cleared before the presenter call, so a later resume repeats the check only
        // if settings were opened again.
        if (checkSystemNotificationsChanged) {
            checkSystemNotificationsChanged = false;
            presenter.onNotificationSettingsCouldHaveChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The company menu is inflated only when the current user id is non-empty. Otherwise
        // findItem for companyAlert can return null, and the icon methods stop at their null
        // check.
        if (TextUtils.isNotEmpty(CurrentUserService.getInstance().getCurrentUserId()))
            inflater.inflate(R.menu.public_company_profile_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The first prepare finds the field null and only stores the menu; each later prepare
        // first calls onMenuBulletsClicked on the presenter.
        if (this.menu != null) presenter.onMenuBulletsClicked();
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
        // Runs after the menu is stored, so any icon callbacks the presenter makes from here can
        // find the items.
        presenter.onActionBarMenuLoaded();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.companyAlert:
                presenter.onCompanyAlertClick();
                return true;
            case R.id.report_problem:
                // The report event is sent before the presenter is told to show the report dialog.
                presenter.sendReportActionedEvent();
                presenter.onReportProblemClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void loadData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields a null id; initialize still runs either way.
            presenter.setCompanyId(arguments.getString("CompanyProfilePublicActivityExtraCompanyId", null));
        }
        presenter.initialize();
    }

    @Override
    public String getTitle() {
        return companyName;
    }

    @Override
    public void setCompanyName(String name) {
        // Only the label goes through capitalizeAllWords; the field keeps the name exactly as
        // passed in.
        tvCompanyName.setText(TextUtils.capitalizeAllWords(name));
        companyName = name;
    }

    @Override
    public void setCompanyVerified(boolean value) {
        ivCompanyVerified.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCompanyDescription(String description) {
        tvCompanyDescription.setVisibility(View.VISIBLE);
        tvCompanyDescription.setText(description);
    }

    @Override
    public void setCompanyMemberSince(long displayedDateTime) {
        String memberSinceString = getString(R.string.company_public_profile_registration_date);
        // The timestamp is formatted with pattern "MMMM yyyy" (full month name, four-digit year),
        // capitalized, then appended to the registration-date label after one space.
        String dateFormatted = DateUtils.getStringFromTimestamp(displayedDateTime, "MMMM yyyy");

        String completeDateString = memberSinceString + " " + TextUtils.capitalize(dateFormatted);

        tvCompanyMemberSince.setText(completeDateString);
    }


    @Override
    public void setPicture(String pictureURL) {
        updateCollapsingImageWithImageUrl(pictureURL);
    }

    @Override
    public void setLocationString(String location) {
        tvLocationTitle.setText(getString(R.string.company_profile_location_title));
        tvLocationValue.setText(location);
    }

    @Override
    public void showVerifiedCompanyInformation() {
        // The pop-over is anchored above the verified badge and dismisses on an outside touch.
        new CustomPopOver(getView())
                .setTitleText(R.string.verified_company_title)
                .setMessageText(R.string.verified_company_message)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(20, 20)
                .setPadding(6)
                .setGravity(CustomPopOver.PopOverGravity.GRAVITY_TOP)
                .setAnchorView(ivCompanyVerified)
                .show();
    }

    @Override
    public void showCompanyOffersCarousel(List<CJOffer> offers) {
        // View fields become null once the bindings are cleared, so a late presenter callback
        // returns here without touching views.
        if (llCarousel == null)
            return;
        // An empty list hides the whole carousel block rather than showing an empty adapter.
        if (offers.size() > 0) {
            llCarousel.setVisibility(View.VISIBLE);
            adapter = new OfferCarouselAdapter(getContext(), offers, 10);
            customCarouselView.setAdapter(adapter);
        } else {
            llCarousel.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideCompanyOffersCarousel() {
        if (llCarousel != null) {
            llCarousel.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToOfferDetail(String selectedOfferId) {
        Intent intent = CandidateOfferDetailActivity.Companion.createIntent(getActivity(), selectedOfferId, false);
        startActivity(intent);
    }

    @Override
    public void showResponseRateData(String responseTimeValue) {
        // Same null guard as the carousel; the container and its separator are always shown
        // together.
        if (clResponseRate == null) return;
        clResponseRate.setVisibility(View.VISIBLE);
        separatorViewResponseTime.setVisibility(View.VISIBLE);
        tvResponseTimeValue.setText(responseTimeValue);
    }

    @Override
    public void showReportProblem() {
        // The order fixes the positions 0 to 3 that come back as itemPosition in onOptionSelected.
        List<String> options = new ArrayList<>();

        options.add(getString(R.string.chat_report_fraud));
        options.add(getString(R.string.chat_report_match));
        options.add(getString(R.string.chat_report_sexualcontent));
        options.add(getString(R.string.chat_report_other));

        CustomOptionsDialog.Builder builder = new CustomOptionsDialog.Builder();
        builder.setContext(getContext())
                .setTitle(getString(R.string.chat_report_title))
                .setOptions(options)
                .setHint(getString(R.string.chat_report_other_write))
                .setPositiveButton(getString(R.string.send))
                .setNegativeButton(getString(R.string.cancel))
                .setListener(this);

        CustomOptionsDialog dialog = builder.create();
        // Shown through the host activity's fragment manager under the tag "OptionsDialog".
        dialog.show(getActivity().getSupportFragmentManager(), "OptionsDialog");
    }

    @Override
    public void setAlertIconEnabled(boolean enabled) {
        if (menu == null) return;
        final MenuItem menuItem = menu.findItem(R.id.companyAlert);
        if (menuItem == null) return;
        // Both icon and title follow the enabled flag, and enabled selects the bell_info_off
        // title.
        menuItem.setIcon(enabled ? R.drawable.ic_alert_white : R.drawable.ic_alerts_disabled);
        menuItem.setTitle(enabled ? R.string.company_alerts_bell_info_off : R.string.company_alerts_bell_info_on);
    }

    @Override
    public void finishView() {
        getActivity().finish();
    }

    @OnClick(R.id.iv_verified_company)
    public void onVerifiedCompanyClick() {
        presenter.onVerifiedCompanyClick();
    }

    @Override
    public int getResInnerLayoutId() {
        return R.layout.fragment_candidate_company_profile_content;
    }

    @Override
    public int getResFooterLayoutId() {
        return 0;
    }

    @Override
    public void showAlertCreatedMessage() {
        // Skipped when the fragment has no view. Otherwise the snackbar hides itself after 4000 ms
        // and is anchored to the coordinator anchor view.
        if (getView() != null) {
            UIUtils.showSnackbarMessage(CustomSnackBar.Builder.withContext(context())
                    .withRootview(getView())
                    .withAutoHideDelay(4000)
                    .withSnackbarBackground(ContextCompat.getColor(context(), R.color.peppermint))
                    .withSnackbarTextColor(ContextCompat.getColor(context(), R.color.white))
                    .withSnackbarTitle(getString(R.string.search_alerts_snackbar_success))
                    .withSnackbarGravity(CustomSnackBar.Gravity.LEFT)
                    .withAnchorResourceId(R.id.coordinatorLayoutAnchorView));
        }
    }

    @Override
    public void showAlertsTooltip() {
        // The tooltip is delayed 600 ms. The view and isSafeManipulateView are checked again
        // inside because the fragment may lose its view during the wait. Its anchor is the
        // companyAlert item's view found under the fragment view.
        getView().postDelayed(() -> {
            if (getView() != null && isSafeManipulateView()) {
                new CustomPopOver(getView())
                        .setMessageText(R.string.company_alerts_tooltip)
                        .setTouchOutsideDismiss(true)
                        .setMatchParent(false)
                        .setMarginLeftAndRight(16, 16)
                        .setMarginTopAndBottom(2, 2)
                        .setPadding(12)
                        .setGravity(CustomPopOver.PopOverGravity.GRAVITY_BOTTOM)
                        .setAnchorView(getView().findViewById(R.id.companyAlert))
                        .show();
            }
        }, 600);
    }

    @Override
    public String getUrlImage() {
        return null;
    }

    @OnClick(R.id.iv_map)
    public void onMapDetailClicked() {
        presenter.onMapClicked();
    }

    @Override
    public void onCarouselItemClick(int position) {
        // android.text.TextUtils.isEmpty treats null and "" alike, so offers without an id are
        // ignored.
        String selectedOfferId = adapter.getItem(position).getOfferId();
        if (!android.text.TextUtils.isEmpty(selectedOfferId)) {
            presenter.onCarouselOfferClicked(selectedOfferId);
        }
    }

    @Override
    public void showDialogEnablePushNotifications() {
        // Without a context neither the alert request nor the dialog happens.
        if (getContext() == null) return;
        // The alert is requested before the dialog appears, whatever the user then picks. The
        // positive button also calls enableAlerts, and cancel does nothing more.
        presenter.createNewAlert();
        AlertDialog.Builder builder;
        // On API 21 and up the dialog uses the platform Material light alert theme; older versions
        // use the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        builder.setMessage(getString(R.string.search_alerts_error_notifications_disabled))
                .setPositiveButton(R.string.search_alerts_error_notifications_disabled_cta, (dialog, which) -> presenter.enableAlerts())
                .setNegativeButton(R.string.cancel, (dialog, which) -> { })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void showDialogSetLocation() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        // The positive button lets the presenter lead the user to add a location; cancel only
        // closes the dialog.
        builder.setMessage(R.string.company_alerts_error_no_location)
                .setPositiveButton(R.string.company_alerts_error_no_location_cta, (dialog, which) -> presenter.onAddLocationClicked())
                .setNegativeButton(R.string.cancel, (dialog, which) -> { })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void showUserProfile() {
        startActivity(new Intent(getActivity(), UserProfileActivity.class));
    }

    @Override
    public void hideAlertsIcon() {
        if (menu == null) return;
        final MenuItem menuItem = menu.findItem(R.id.companyAlert);
        if (menuItem == null) return;
        menuItem.setVisible(false);
    }

    @Override
    public void showReportSent() {
        // last argument is the snackbar duration
        UIUtils.showNativeSnackBarMessage(getView(), R.string.report_problem_sent_success,
                R.color.peppermint, R.color.white, 0);
    }

    @Override
    public void openAppDetailsSettingsScreen() {
        // Set before leaving the app, so the onResume on return triggers the notification recheck.
        checkSystemNotificationsChanged = true;
        Navigator.Companion.openAppDetailsSettingsScreen(context());
    }

    @Override
    public void onOptionSelected(int itemPosition, String itemText, String description) {
        // Forwards the chosen position, its label and any free text typed into the hint field.
        presenter.sendReportSentEvent(itemPosition, itemText, description);
    }

    @Override
    public void showFullScreenMap(Double latitude, Double longitude) {
        // The map opens only when both coordinates are present; otherwise the click does nothing.
        if (latitude != null && longitude != null) {
            startActivity(MapActivity.Companion.createIntent(activity, latitude, longitude));
        }
    }
}
