/*
 * Shows the sectors held by ExperienceService in a list, reusing the macro selection layout with
 * its navigate-up link and save button hidden. The tapped sector goes to the listener set through
 * setOnSectorSelected. The list is filled once, when the view is prepared, from the service's
 * sector list, so sectors must be set on the service before then.
 */
package com.zenmetra.jobs.candidate.experience;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.model.experience.sector.CJSector;

import java.util.ArrayList;

/**
 * First step of the macro job picker: the sectors that the experience service holds; a tap tells the listener.
 */
public class ExperienceSectorSelectionFragment extends BaseFragment {

    /**
     * Receives the sector the candidate tapped.
     */
    public interface IOnSectorSelected {
        void onSectorSelected(CJSector sector);
    }

    /**
     * Null until setOnSectorSelected is called; taps made before then are dropped.
     */
    private IOnSectorSelected onSectorSelected;

    public static ExperienceSectorSelectionFragment newInstance() {
        return new ExperienceSectorSelectionFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_experience_macro_selection;
    }

    @Override
    public String getFragmentTag() {
        return ExperienceSectorSelectionFragment.class.getSimpleName();
    }

    /**
     * Nothing to set up before the view; all the work happens in prepareView.
     */
    @Override
    protected void initialize() {
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        // The shared layout's navigate-up link and save button have no role in this step, so they
        // are hidden.
        rootView.findViewById(R.id.dialog_navigate_up).setVisibility(View.GONE);
        rootView.findViewById(R.id.experience_micro_save).setVisibility(View.GONE);
        // The click handler reads this same list by position, so the adapter's rows must follow
        // its order. If setSectors later swaps in a new list, this fragment keeps the old one.
        final ArrayList<CJSector> sectors = ExperienceService.getInstance().getSectors();
        ListView list = rootView.findViewById(R.id.macro_listview);
        list.setAdapter(new ExperienceSectorAdapter(getActivity(), sectors));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made while no listener is set are ignored.
                if (onSectorSelected != null) {
                    onSectorSelected.onSectorSelected(sectors.get(position));
                }
            }
        });
    }

    public void setOnSectorSelected(IOnSectorSelected onSectorSelected) {
        this.onSectorSelected = onSectorSelected;
    }
}
