/*
 * Builds a Material Snackbar with the app's own look through a fluent Builder. withContext creates
 * the builder, the with setters fill its fields, and build assembles the bar. build makes a
 * snackbar with empty text on the root view and paints its background. It then inflates
 * custom_snackbar with only the title visible and adds that layout first in the snackbar's view.
 * The bar is anchored to the anchor view when the root view contains one with that id.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zenmetra.jobs.R;

/**
 * A snackbar with the app's own look (layout custom_snackbar): a title in the given colours,
 * centred unless aligned left, shown above the anchor view when there is one.
 */
public class CustomSnackBar {

    public enum Gravity {LEFT}

    public static class Builder {
        private Context context;
        private View rootView;
        /**
         * Defaults to LENGTH_LONG; another Snackbar duration constant or a duration in
         * milliseconds can be given instead.
         */
        private int autoHideDelay = Snackbar.LENGTH_LONG;
        /**
         * A colour int, not a resource id, because build passes it to setBackgroundColor; left
         * unset it is 0, a fully transparent colour.
         */
        private int background;
        private int textColor;
        private String title;
        /**
         * Only LEFT gives START alignment in build; null or any other value centres the title.
         */
        private Gravity gravity;
        /**
         * Looked up inside rootView in build; when no view there has this id, the snackbar is not
         * anchored.
         */
        private int anchorResourceId;

        public static Builder withContext(Context context) {
            Builder builder = new Builder();
            builder.context = context;
            return builder;
        }

        public Builder withRootview(View rootView) {
            this.rootView = rootView;
            return this;
        }

        public Builder withAutoHideDelay(int autoHideDelay) {
            this.autoHideDelay = autoHideDelay;
            return this;
        }

        public Builder withSnackbarBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder withSnackbarTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder withSnackbarTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withSnackbarGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder withAnchorResourceId(int anchorResourceId) {
            this.anchorResourceId = anchorResourceId;
            return this;
        }

        public Snackbar build() {
            // rootView must be set before build, because both make and the anchor lookup use it.
            Snackbar snackbar = Snackbar.make(rootView, "", autoHideDelay);
            ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
            snackbarLayout.setBackgroundColor(background);
            View content = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, snackbarLayout, false);
            // Only the title of the custom layout is used; the action button and the secondary
            // text are hidden.
            content.findViewById(R.id.btn_snack_action_button).setVisibility(View.GONE);
            content.findViewById(R.id.tv_snackbar_textview).setVisibility(View.GONE);
            TextView titleView = content.findViewById(R.id.tv_snackbar_title);
            titleView.setText(title);
            titleView.setTextColor(textColor);
            titleView.setGravity(gravity == Gravity.LEFT
                    ? android.view.Gravity.START : android.view.Gravity.CENTER_HORIZONTAL);
            // Index 0 places the custom content before the snackbar's own children.
            snackbarLayout.addView(content, 0);
            View anchor = rootView.findViewById(anchorResourceId);
            if (anchor != null) {
                snackbar.setAnchorView(anchor);
            }
            return snackbar;
        }
    }
}
