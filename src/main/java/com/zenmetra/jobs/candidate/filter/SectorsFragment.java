/*
 * Lists sectors so the user can pick a filter. loadData asks ParseSectorService for the sectors
 * with this fragment as the callback. On success the fragment ignores the response, reads the
 * service's stored list, builds a SectorsAdapter marked with the filter id from its arguments and
 * shows it. Tapping a row sends that row's object id and name_en to the host through
 * IOnSectorFilterSelected, and the clear button sends null for both. On error the list, loader and
 * button are hidden, and the empty view and a toast with the message are shown.
 */
package com.zenmetra.jobs.candidate.filter;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.view.CustomEmptyView;
import com.parse.ParseObject;

import java.util.List;

public class SectorsFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, ServiceCallback {

    public static final String TAG = SectorsFragment.class.getSimpleName();
    private ListView listView;
    private Button clearButton;
    private ProgressBar progressBar;
    private CustomEmptyView customEmptyView;

    private SectorsAdapter sectorsAdapter;
    /**
     * The same list instance the service holds and the adapter shows. Item clicks index into it by
     * position.
     */
    private List<ParseObject> sectorsArray;

    /**
     * Preselected from the "sectorCurrentFilter" argument. It is null when no argument was given
     * and after the filter is cleared.
     */
    private String currentFilterId;

    private ParseSectorService sectorService;
    private IOnSectorFilterSelected onSectorFilterSelected;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_sectors;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void initialize() {
        this.sectorService = ParseSectorService.getInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            currentFilterId = arguments.getString("sectorCurrentFilter", null);
            Log.i("SECTOR", "SectorsFragment onCreate - Filter = " + currentFilterId);
        }
        AnalyticsUtils.sendAnalyticsScreen(getActivity(), getString(R.string.sectorsGA));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IOnSectorFilterSelected. The value cast here is the
        // inherited activity field, not the context argument.
        this.onSectorFilterSelected = (IOnSectorFilterSelected) activity;
    }

    @Override
    protected void loadData() {
        super.loadData();
        sectorService.requestSectors(getActivity(), this);
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);
        listView = (ListView) view.findViewById(R.id.sectors_listview);
        listView.setOnItemClickListener(this);

        clearButton = (Button) view.findViewById(R.id.sectors_clear_filter);
        clearButton.setOnClickListener(this);
        clearButton.setVisibility(View.GONE);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        customEmptyView = (CustomEmptyView) view.findViewById(R.id.custom_empty_view);
    }

    @Override
    protected void updateView() {
        super.updateView();
        if (currentFilterId != null) {
            // sectorsAdapter is used without a null check, so this must run only after
            // onServiceResult has built an adapter.
            sectorsAdapter.setCurrentFilter(currentFilterId);
        }
        // The first call attaches the adapter. Later calls only ask the adapter held in
        // sectorsAdapter to redraw.
        if (listView.getAdapter() == null) {
            listView.setAdapter(sectorsAdapter);
        } else {
            sectorsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void showLoader() {
        super.showLoader();
        clearButton.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideLoader() {
        super.hideLoader();
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The clear button shows only while a filter is active, that is, while currentFilterId is
        // non-null.
        clearButton.setVisibility((currentFilterId != null) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void hideViewsRemaining() {
        super.hideViewsRemaining();
        clearButton.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void showCustomEmptyView() {
        super.showCustomEmptyView();
        customEmptyView.setVisibility(View.VISIBLE);
    }

    private void onSectorFilterChanged(String objectId, String nameEn) {
        if (onSectorFilterSelected != null) {
            onSectorFilterSelected.onSectorSelected(objectId, nameEn);
        }
    }

    // region Service callback
    @Override
    public void onServiceResult(Object response) {
        super.onServiceResult(response);
        // A detached fragment has no activity, so the result is dropped. A null stored list also
        // leaves the view untouched.
        if (getActivity() != null) {
            sectorsArray = sectorService.getSectorsList();
            if (sectorsArray != null) {
                sectorsAdapter = new SectorsAdapter(getActivity(), sectorsArray);
                sectorsAdapter.setCurrentFilter(currentFilterId);
                updateView();
            }
        }
    }

    @Override
    public void onServiceError(int error, String message) {
        super.onServiceError(error, message);
        hideViewsRemaining();
        showCustomEmptyView();
        showShortToast(message);
    }
    // endregion

    // region AdapterView.OnItemClickListener
    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
        // name_en is sent whatever the display locale, and the host returns it as
        // sectorCurrentFilterNameEn.
        String objectId = sectorsArray.get(i).getObjectId();
        String nameId = (String) sectorsArray.get(i).get("name_en");
        // Notify selected sector to Activity by calling the interface
        onSectorFilterChanged(objectId, nameId);
    }
    // endregion

    // region onClickListener
    @Override
    public void onClick(View view) {
        // Before the sectors load there is no adapter, and the click does nothing. After they
        // load, the mark is cleared and the host receives a null id and a null name.
        if (sectorsAdapter != null) {
            currentFilterId = null;
            sectorsAdapter.setCurrentFilter(currentFilterId);
            sectorsAdapter.notifyDataSetChanged();
            // Notify selected sector to Activity by calling the interface
            onSectorFilterChanged(currentFilterId, null);
        }
    }
    // endregion

    public interface IOnSectorFilterSelected {

        void onSectorSelected(String objectId, String nameEn);
    }
}
