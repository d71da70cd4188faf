package com.zenmetra.jobs.common.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.zenmetra.jobs.common.view.CustomSnackBar;

/**
 * View helpers shared by the screens.
 */
public class UIUtils {

    /** Tints the image with the colour resource. */
    public static void applyColor(Context context, ImageView imageView, int colorResId) {
        imageView.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_IN);
    }

    /** Sets the text colour from the colour resource. */
    public static void applyColor(Context context, TextView textView, int colorResId) {
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
    }

    /** Loads the image cropped to fill the view, showing the placeholder meanwhile and the error image if it fails. */
    public static void setUrlImageTo(Context context, String url, ImageView imageView, int placeholderResId, int errorResId) {
        // fit() waits for the view's layout and scales to its bounds, then centerCrop trims the
        // overflow.
        Picasso.with(context).load(url).placeholder(placeholderResId).error(errorResId).fit().centerCrop().into(imageView);
    }

    /** Loads the image at its own size, with no crop, showing the placeholder meanwhile and the error image if it fails. */
    public static void setUrlImageWithoutCropTo(Context context, String url, ImageView imageView, int placeholderResId, int errorResId) {
        // Without fit() the picture is decoded at its full size.
        Picasso.with(context).load(url).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    /** Shows the snackbar that the builder describes. */
    public static void showSnackbarMessage(CustomSnackBar.Builder builder) {
        builder.build().show();
    }

    /** The snackbar that showSnackbarMessage shows last, until hideSnackBar hides it. */
    private static Snackbar shownSnackbar;

    /** Shows the message in a snackbar of the background and text colours (colour values), until hideSnackBar. */
    public static void showSnackbarMessage(View view, int messageResId, int backgroundColor, int textColor) {
        // Only one of these snackbars at a time: the previous one is dismissed first, since
        // otherwise nothing would be left to hide it.
        hideSnackBar();
        // LENGTH_INDEFINITE keeps it up until hideSnackBar, or until another call here replaces
        // it.
        shownSnackbar = Snackbar.make(view, messageResId, Snackbar.LENGTH_INDEFINITE);
        shownSnackbar.getView().setBackgroundColor(backgroundColor);
        shownSnackbar.setTextColor(textColor);
        shownSnackbar.show();
    }

    /** The same, as the swipe screen names it. */
    public static void showSnackBarMessage(View view, int messageResId, int backgroundColor, int textColor) {
        showSnackbarMessage(view, messageResId, backgroundColor, textColor);
    }

    public static void hideSnackBar() {
        if (shownSnackbar != null) {
            shownSnackbar.dismiss();
            // Cleared, so a second call does nothing.
            shownSnackbar = null;
        }
    }

    /** Loads the image through the transformation, showing the placeholder meanwhile and the error image if it fails. */
    public static void setUrlImageWithTransformationTo(Context context, String url, ImageView imageView, Transformation transformation,
                                                       int placeholderResId, int errorResId) {
        // Picasso caches results by the transformation's key, so two transformations with the same
        // key share one result.
        Picasso.with(context).load(url).placeholder(placeholderResId).error(errorResId).transform(transformation).into(imageView);
    }

    /** Shows the message in a snackbar of the background colour with text of the text colour, for the duration (a Snackbar length or milliseconds). */
    public static void showNativeSnackBarMessage(View view, String message, int backgroundColorResId, int textColorResId, int duration) {
        showNativeSnackBarMessage(view, message, backgroundColorResId, textColorResId, duration, null);
    }

    /** The same, telling the callback when the snackbar shows and goes. */
    public static void showNativeSnackBarMessage(View view, int messageResId, int backgroundColorResId, int textColorResId, int duration,
                                                 Snackbar.Callback callback) {
        showNativeSnackBarMessage(view, view.getContext().getString(messageResId), backgroundColorResId, textColorResId, duration, callback);
    }

    private static void showNativeSnackBarMessage(View view, String message, int backgroundColorResId, int textColorResId, int duration,
                                                  Snackbar.Callback callback) {
        // Not kept in shownSnackbar, so hideSnackBar does not dismiss it.
        Snackbar snackbar = Snackbar.make(view, message, duration);
        // Added before show(), so the callback also hears that it was shown.
        if (callback != null) {
            snackbar.addCallback(callback);
        }
        // These colours are resource ids, unlike the indefinite snackbar above, which takes colour
        // values.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColorResId));
        snackbar.setTextColor(ContextCompat.getColor(view.getContext(), textColorResId));
        snackbar.show();
    }

    public static void showNativeSnackBarMessage(View view, int messageResId, int backgroundColorResId, int textColorResId, int duration) {
        showNativeSnackBarMessage(view, view.getContext().getString(messageResId), backgroundColorResId, textColorResId, duration);
    }

    /** Colours the floating label of the text input (the offer form's error and neutral states). */
    public static void changeTextInputLayoutLabelColor(com.google.android.material.textfield.TextInputLayout layout, int color) {
        android.content.res.ColorStateList colors = android.content.res.ColorStateList.valueOf(color);
        // Both the resting and the focused label get the colour, so it holds whether or not the
        // field has focus.
        layout.setDefaultHintTextColor(colors);
        layout.setHintTextColor(colors);
    }

    public static void applyTextUnderline(TextView textView) {
        // The OR keeps the paint's other flags, such as anti-aliasing.
        textView.setPaintFlags(textView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
    }
}
