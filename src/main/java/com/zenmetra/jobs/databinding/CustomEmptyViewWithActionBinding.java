/*
 * Binds the custom_empty_view_with_action layout, whose root is a ScrollView, to typed fields for
 * its action button, image, subtitle, title and inner LinearLayout. The inflate methods create the
 * tree and delegate to bind. bind finds every child by id in a fixed order and throws, naming the
 * first id it cannot find. Unlike some sibling bindings, this one exposes no alias of the root:
 * llContainer is looked up like any other child, and the ScrollView is reachable only through
 * getRoot.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButton;

public final class CustomEmptyViewWithActionBinding implements ViewBinding {

    @NonNull
    public final CustomButton emptyViewActionButton;
    @NonNull
    public final ImageView emptyViewActionImage;
    @NonNull
    public final TextView emptyViewActionSubtitle;
    @NonNull
    public final TextView emptyViewActionTitle;
    @NonNull
    public final LinearLayout llContainer;
    /**
     * The root is private and not duplicated in a public field, so callers must use getRoot to
     * reach the ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    private CustomEmptyViewWithActionBinding(@NonNull ScrollView rootView,
            @NonNull CustomButton emptyViewActionButton, @NonNull ImageView emptyViewActionImage,
            @NonNull TextView emptyViewActionSubtitle, @NonNull TextView emptyViewActionTitle,
            @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.emptyViewActionButton = emptyViewActionButton;
        this.emptyViewActionImage = emptyViewActionImage;
        this.emptyViewActionSubtitle = emptyViewActionSubtitle;
        this.emptyViewActionTitle = emptyViewActionTitle;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEmptyViewWithActionBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEmptyViewWithActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so root is always the layout's
        // ScrollView and never the parent. Any attaching happens below.
        View root = inflater.inflate(R.layout.custom_empty_view_with_action, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEmptyViewWithActionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in the order button, image, subtitle, title, llContainer. If both the image
        // and the title are absent, id is left at R.id.empty_view_action_image, because the check
        // stops at the first missing view.
        missingId: {
            id = R.id.empty_view_action_button;
            // findViewById assigns through a generic return type, so a view with this id but
            // another class throws ClassCastException here rather than failing the null check.
            CustomButton emptyViewActionButton = rootView.findViewById(id);
            if (emptyViewActionButton == null) {
                break missingId;
            }

            id = R.id.empty_view_action_image;
            ImageView emptyViewActionImage = rootView.findViewById(id);
            if (emptyViewActionImage == null) {
                break missingId;
            }

            id = R.id.empty_view_action_subtitle;
            TextView emptyViewActionSubtitle = rootView.findViewById(id);
            if (emptyViewActionSubtitle == null) {
                break missingId;
            }

            id = R.id.empty_view_action_title;
            TextView emptyViewActionTitle = rootView.findViewById(id);
            if (emptyViewActionTitle == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a ScrollView
            // throws ClassCastException at this point.
            return new CustomEmptyViewWithActionBinding((ScrollView) rootView,
                    emptyViewActionButton, emptyViewActionImage, emptyViewActionSubtitle,
                    emptyViewActionTitle, llContainer);
        }
        // This line is reached only by a break. id then holds the missing view's resource id,
        // which becomes a package:type/entry name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
