/*
 * Shows a company's pending candidates in a ListView whose adapter is built over
 * CompanyOffersService's pending inscriptions, with PendingCandidatesPresenter fetching pages and
 * calling back into the view methods here. Loads start from loadData, from pull-to-refresh or
 * refreshFunction, from reaching the list end in onScroll, and from search queries. All of them
 * share the isLoading and isRefreshing flags, which populateCandidatesList and
 * onGetPendingCandidatesError reset. A modal multi-choice action mode lets the user select rows,
 * and its actions and confirmation dialogs pass the adapter's selected list to the presenter.
 * RxBus events update the pending total, trigger refreshes and decide whether the search menu item
 * is visible for the page currently shown.
 */
package com.zenmetra.jobs.company.candidates.pending;

import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.report.MailUtils;
import com.zenmetra.jobs.common.dialog.DialogOneButtonBuilder;
import com.zenmetra.jobs.common.events.CompanyMainPageSelectedEvent;
import com.zenmetra.jobs.common.events.CompanyOffersPagerChangedEvent;
import com.zenmetra.jobs.common.events.CountersLoadedEvent;
import com.zenmetra.jobs.common.events.InscriptionStateChangeEvent;
import com.zenmetra.jobs.common.events.NewInscriptionPushEvent;
import com.zenmetra.jobs.common.events.OfferPostEvent;
import com.zenmetra.jobs.common.events.RxBus;
import com.zenmetra.jobs.common.model.inscription.CJInscription;
import com.zenmetra.jobs.common.utils.InscriptionUtils;
import com.zenmetra.jobs.common.utils.TextUtils;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.common.view.CustomAlertDialog;
import com.zenmetra.jobs.common.view.CustomEmptyViewWithAction;
import com.zenmetra.jobs.common.view.CustomLoadingView;
import com.zenmetra.jobs.common.view.INotificateMessage;
import com.zenmetra.jobs.company.CompanyMainActivity;
import com.zenmetra.jobs.company.candidates.CandidatesListAdapter;
import com.zenmetra.jobs.company.candidates.swipecandidates.CompanySwipeCandidatesActivity;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.zenmetra.jobs.company.offer.candidates.list.CompanyCandidatesListActivity;
import com.parse.ParseUser;

import java.util.Locale;

/**
 * One instance acts as the presenter's view, the list's scroll and click listener, the swipe
 * layout's refresh listener and the adapter's impression callback.
 */
