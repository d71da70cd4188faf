/*
 * Holds the text and settings for a platform AlertDialog and builds a fresh dialog from them on
 * each show call. The constructors fill in the defaults, the setters change them, and both show
 * methods go through builder(), so a setter affects only dialogs shown after it. Each show call
 * creates and shows a new dialog, and nothing here keeps a reference to it.
 */
package com.zenmetra.jobs.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A plain alert with a message (and a title when given) and an OK button, or OK and Cancel buttons; the button
 * texts can be replaced.
 */
public class CustomAlertDialog {

    /**
     * Null when the message-only constructor is used.
     */
    private final String title;
    private final String message;
    private final Activity activity;
    private String okButtonText;
    private String negativeButtonText;
    private boolean cancelable = true;

    public CustomAlertDialog(String message, Activity activity) {
        // Delegates with a null title, so the builder receives setTitle(null).
        this(null, message, activity);
    }

    public CustomAlertDialog(String title, String message, Activity activity) {
        this.title = title;
        this.message = message;
        this.activity = activity;
        // Default button texts are read from the platform's OK and Cancel strings at construction,
        // so activity must not be null here.
        this.okButtonText = activity.getString(android.R.string.ok);
        this.negativeButtonText = activity.getString(android.R.string.cancel);
    }

    public void setOtherStringOkButton(String okButtonText) {
        this.okButtonText = okButtonText;
    }

    public void setOtherStringNegativeButton(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void showAlertDialogOk() {
        // With a null listener, tapping OK only closes the dialog.
        showAlertDialogOk(null);
    }

    public void showAlertDialogOk(DialogInterface.OnClickListener okListener) {
        builder().setPositiveButton(okButtonText, okListener).show();
    }

    public void showAlertDialogOkCancel(DialogInterface.OnClickListener okListener,
                                        DialogInterface.OnClickListener cancelListener) {
        // Both listeners may be null; each button then only closes the dialog.
        builder().setPositiveButton(okButtonText, okListener)
                .setNegativeButton(negativeButtonText, cancelListener)
                .show();
    }

    private AlertDialog.Builder builder() {
        // Cancelability is applied each time a dialog is built, so setCancelable must be called
        // before the show method it should affect.
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable);
    }
}
