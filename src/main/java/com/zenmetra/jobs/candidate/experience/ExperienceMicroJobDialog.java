/*
 * Shows micro job choices for the macro job of the experience currently held by the shared
 * ExperienceService. When there is no current experience or it has no macro job, no content
 * fragment is loaded. A pick in the selection fragment goes to the caller's listener before the
 * dialog is dismissed, while created and cancel events from that fragment are not passed on.
 * Closing the dialog through its close control reports a cancel to the caller.
 */
package com.zenmetra.jobs.candidate.experience;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.experience.experience.CJExperience;
import com.zenmetra.jobs.common.model.experience.macro.CJMacroJob;
import com.zenmetra.jobs.common.model.experience.micro.CJMicroJob;
import com.zenmetra.jobs.common.view.CustomBaseContentFragmentDialog;

public class ExperienceMicroJobDialog extends CustomBaseContentFragmentDialog {

    //region Private Properties

    private CJMacroJob macroJob;
    /**
     * The shared instance is fetched in loadInitialFragment and read there for the current
     * experience.
     */
    private ExperienceService experienceService;
    private IOnMicroJobSelected microJobSelectedListener;

    //endregion
    
    //region IOnMicroJobSelected interface

    public interface IOnMicroJobSelected {
        /**
         * Callback to the dialog's caller; ExperienceMicroJobCreationFragment also reports its
         * typed job through onMicroJobSelected.
         */
        void onMicroJobSelected(CJMicroJob microJob);
        void onMicroJobCreated(CJMicroJob microJob);
        void onMicroJobSelectionCanceled();
    }

    //endregion

    @Override
    protected void loadInitialFragment() {

        // The macro job is read from the service's current experience, not passed in by the
        // caller, so that experience must be set before the dialog loads.
        this.experienceService = ExperienceService.getInstance();
        CJExperience experience = experienceService.getCurrentExperience();

        if (experience != null) {
            this.macroJob = experience.getMacroJob();
        }

        if (this.macroJob != null) {

            ExperienceMicroJobSelectionFragment selectionFragment = ExperienceMicroJobSelectionFragment.newInstance(this.macroJob);
            selectionFragment.setMicroJobSelectedListener(new IOnMicroJobSelected() {
                @Override
                public void onMicroJobSelected(CJMicroJob microJob) {
                    
                    // The caller is notified first, then dismissDialog closes the dialog.
                    if (microJobSelectedListener != null) {
                        microJobSelectedListener.onMicroJobSelected(microJob);
                    }
                    
                    dismissDialog();

                }

                @Override
                public void onMicroJobCreated(CJMicroJob microJob) {
                    // Ignore
                }

                @Override
                public void onMicroJobSelectionCanceled() {
                    // Ignore
                }
            });

            replaceFragment(R.id.dialog_container, selectionFragment, selectionFragment.getFragmentTag(), true, false);

        }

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
        if (microJobSelectedListener != null) {
            microJobSelectedListener.onMicroJobSelectionCanceled();
        }

        super.onCloseDialogClick();

    }

    /*
    ** setter section
    */

    public void setMicroJobSelectedListener(IOnMicroJobSelected microJobSelectedListener) {
        // Optional; picks and cancels arriving with no listener set are dropped, though a pick
        // still dismisses the dialog.
        this.microJobSelectedListener = microJobSelectedListener;
    }

}
