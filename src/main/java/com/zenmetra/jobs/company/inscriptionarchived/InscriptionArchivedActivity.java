/*
 * Shows a list of archived inscriptions that the adapter reads straight from the service's own
 * list. Each load fills that shared list, then done redraws it. isLoading keeps more than one
 * request from running at once. loadedBefore records the row count when a request starts, so done
 * can tell whether a full page came back. The adapter must exist before any load, so prepareView
 * has to run before loadData.
 */
package com.zenmetra.jobs.company.inscriptionarchived;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.company.offer.CompanyOffersService;
import com.zenmetra.jobs.company.offer.CompanyOffersTab1Adapter;
import com.zenmetra.jobs.databinding.FragmentInscriptionArchivedBinding;

import java.util.List;

/**
 * The company's archived preselected candidates, which the older home's preselection tab opens: a page at a time, the
 * next one when the last row shows, the first again on a pull.
 */
public class InscriptionArchivedActivity extends BaseActivity implements FunctionCallback<List<ParseObject>>,
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private final CompanyOffersService companyOffersService = CompanyOffersService.getInstance();
    private FragmentInscriptionArchivedBinding binding;
    private CompanyOffersTab1Adapter adapter;
    private boolean isLoading;
    private boolean morePages;
    private int loadedBefore;

    @Override
    protected int getActivityLayout() {
        return R.layout.fragment_inscription_archived;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        // The binding wraps the first child of the content frame, which is the root of the layout
        // this activity shows.
        binding = FragmentInscriptionArchivedBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The adapter holds the service's list rather than a copy, so rows change only when the
        // service fills it and notifyDataSetChanged runs.
        adapter = new CompanyOffersTab1Adapter(this, companyOffersService.getArchivedInscriptions(),
                CompanyOffersTab1Adapter.ListType.PRESELECTED);
        binding.listInscriptionsArchived.setAdapter(adapter);
        binding.listInscriptionsArchived.setOnScrollListener(this);
        binding.container.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        load(true);
    }

    private void load(boolean refresh) {
        if (!isLoading) {
            isLoading = true;
            // A refresh counts from 0 because the service clears its list first. Otherwise the
            // count is the number of rows already shown.
            loadedBefore = refresh ? 0 : adapter.getCount();
            companyOffersService.getArchivedInscriptionsForCompany(this, refresh);
        }
    }

    @Override
    public void done(List<ParseObject> inscriptions, ParseException e) {
        // Every loading indicator is hidden before the error check, so none stays visible after a
        // failure.
        isLoading = false;
        binding.progressbar.setVisibility(View.GONE);
        binding.clvBottomLoading.setVisibility(View.GONE);
        binding.container.setRefreshing(false);
        if (e != null) {
            // On an error, morePages keeps its last value and the list is not redrawn.
            showOnScreenMessage(Toast.LENGTH_SHORT, e.getMessage());
            return;
        }
        // The callback gets the whole list, not just the new page. For example, 20 rows before and
        // 40 after gives 20 new rows, which equals INSCRIPTIONS_PAGE_SIZE (20), so another page
        // may follow. With 35 after, only 15 are new, so paging stops.
        morePages = inscriptions.size() - loadedBefore == CompanyOffersService.INSCRIPTIONS_PAGE_SIZE;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This fires when the last row comes into view. morePages starts false, so no next page is
        // requested until a first full page has arrived. totalItemCount > 0 skips the empty list,
        // and isLoading stops repeated onScroll calls from stacking requests.
        if (morePages && !isLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
            binding.clvBottomLoading.setVisibility(View.VISIBLE);
            load(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