public class PendingCandidatesFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener,
        INotificateMessage,
        PendingCandidatesView,
        CandidatesListAdapter.OnInscriptionImpressionListener
{
    public final static String TAG = PendingCandidatesFragment.class.getSimpleName();

    /**
     * Built in initialize, but only attached to the list in onResume together with the modal
     * choice mode.
     */
    private AbsListView.MultiChoiceModeListener multiChoiceListener;

    private PendingCandidatesPresenter presenter;
    private CompanyOffersService companyOffersService;

    @BindView(R.id.list)
    ListView timeline;

    @BindView(R.id.custom_empty_view_action)
    CustomEmptyViewWithAction cevNoOfferOrNoCandidates;

    @BindView(R.id.customloadingview_bottom_view)
    CustomLoadingView clvBottomLoadingView;

    @BindView(R.id.container)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.custom_empty_view_filters)
    CustomEmptyViewWithAction cevFilters;

    private ActionMode actionMode;

    private CandidatesListAdapter adapter;

    /**
     * Incremented and decremented on each check change to title the action mode, and reset to 0 by
     * restoreSelectedCandidates.
     */
    private int numSelectedCandidates = 0;

    /**
     * Set from PendingCountersLoadedEvent; it is the fallback count for the swipe screen, and the
     * search item is shown on offers page 0 only when it is above 0.
     */
    private int totalCandidatesPending;
    /**
     * Size of the list at which the last end-of-list load started, so reaching the same end again
     * does not load twice; refreshes and searches reset it to 0.
     */
    private int preLast;
    /**
     * This and the next two fields are snapshots from the scroll callbacks, read by
     * isScrollCompleted.
     */
    private int currentScrollState;
    private int currentFirstVisibleItem;
    private int currentVisibleItemCount;
    /**
     * Set on touch scroll and cleared only on idle, so it stays set through a fling and onScroll
     * ignores callbacks that no user scroll caused.
     */
    private boolean userScrolled;

    /**
     * Starts true so the first loadData asks the presenter for a refresh, and it blocks item
     * clicks until a result arrives.
     */
    private boolean isRefreshing = true;
    private boolean isLoading = false;

    private SearchView searchView;
    private Menu menu;
    private MenuItem itemSearch;
    private boolean searchViewVisible;
    private boolean shouldRefreshOnResume = false;

    @Override
    public String getFragmentTag()
    {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.fragment_offerstab1_company;
    }

    @Override
    protected void initialize()
    {
        // The presenter is created before the subscriptions because several event handlers call
        // into it.
        presenter = new PendingCandidatesPresenter(this);
        companyOffersService = CompanyOffersService.getInstance();
        initializeSubscriptions();
        setupMultiChoiceListener();
    }

    @Override
    protected void prepareView(View view)
    {
        super.prepareView(view);

        // Pull-to-refresh stays off until isScrollCompleted finds the list idle at its top.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);

        timeline.setOnScrollListener(this);
        timeline.setOnItemClickListener(this);
        ViewCompat.setNestedScrollingEnabled(timeline, true);

        // Clears previously loaded pending inscriptions before the adapter is created over the
        // service's pending data.
        companyOffersService.clearLoadedPendingInscriptions();

        //noinspection ConstantConditions
        adapter = new CandidatesListAdapter(getActivity(), companyOffersService.getPendingInscriptionsData(), InscriptionUtils.ListType.PENDING, this, this);
        timeline.setAdapter(adapter);

        if(cevNoOfferOrNoCandidates != null)
        {
            cevNoOfferOrNoCandidates.setActionClickListener(view1 -> onClickEmptyView());
        }
    }

    /**
     * What happens depends on the host activity, and with any other host the click does nothing.
     */
    private void onClickEmptyView()
    {
        if(getActivity() instanceof  CompanyMainActivity)
        {
            //Solicita saltar al Item de publicar del bottomBar.
            ((CompanyMainActivity)getActivity()).customBottomBar.setItemEnabled(R.id.bottom_bar_item_publish);
        }
        else if(getActivity() instanceof CompanyCandidatesListActivity)
        {
            //Se vuelve al MainOffers saltando directamente al Item de CrearOferta.
            getActivity().onBackPressed();
            // Posted after going back, asking for the offer-creation item to be opened.
            RxBus.getInstance().post(new OfferPostEvent(true));
        }
    }

    @Override
    protected void loadData()
    {
        super.loadData();
        // Marks a load as running so onScroll and refreshFunction won't start another until a
        // result or an error callback clears it.
        if (!isLoading)
        {
            isLoading = true;
        }
        // Full-list loading overlay, hidden again in populateCandidatesList or
        // onGetPendingCandidatesError.
        this.showLoadingForList(timeline, null, null, null, 128);
        presenter.getPendingCandidatesForCompany(isRefreshing);
    }

    @Override
    protected void loadDataOnDemand()
    {
        super.loadDataOnDemand();
        Log.i(TAG, "loadDataOnDemand: ");
        //noinspection ConstantConditions
        if(getActivity() != null && swipeRefreshLayout != null)
        {
            if (!isLoading)
            {
                isLoading = true;
            }
            presenter.getPendingCandidatesForCompany(isRefreshing);
            // The same spinner serves both a refresh and end-of-list paging, which the presenter
            // tells apart by isRefreshing.
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(adapter != null)
        {
            // Redraws the rows in case the shared pending data changed while the fragment was not
            // resumed.
            adapter.notifyDataSetChanged();
        }
        if(shouldRefreshOnResume)
        {
            shouldRefreshOnResume = false;
            refreshFunction();
        }
        timeline.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        timeline.setMultiChoiceModeListener(multiChoiceListener);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends any open selection mode so it does not outlive the fragment.
        if(actionMode != null)
        {
            actionMode.finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.filter_inscriptions_menu, menu);
        this.menu = menu;

        itemSearch = menu.findItem(R.id.action_search_keyword);
        // Must run after this.menu is set, and before the close-button listener, which uses the
        // searchView this call assigns.
        setSearchViewOnQueryTextListener();
        setSearchButtonCloseListener();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        MenuItem item = menu.findItem(R.id.action_search_keyword);
        // Driven by searchViewVisible, which updateMenuItemsVisibility sets before invalidating
        // the menu so this method runs again.
        item.setVisible(searchViewVisible);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRefresh()
    {
        refreshFunction();
        // Stays disabled until isScrollCompleted enables it again once the refresh has finished
        // and the list is idle at its top.
        swipeRefreshLayout.setEnabled(false);
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        Log.i(TAG, "onScrollStateChanged: " + scrollState);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
        {
            userScrolled = true;
        }
        else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            userScrolled = false;
        }

        this.currentScrollState = scrollState;
        // Re-evaluates whether pull-to-refresh is allowed using the positions onScroll stored
        // last.
        isScrollCompleted();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if(userScrolled)
        {
            Log.i(TAG, "onScroll: TAB1");
            // Updated only during user scrolls, so these may be older than the list's real
            // position.
            this.currentFirstVisibleItem = firstVisibleItem;
            this.currentVisibleItemCount = visibleItemCount;
            int lastItem = firstVisibleItem + visibleItemCount;
            // With firstVisibleItem 12, visibleItemCount 8 and totalItemCount 20, lastItem is 20,
            // which equals the total; if preLast is 0 a page loads and preLast becomes 20, so
            // later callbacks at this end do nothing until the list grows.
            if (lastItem == totalItemCount && preLast != lastItem)
            {
                if (!isLoading)
                {
                    // Makes 100 px of room for the bottom loader; populateCandidatesList removes
                    // both.
                    timeline.setPadding(0, 0, 0, 100);
                    clvBottomLoadingView.setVisibility(View.VISIBLE);
                    isLoading = true;
                    // Marks this load as an append rather than a refresh before loadDataOnDemand
                    // passes the flag to the presenter.
                    isRefreshing = false;
                    Log.i(TAG, "onScroll: LOAD DATA ON DEMAND");
                    loadDataOnDemand();
                    // Recorded only when a load actually started, so a callback skipped while busy
                    // can still trigger one later.
                    preLast = lastItem;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Clicks are ignored while the list contents may still change.
        if(!isLoading && !isRefreshing)
        {
            int pendingCount = this.presenter.getNumberPendingCandidates();
            // Uses the presenter's count, or the event total when it is 0: a presenter count of 0
            // and a total of 37 gives 37.
            int count = (pendingCount == 0) ? totalCandidatesPending : pendingCount;
            CJInscription clickedCandidate = (CJInscription) adapter.getItem(position);
            //noinspection ConstantConditions
            startActivity(CompanySwipeCandidatesActivity.createIntent(getActivity(), position, count, InscriptionUtils.ListType.PENDING, clickedCandidate.getOfferId()));
        }
    }

    @Override
    public void showMessage()
    {
        // The snackbar is skipped when the view is gone, though the colors are still resolved
        // through getContext().
        View rootView = getView();

        int backgroundColor = ContextCompat.getColor(getContext(), R.color.company_candidates_snackBar_bakcground);
        int textColor = ContextCompat.getColor(getContext(), R.color.white);

        if(rootView != null)
        {
            UIUtils.showNativeSnackBarMessage(rootView, R.string.freeze_weekend_holiday_message, backgroundColor, textColor, 3000);
        }
    }

    @Override
    public void populateCandidatesList()
    {
        // Cleared before the isAdded check so a result arriving after detach does not block later
        // loads; isRefreshing is cleared only while attached.
        isLoading = false;
        if(isAdded())
        {
            hideLoadingForList(timeline);
            isRefreshing = false;
            swipeRefreshLayout.setRefreshing(false);
            adapter.notifyDataSetChanged();
            // Undoes the filter empty view, the bottom padding and the bottom loader that onScroll
            // added.
            cevFilters.setVisibility(View.GONE);
            timeline.setPadding(0, 0, 0, 0);
            clvBottomLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideSearchView()
    {
        updateMenuItemsVisibility(false);
    }

    @Override
    public void onGetPendingCandidatesError()
    {
        // Unlike populateCandidatesList, the flags stay set when the view can't be changed.
        if(isSafeManipulateView())
        {
            isLoading = false;
            isRefreshing = false;
            hideLoadingForList(timeline);
            clvBottomLoadingView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showDialogConfirmation(int resTxt, final boolean isAcceptAction)
    {
        // The format argument is the number of selected rows, so 3 selected rows fill 3 into the
        // resource string.
        String message = getString(resTxt, adapter.getSelectedCandidatesList().size());
        CustomAlertDialog dialog = new CustomAlertDialog(message,getActivity());
        // OK sends the selected list to accept or refuse, and cancel ends the action mode and
        // clears the selection.
        dialog.showAlertDialogOkCancel((dialogInterface, i) ->
        {
            if(isAcceptAction)
            {
                //noinspection ConstantConditions
                showLoading();
                presenter.onAcceptCandidates(adapter.getSelectedCandidatesList());
            }
            else
            {
                //noinspection ConstantConditions
                showLoading();
                presenter.onRefuseCandidates(adapter.getSelectedCandidatesList());
            }
        }, (dialogInterface, i) -> disableActionMode());
    }

    @Override
    public void showDialogSubscriptionLimit()
    {
        hideLoading();

        DialogOneButtonBuilder builder = new DialogOneButtonBuilder();
        builder.addIconDialog(R.drawable.ic_limit_monetization2);
        builder.addTitleDialog(getString(R.string.monetization_title_limit_preselections));

        // Read from the jobsPreferences store under a key ending in the current Parse user's
        // object id, defaulting to 0.
        int serviceLimit = this.storageManager.getInt("getSubscriptionInfoServiceLimitPreselected" + ParseUser.getCurrentUser().getObjectId(), 0, "jobsPreferences");
        builder.addMessageDialog(String.format(Locale.getDefault(), getResources().getString(R.string.monetization_message_limit_preselections), String.valueOf(serviceLimit)));

        builder.addTextButtonOk(getString(R.string.monetization_contact_support_button));
        builder.addOnClickListenerButtonOk(view ->
        {
            // The dialog closes first, then the main activity and the email intent are launched,
            // in that order.
            builder.dismissDialog();
            launchMainActivity();
            launchEmailIntent();
        });

        builder.buildDialogFragment(getActivity());
    }

    @Override
    public void disableActionMode()
    {
        if(actionMode != null)
        {
            // Finishing the mode also runs onDestroyActionMode; the call below still clears the
            // selection when no mode is open.
            actionMode.finish();
        }
        restoreSelectedCandidates();
    }

    @Override
    public void updateList()
    {
        if(adapter != null)
        {
            adapter.notifyDataSetChanged();
            // An empty list after the update switches to the must-publish empty view.
            if(adapter.getCount() == 0)
            {
                setVisibleMustPublishOfferEmptyView();
            }
        }
    }

    @Override
    public void collapseSearchView()
    {
        // Acts only while the search is expanded, collapsing both the SearchView and its menu
        // item.
        if(searchView != null && !searchView.isIconified())
        {
            searchView.setIconified(true);
            searchView.clearFocus();

            if(itemSearch != null)
            {
                itemSearch.collapseActionView();
            }
        }
    }

    @Override
    public void refreshFunction()
    {
        Log.i(TAG, "reloadAdapterData: ");
        // Ignored while a load is running, so a push-triggered refresh that arrives during paging
        // is dropped.
        if (!isLoading)
        {
            isLoading = true;
            isRefreshing = true;
            // Resetting preLast lets end-of-list paging fire again for the reloaded list.
            preLast = 0;
            loadDataOnDemand();
        }
    }

    @Override
    public void hideEmptyViews()
    {
        cevFilters.setVisibility(View.GONE);
        cevNoOfferOrNoCandidates.setVisibility(View.GONE);
    }

    private void initializeSubscriptions()
    {
        // Each handler runs on event delivery, so the InscriptionStateChangeEvent handler depends
        // on the adapter that prepareView created.
        addSubscription(
                RxBus.getInstance().register(CountersLoadedEvent.PendingCountersLoadedEvent.class, event -> totalCandidatesPending = event.getTotal()),
                RxBus.getInstance().register(InscriptionStateChangeEvent.class, event -> adapter.notifyDataSetChanged()),
                RxBus.getInstance().register(NewInscriptionPushEvent.class, event -> refreshFunction()),
                RxBus.getInstance().register(CompanyOffersPagerChangedEvent.class, event -> onCompanyOffersPageSelectedEvent(event.getCurrentPosition())),
                RxBus.getInstance().register(CompanyMainPageSelectedEvent.class, event -> onCompanyMainPageSelectedEvent(event.getCurrentPosition())));
    }

    private void onCompanyOffersPageSelectedEvent(int position)
    {
        // Any pager change ends the selection; search shows only on page 0 while pending
        // candidates exist, and otherwise the list and filters are cleared.
        disableActionMode();
        if (position == 0 && totalCandidatesPending > 0)
        {
            updateMenuItemsVisibility(true);
        }
        else
        {
            presenter.clearListAndFilters();
            updateMenuItemsVisibility(false);
        }
    }

    @Override
    public void onInscriptionImpression(String inscriptionId)
    {
        // Forwards the adapter's impression callback to the presenter unchanged.
        presenter.onInscriptionImpression(inscriptionId);
    }

    /**
     * Se configura las acciones que se pueden realizar en el ActionMode.
     */
    private void setupMultiChoiceListener()
    {
        multiChoiceListener = new AbsListView.MultiChoiceModeListener()
        {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked)
            {
                // Two checked rows give a count of 2, passed both as the plural quantity and as
                // the format argument; at 0 the title is cleared.
                if (checked)
                {
                    numSelectedCandidates++;
                }
                else
                {
                    numSelectedCandidates--;
                }
                if (numSelectedCandidates > 0)
                {
                    mode.setTitle(getResources().getQuantityString(R.plurals.selected, numSelectedCandidates, numSelectedCandidates));
                }
                else
                {
                    mode.setTitle("");
                }
                // The per-position state is stored in the adapter so the rows can be drawn as
                // selected.
                adapter.candidatesChangeState.put(position, checked);
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu)
            {
                // Kept so disableActionMode and onDestroy can finish the mode from outside this
                // listener.
                actionMode = mode;
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.pending_candidates, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu)
            {
                // Returns false because the action menu is not changed after creation.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.menu_preselect:
                        presenter.preselectCandidates(adapter.getSelectedCandidatesList());
                        return true;
                    case R.id.menu_refuse:
                        presenter.refuseCandidates(adapter.getSelectedCandidatesList());
                        return true;
                    case R.id.menu_select_all:
                        // Only unchecked rows are set, because in modal mode every setItemChecked
                        // call reaches onItemCheckedStateChanged and would change
                        // numSelectedCandidates for rows already checked.
                        for(int i = 0; i < adapter.getCount(); i++)
                        {
                            if (!timeline.isItemChecked(i))
                            {
                                timeline.setItemChecked(i, true);
                            }
                        }
                        return true;
                    case R.id.menu_unselect_all:
                        // Mirrors select-all: only checked rows are unset, so each row decrements
                        // the counter once.
                        for(int j = 0; j < adapter.getCount(); j++)
                        {
                            if (timeline.isItemChecked(j))
                            {
                                timeline.setItemChecked(j, false);
                            }
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode)
            {
                // Runs however the mode ends, resetting the counter and the adapter's selected
                // list.
                restoreSelectedCandidates();
            }
        };
    }

    @Override
    public void setVisibleMustPublishOfferEmptyView()
    {
        if(isAdded())
        {
            cevNoOfferOrNoCandidates.setVisibility(View.VISIBLE);
            setCustomEmptyViewWithActionResources();
        }
    }

    @Override
    public void setVisibilityNotResultsFoundEmptyView()
    {
        if(isAdded())
        {
            cevNoOfferOrNoCandidates.setVisibility(View.GONE);

            // The no-results view appears only when the pending data is empty; otherwise it stays
            // hidden.
            if(companyOffersService.getPendingInscriptionsData().isEmpty())
            {
                cevFilters.setVisibility(View.VISIBLE);
                setCustomEmptyViewFilters();
            }
            else
            {
                cevFilters.setVisibility(View.GONE);
            }
        }
    }

    private void setCustomEmptyViewWithActionResources()
    {
        // Whether any active offer exists picks the title and subtitle pair shown in the empty
        // view.
        boolean hasAnyActiveOffer = CompanyOffersService.getInstance().hasAnyActiveOffer();
        int title = hasAnyActiveOffer ?
                R.string.company_empty_views_pending_candidates_activeoffers_title :
                R.string.company_empty_views_pending_candidates_unactiveoffers_title;

        int subtitle = hasAnyActiveOffer ?
                R.string.company_empty_views_pending_candidates_activeoffers_subtitle :
                R.string.company_empty_views_pending_candidates_unactiveoffers_subtitle;

        cevNoOfferOrNoCandidates.setTitle(getString(title));
        cevNoOfferOrNoCandidates.setSubtitle(getString(subtitle));
        cevNoOfferOrNoCandidates.setImage(R.drawable.empty_state_candidates_pending);
    }

    private void setCustomEmptyViewFilters()
    {
        cevFilters.setTitle(getString(R.string.company_empty_views_empty_search_title));
        cevFilters.setSubtitle(getString(R.string.company_empty_views_empty_search_subtitle));
        cevFilters.setImage(R.drawable.empty_state_search_explore);
    }

    private void isScrollCompleted()
    {
        // Decides only when a visible row exists, scrolling has stopped and no load or refresh is
        // running; otherwise the previous setting stays.
        if (currentVisibleItemCount > 0 && currentScrollState == SCROLL_STATE_IDLE&& !isLoading && !isRefreshing)
        {
            // A top of 0 means the first row is fully shown; a value such as -12 means it is
            // partly scrolled off, which disables pull-to-refresh.
            if(currentFirstVisibleItem == 0 &&
                    timeline.getChildAt(0).getTop() >= 0)
            {
                swipeRefreshLayout.setEnabled(true);
            }
            else
            {
                swipeRefreshLayout.setEnabled(false);
            }
        }
    }

    private void launchEmailIntent()
    {
        MailUtils.Companion.sendUpgradePlanMail(context(), R.string.monetization_request_body_preselections);
    }

    private void restoreSelectedCandidates()
    {
        numSelectedCandidates = 0;
        if(adapter != null)
        {
            // The check states in candidatesChangeState are left as they are; only the counter and
            // the selected list are reset.
            adapter.getSelectedCandidatesList().clear();
            //Restauramos el fondo de los candidatos seleccionados.
            adapter.notifyDataSetChanged();
        }
    }

    private void onCompanyMainPageSelectedEvent(int selectedPage)
    {
        // Search is shown only when the main pager is on page 1 and the action empty view exists
        // and is hidden; otherwise the list and filters are cleared.
        if( selectedPage != 1 || // Si CompanyMain no está sobre candidatos.
            cevNoOfferOrNoCandidates == null || // Si nunca se cargó el empty view.
            cevNoOfferOrNoCandidates.getVisibility() != View.GONE) // Si el empty view no está oculto.
        {
            presenter.clearListAndFilters();
            updateMenuItemsVisibility(false);
        }
        else
        {
            updateMenuItemsVisibility(true);
        }
    }

    @Override
    public void updateMenuItemsVisibility(boolean visible)
    {
        searchViewVisible = visible;
        //noinspection ConstantConditions
        activity.invalidateOptionsMenu();
    }

    private void setSearchViewOnQueryTextListener()
    {
        final MenuItem itemSearch  = menu.findItem(R.id.action_search_keyword);
        // The cast expects the menu item's action view to be the appcompat SearchView.
        searchView = (SearchView) itemSearch.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Empty submissions are ignored; returning false lets SearchView also run its
                // default submit handling.
                if (TextUtils.isNotEmpty(query))
                {
                    if(searchView != null)
                    {
                        searchView.clearFocus();
                    }
                    doSearchStringCandidatesQuery(true, query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Clearing the text while filters are applied reruns the query with the empty
                // text.
                if (TextUtils.isEmpty(newText) && presenter.getAppliedFilters() != null)
                {
                    doSearchStringCandidatesQuery(true, newText);
                }
                return false;
            }
        });
    }

    private void setSearchButtonCloseListener()
    {
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        // The close button clears the list and filters through the presenter.
        closeButton.setOnClickListener(view -> presenter.clearListAndFilters());
    }

    private void doSearchStringCandidatesQuery(boolean refreshing, String query)
    {
        if (!isLoading)
        {
            isLoading = true;
        }
        // The filter is set before the fetch so the presenter queries with it, and preLast is
        // reset so paging can restart on the filtered list.
        preLast = 0;
        presenter.setFilters(query);
        presenter.getPendingCandidatesForCompany(refreshing);
        if(swipeRefreshLayout != null)
        {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

}
