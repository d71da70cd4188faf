/*
 * Shows an informative dialog built from a Builder: create() hands the builder itself to the
 * fragment and also copies its texts and image into the fragment arguments. onCreateDialog uses
 * the builder when it is still attached, otherwise rebuilds one from those arguments, then fills
 * the DialogLorvovikBinding views and wraps them in a platform AlertDialog. The listener travels
 * only on the builder, never in the arguments.
 */
package com.zenmetra.jobs.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenmetra.jobs.databinding.DialogLorvovikBinding;

/**
 * An informative dialog with a title, an image, a description, a link and a button; tapping the button or the
 * link tells the listener and closes the dialog.
 */
public class CustomLorvovikDialog extends DialogFragment {

    /**
     * Told of a tap just before the dialog closes.
     */
    public interface DialogListener {
        void onButtonClicked();

        void onLinkClicked();
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";
    private static final String ARG_LINK = "link";
    private static final String ARG_BUTTON = "button";

    /**
     * Set by Builder.create(), or rebuilt from the arguments on the first onCreateDialog after
     * recreation; only the attached one carries the listener.
     */
    private Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After the fragment is recreated this field is null; a builder rebuilt from the arguments
        // has the texts and image but no listener, so taps then only close the dialog.
        if (builder == null) {
            // With no arguments at all, an empty bundle yields null strings and image 0.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            builder = new Builder()
                    .setTitle(args.getString(ARG_TITLE))
                    .setDescription(args.getString(ARG_DESCRIPTION))
                    .setImage(args.getInt(ARG_IMAGE))
                    .setLink(args.getString(ARG_LINK))
                    .setButton(args.getString(ARG_BUTTON));
        }
        DialogLorvovikBinding binding = DialogLorvovikBinding.inflate(LayoutInflater.from(requireContext()));
        binding.tvTitleDialog.setText(builder.title);
        binding.tvDescriptionDialog.setText(builder.description);
        binding.ivImageDialog.setImageResource(builder.image);
        binding.tvLinkDialog.setText(builder.link);
        binding.btnDialog.setText(builder.button);
        // The listener is told first and the dialog closes afterwards, whether or not a listener
        // is set; the link tap below follows the same order.
        binding.btnDialog.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onButtonClicked();
            }
            dismiss();
        });
        binding.tvLinkDialog.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onLinkClicked();
            }
            dismiss();
        });
        // The binding's root is the whole content, so the AlertDialog adds no title or buttons of
        // its own.
        return new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).create();
    }

    public static class Builder {
        private String title;
        private String description;
        private int image;
        private String link;
        private String button;
        private DialogListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setImage(int image) {
            this.image = image;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setButton(String button) {
            this.button = button;
            return this;
        }

        public Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Keeps this builder on the dialog for its listener, and copies every value except the
         * listener into the arguments, which survive recreation.
         */
        public CustomLorvovikDialog create() {
            CustomLorvovikDialog dialog = new CustomLorvovikDialog();
            dialog.builder = this;
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putString(ARG_DESCRIPTION, description);
            args.putInt(ARG_IMAGE, image);
            args.putString(ARG_LINK, link);
            args.putString(ARG_BUTTON, button);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
