/*
 * Runs a two-step pick inside one dialog: a sector list is shown first, and choosing a sector
 * pushes a list of that sector's macro jobs on top of it. The dialog is the sector fragment's
 * callback and the macro fragment's navigation, so a back request from the macro list pops to the
 * sector list. A pick or a cancel in the macro list dismisses the dialog if it is still shown,
 * then forwards the event to the listener from setMacroJobSelectedListener. Closing the dialog
 * reports a cancel to that same listener.
 */
package com.zenmetra.jobs.candidate.experience;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.callback.IFragmentNavigation;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.sector.CJSector;
import com.zenmetra.jobs.common.view.CustomBaseContentFragmentDialog;

public class ExperienceJobSelectionDialog extends CustomBaseContentFragmentDialog implements ExperienceSectorSelectionFragment.IOnSectorSelected, IFragmentNavigation {

    /**
     * Callback to the dialog's caller; the same interface is handed to the macro fragment so its
     * events come back through this dialog first.
     */
    public interface IOnMacroJobSelected {
        void onMacroJobSelected(CJMacroJob macroJob);
        void onMacroJobSelectionCanceled();
    }

    /**
     * Optional; every use is null-checked, so with no listener set, picks and cancels only close
     * the dialog.
     */
    private IOnMacroJobSelected macroJobSelectedListener;

    @Override
    protected void loadInitialFragment() {

        ExperienceSectorSelectionFragment sectorSelectionFragment = ExperienceSectorSelectionFragment.newInstance();
        sectorSelectionFragment.setOnSectorSelected(this);

        // The sector list becomes the first content of dialog_container, so onSectorSelected has a
        // fragment to push the macro list onto.
        replaceFragment(R.id.dialog_container, sectorSelectionFragment, sectorSelectionFragment.getFragmentTag(), true, false);

    }

    @Override
    protected String getTitle() {
        return getString(R.string.experience_professional_field);
    }

    @Override
    protected boolean isCancelableFragment() {
        return false;
    }

    @Override
    protected void onCloseDialogClick() {

        // The caller hears of the cancel before the base class closes the dialog.
        if (macroJobSelectedListener != null) {
            macroJobSelectedListener.onMacroJobSelectionCanceled();
        }

        super.onCloseDialogClick();
    }

    public void setMacroJobSelectedListener(IOnMacroJobSelected macroJobSelectedListener) {
        this.macroJobSelectedListener = macroJobSelectedListener;
    }

    @Override
    public void onSectorSelected(CJSector sector) {

        ExperienceMacroSelectionFragment macroSelectionFragment = ExperienceMacroSelectionFragment.newInstance(sector);
        macroSelectionFragment.setFragmentNavigation(this);
        macroSelectionFragment.setMacroJobSelectedListener(new IOnMacroJobSelected() {
            @Override
            public void onMacroJobSelected(CJMacroJob macroJob) {

                // Dismiss runs only while the dialog is attached and visible; the caller's
                // listener below is called in either case.
                if (isAdded() && isVisible()) {
                    dismiss();
                }

                if (macroJobSelectedListener != null) {
                    macroJobSelectedListener.onMacroJobSelected(macroJob);
                }

            }

            @Override
            public void onMacroJobSelectionCanceled() {

                if (isAdded() && isVisible()) {
                    dismiss();
                }

                if (macroJobSelectedListener != null) {
                    macroJobSelectedListener.onMacroJobSelectionCanceled();
                }

            }
        });
        // The macro list goes on top of the sector list, and previousFragment calls popFragment to
        // leave it.
        pushFragment(macroSelectionFragment, true);

    }

    @Override
    public void previousFragment() {
        popFragment();
    }

}
