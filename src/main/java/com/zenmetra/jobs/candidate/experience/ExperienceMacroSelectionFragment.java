/*
 * Shows the macro jobs of one sector as a list and reports the tapped one to a listener. The
 * sector arrives in the argument bundle built by newInstance; onCreate reads it and builds the
 * adapter, and prepareView then attaches that adapter to the bound list. The hosting dialog
 * supplies navigation and the selection listener through setters. The up label shows the sector
 * name and goes back through the navigation. When the host is ExperienceActivity, the context also
 * acts as an analytics sender and each pick is logged after the listener runs.
 */
package com.zenmetra.jobs.candidate.experience;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.common.callback.IFragmentNavigation;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.sector.CJSector;
import com.zenmetra.jobs.common.view.CustomButton;
import com.zenmetra.jobs.common.view.CustomTextView;

import java.util.ArrayList;

public class ExperienceMacroSelectionFragment extends BaseFragment {

    @BindView(R.id.dialog_navigate_up)
    CustomTextView navigateUp;
    @BindView(R.id.macro_listview)
    ListView macroListView;
    @BindView(R.id.experience_micro_save)
    CustomButton buttonSave;

    private CJSector sector;
    private ArrayList<CJMacroJob> macros;
    private ExperienceService experienceService;
    private IFragmentNavigation fragmentNavigation;
    private ExperienceMacrosAdapter adapter;
    private ExperienceJobSelectionDialog.IOnMacroJobSelected macroJobSelected;
    private IGAnalyticsEventSender analyticsEventSender;

    /**
     * The sector travels as a parcelable under "extraSector", the same key onCreate reads back.
     */
    public static ExperienceMacroSelectionFragment newInstance(CJSector sector) {
        ExperienceMacroSelectionFragment fragment = new ExperienceMacroSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("extraSector", sector);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = this.getArguments();
        if (args != null) {
            sector = args.getParcelable("extraSector");
            // The adapter shows this same list, so a position from the list view indexes straight
            // into macros.
            macros = sector.getMacros();
            adapter = new ExperienceMacrosAdapter(getActivity(), macros);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only an ExperienceActivity host gets an analytics sender; elsewhere the field stays null
        // and onMacroSelected skips logging.
        if(context instanceof ExperienceActivity) {
            analyticsEventSender= (IGAnalyticsEventSender) context;
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_experience_macro_selection;
    }

    @Override
    public String getFragmentTag() {
        return ExperienceMacroSelectionFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {

        experienceService = ExperienceService.getInstance();

    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);

        if (macroListView != null) {

            // The adapter built in onCreate is attached here, and each row tap is turned into a
            // position for onMacroSelected.
            macroListView.setAdapter(adapter);
            macroListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onMacroSelected(position);
                }
            });

        }

        // The up label reads from the sector field, which onCreate filled from the arguments or
        // setSector replaced.
        navigateUp.setText(sector.getName());
        // The shared layout's save button is hidden because a row tap selects at once.
        buttonSave.setVisibility(View.GONE);

    }

    @Override
    protected void updateView() {
        super.updateView();

    }

    /**
     * The position is checked against the list size, so with three macros, position 3 is ignored.
     * Nothing happens for a null entry or when no listener is set. The analytics event, tagged
     * with the macro's id, is sent only after the listener returns, and the listener may already
     * have dismissed the dialog.
     */
    void onMacroSelected(int position) {

        if (macros != null && position < macros.size()) {

            CJMacroJob macroJob = macros.get(position);

            if (macroJob != null && macroJobSelected != null) {

                macroJobSelected.onMacroJobSelected(macroJob);

                if(analyticsEventSender!=null){
                    analyticsEventSender.sendGAEvent("Select macro",macroJob.getId());
                }
            }

        }

    }

    @OnClick(R.id.dialog_navigate_up)
    void onNavigateUpClick() {

        // With no navigation set, the tap does nothing.
        if (fragmentNavigation != null) {
            fragmentNavigation.previousFragment();
        }

    }

    @OnClick(R.id.dialog_action_link)
    void onActionLinkClick() {

        // A mailto Uri with ACTION_SENDTO limits targets to email apps; the address and subject
        // come from string resources, and the chooser is titled with selectemail.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",getString(R.string.email_support), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.experience_send_suggestion));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.selectemail)));

    }

    /**
     * Changes only the sector field; the macros list and adapter built in onCreate stay as they
     * were.
     */
    public void setSector(CJSector sector) {
        this.sector = sector;
    }

    public void setFragmentNavigation(IFragmentNavigation fragmentNavigation) {
        this.fragmentNavigation = fragmentNavigation;
    }

    public void setMacroJobSelectedListener(ExperienceJobSelectionDialog.IOnMacroJobSelected macroJobSelectedListener) {
        this.macroJobSelected = macroJobSelectedListener;
    }

}
