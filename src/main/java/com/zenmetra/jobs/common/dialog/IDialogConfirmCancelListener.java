package com.zenmetra.jobs.common.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The confirm and cancel buttons of a dialog that edits a value, with the value as it stands.
 */
public interface IDialogConfirmCancelListener {
    /**
     * Both callbacks get the same dialog and the value as it stands when clicked; only the button
     * differs.
     */
    void onPositiveButtonClicked(DialogFragment dialog, String value);

    void onNegativeButtonClicked(DialogFragment dialog, String value);
}
