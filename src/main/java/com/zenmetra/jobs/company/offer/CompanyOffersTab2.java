/*
 * Shows a company's preselected candidates in a paged list. Pages come from CompanyOffersService,
 * and a reload starts on pull-to-refresh, on scrolling to the end, or on the next resume after an
 * "inscriptionChanged" local broadcast. Every load ends in done(), which clears the isLoading flag
 * and updates the spinners, padding and empty text. A modal multi-select lets the user archive
 * checked candidates through InscriptionService. Archived candidates are then removed from the
 * service's preselected list, the same list the adapter was built from. The open action mode is
 * kept in a static field that other classes read through getActionMode().
 */
package com.zenmetra.jobs.company.offer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.network.service.InscriptionService;
import com.zenmetra.jobs.candidate.profile.candidate.offer.ProfileCandidateOfferActivity;
import com.zenmetra.jobs.common.MainActivity;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.company.inscriptionarchived.InscriptionArchivedActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

public class CompanyOffersTab2 extends BaseFragment implements FunctionCallback<List<ParseObject>>, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    public static final String TAG = CompanyOffersTab2.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this fragment; it is set in onCreateActionMode
     * and finished in onDestroy.
     */
    private static ActionMode actionMode;
    private CompanyOffersService companyOffersService;
    public CompanyOffersTab1Adapter adapter;
    private TextView textEmptyList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar spinnerHome;
    private ListView timeline;
    private ProgressBar progressBar2;
    private TextView textSelectArchivedCandidates;
    private IOnCountInscriptions callback;
    private boolean isRefreshing = false;
    private boolean isLoading = false;
    /**
     * Set by messageReceiver when an inscription changes; the refresh itself is deferred to
     * onResume, which clears the flag and calls refreshFunction().
     */
    private boolean shouldRefreshOnResume = false;
    private BroadcastReceiver messageReceiver;
    /**
     * Position and state from the latest scroll callbacks, read by isScrollCompleted() to decide
     * whether pull-to-refresh is allowed.
     */
    int currentFirstVisibleItem;
    int currentScrollState;
    int currentVisibleItemCount;
    /**
     * The lastItem value at which a page load was last started; 0 means none, so reaching the end
     * of the list can trigger a load again.
     */
    int preLast;

    public static ActionMode getActionMode() {
        return actionMode;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_offerstab1_company;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void initialize() {
        companyOffersService = CompanyOffersService.getInstance();
        // Only raises a flag; registration happens in onResume and removal in onDestroy.
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shouldRefreshOnResume = true;
            }
        };
    }

    public void setOnCountInscriptionsCallback(IOnCountInscriptions callback) {
        this.callback = callback;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers the receiver again, and LocalBroadcastManager keeps one record per
        // registration, so unregistering first leaves a single registration.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(messageReceiver,
                new IntentFilter("inscriptionChanged"));

        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false;
            refreshFunction();
        }
        //Enable multiselection
        timeline.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        // With CHOICE_MODE_MULTIPLE_MODAL a long press starts an action mode driven by
        // multiChoiceListener.
        timeline.setMultiChoiceModeListener(multiChoiceListener);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
        super.onDestroy();
        if (activity != null) {
            ((BaseActivity) activity).getSupportActionBar().hide();
        }
        textSelectArchivedCandidates.setVisibility(View.GONE);

        // Closing the static actionMode here keeps a selection started in this fragment from
        // outliving it.
        if (null != actionMode) {
            actionMode.finish();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        getPreselectedCandidatesForCompany();
    }

    @Override
    protected void loadDataOnDemand() {
        super.loadDataOnDemand();
        getPreselectedCandidatesForCompany();
    }

    private void getPreselectedCandidatesForCompany() {
        // The flag only records that a request is in flight; the service is called whether or not
        // a load was already running. isRefreshing is passed through unchanged, true only for
        // loads started by refreshFunction() until done() succeeds.
        if (!isLoading) {
            isLoading = true;
        }
        companyOffersService.getPreselectedInscriptionsForCompany(this, isRefreshing, getContext());
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        swipeRefreshLayout = rootView.findViewById(R.id.container);
        spinnerHome = rootView.findViewById(R.id.progressbar);
        timeline = rootView.findViewById(R.id.list);
        textEmptyList = rootView.findViewById(R.id.textemptylist);
        progressBar2 = rootView.findViewById(R.id.progressbar2);
        textSelectArchivedCandidates = rootView.findViewById(R.id.textSelectArchivedCandidates);
        // Pull-to-refresh starts disabled; isScrollCompleted() enables it only when the list rests
        // at its top.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        timeline.setOnScrollListener(this);
        timeline.setOnItemClickListener(this);
        companyOffersService.clearLoadedPendingInscriptions();
        // Built over the service's preselected list; done() and
        // removeArchivedInscriptionsAndUpdate() call notifyDataSetChanged() after that list
        // changes.
        adapter = new CompanyOffersTab1Adapter(getActivity(), companyOffersService.getPreselectedInscriptions(), CompanyOffersTab1Adapter.ListType.PRESELECTED);


        timeline.setAdapter(adapter);

        textSelectArchivedCandidates.setVisibility(View.VISIBLE);
        textSelectArchivedCandidates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InscriptionArchivedActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts a reload unless a load is already running; resetting preLast lets the end-of-list
     * trigger fire again for any row count.
     */
    public void refreshFunction() {
        if (!isLoading) {
            isLoading = true;
            isRefreshing = true;
            preLast = 0;
            loadDataOnDemand();
        }
    }


    @Override
    public void done(List<ParseObject> object, ParseException e) {
        // Cleared before the isAdded() check so that a result arriving after the fragment is
        // detached does not block later loads.
        isLoading = false;
        if (isAdded()) {
            if (e == null) {
                spinnerHome.setVisibility(View.GONE);
                isRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                // Emptiness is judged from the service's preselected list, not from the callback's
                // list argument.
                if (companyOffersService.getPreselectedInscriptions().isEmpty()) {
                    textEmptyList.setVisibility(View.VISIBLE);
                    textEmptyList.setText(getString(R.string.nocandidatetab2));
                } else {
                    textEmptyList.setVisibility(View.GONE);
                }
                timeline.setPadding(0, 0, 0, 0);
                progressBar2.setVisibility(View.GONE);
            } else {
                spinnerHome.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                timeline.setPadding(0, 0, 0, 0);
                progressBar2.setVisibility(View.GONE);
                // Resetting preLast after a failure lets the user retry by scrolling to the same
                // end. For example, a load triggered at lastItem 20 that fails leaves preLast at
                // 0, so the next onScroll with lastItem 20 and total 20 starts it again.
                preLast = 0;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the row position and the PRESELECTED list type are passed, not the inscription
        // itself; the position is an index into the preselected list as currently shown.
        Intent i = new Intent(getActivity(), ProfileCandidateOfferActivity.class);
        i.putExtra("activityToTrack", getString(R.string.companypreselectedcandidates));
        i.putExtra("candidatePositionExtra", position);
        i.putExtra("listType", CompanyOffersTab1Adapter.ListType.PRESELECTED);
        startActivity(i);
    }

    @Override
    public void onRefresh() {
        refreshFunction();
        // Disabled right after starting, so a second pull cannot happen until isScrollCompleted()
        // re-enables it at the top of the list.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        currentScrollState = scrollState;
        // Runs on every scroll state change, but isScrollCompleted() acts only once scrolling is
        // idle.
        isScrollCompleted();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        currentFirstVisibleItem = firstVisibleItem;
        currentVisibleItemCount = visibleItemCount;

        // lastItem equals totalItemCount when the last row is on screen. With firstVisibleItem 15,
        // visibleItemCount 5 and totalItemCount 20, lastItem is 20 and preLast is 0, so one page
        // load starts and preLast becomes 20. Later callbacks with the same values are skipped
        // until the row count grows.
        final int lastItem = firstVisibleItem + visibleItemCount;

        if (lastItem == totalItemCount) {
            if (preLast != lastItem && !isLoading) { //to avoid multiple calls for last item
                // Bottom padding in pixels leaves room for progressBar2 below the last row; done()
                // sets it back to 0.
                timeline.setPadding(0, 0, 0, 100);
                progressBar2.setVisibility(View.VISIBLE);
                loadDataOnDemand();
                preLast = lastItem;
            }
        }
    }

    private void isScrollCompleted() {
        if (currentVisibleItemCount > 0 && currentScrollState == SCROLL_STATE_IDLE) {
            // currentVisibleItemCount > 0 ensures getChildAt(0) exists. The first visible row must
            // be item 0 with its top edge not above the list, so pull-to-refresh is offered only
            // when the list is fully at its top.
            if (currentFirstVisibleItem == 0 && timeline.getChildAt(0).getTop() >= 0) {
                swipeRefreshLayout.setEnabled(true);
            } else {
                swipeRefreshLayout.setEnabled(false);
            }
        }
    }

    /**
     * Drives the modal selection enabled in onResume; the only action handled is the delete menu
     * item, which archives the checked candidates.
     */
    AbsListView.MultiChoiceModeListener multiChoiceListener = new AbsListView.MultiChoiceModeListener() {

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position,
                                              long id, boolean checked) {
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Stored in the static field so that onDestroy and getActionMode() can reach the open
            // mode.
            actionMode = mode;
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.deletemenu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Hides MainActivity's top bar while selecting, and onDestroyActionMode shows it
            // again. Returning false tells the framework that the menu was not changed.
            if (MainActivity.topBarView != null) {
                MainActivity.topBarView.setVisibility(View.GONE);
            }
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode,MenuItem item) {
            boolean result;
            switch (item.getItemId()) {
                case R.id.delete:

                    showLoading();

                    // Keys are list positions. An entry can remain with a false value after its
                    // row is unchecked, so only true values are taken.
                    SparseBooleanArray checkedItems = timeline.getCheckedItemPositions();
                    final ArrayList<ParseObject> objectsToDelete=new ArrayList<ParseObject>();
                    final ArrayList<String>idsToArchive=new ArrayList<>();
                    for(int i=0;i<checkedItems.size();i++){
                        if(checkedItems.valueAt(i)) {
                            int key=checkedItems.keyAt(i);
                            Log.v("","objectsToDelete: "+objectsToDelete);
                            // Positions index the service's preselected list directly, so this
                            // relies on that list's order matching the rows shown.
                            objectsToDelete.add(companyOffersService.getPreselectedInscriptions().get(key));
                            idsToArchive.add(companyOffersService.getPreselectedInscriptions().get(key).getObjectId());

                        }
                    }
                    // mode.finish() runs right after this request is made, without waiting for the
                    // callback; the local list changes only in onServiceResult.
                    InscriptionService.getInstance().toggleArchiveInscriptions(idsToArchive, new ServiceCallback() {
                        @Override
                        public void onServiceResult(Object result) {
                            hideLoading();
                            if (idsToArchive !=null && !idsToArchive.isEmpty()) {
                                // The list is updated even if the fragment has been detached, and
                                // only the toasts require it to be attached. More than one id
                                // selects the plural message.
                                removeArchivedInscriptionsAndUpdate(idsToArchive, objectsToDelete);
                                if (!isAdded()) {
                                    return;
                                }
                                if (idsToArchive.size() > 1) {
                                    Toast.makeText(getContext(), getString(R.string.archive_preselected_archived_candidates), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.archive_preselected_candidate_archived), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onServiceError(int errorId, String errorMessage) {
                            // On error nothing is removed from the list, so the checked candidates
                            // stay shown.
                            if (isAdded()) {
                                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                            }
                            hideLoading();
                        }
                    });
                    mode.finish();
                    result = true;
                    break;

                default:
                    result = false;
                    break;
            }
            return result;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Restores the top bar hidden in onPrepareActionMode.
            if (MainActivity.topBarView != null) {
                MainActivity.topBarView.setVisibility(View.VISIBLE);
            }

        }
    };


    /**
     * Removes from the service's preselected list every object whose id is among the archived ids,
     * then notifies the adapter once. With ids [a, b] and objects with ids a and b, four id
     * comparisons are made and two objects are removed; an id with no matching object removes
     * nothing.
     */
    private void removeArchivedInscriptionsAndUpdate(ArrayList<String> archivedInscriptions, List<ParseObject> objectsToDelete) {
        for (String inscriptionId : archivedInscriptions) {
            // Iterate through the objects to delete and, when one has the same id,
            // it's removed from the preselected inscriptions list
            for (int k = 0; k < objectsToDelete.size(); k++) {
                ParseObject objectToDelete = objectsToDelete.get(k);
                String objectToDeleteId = objectToDelete.getObjectId();
                if (inscriptionId.equals(objectToDeleteId)) {
                    companyOffersService.getPreselectedInscriptions().remove(objectToDelete);
                }
            }
        }
        // Refresh the list
        adapter.notifyDataSetChanged();
    }
}
