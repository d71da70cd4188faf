/*
 * Binds the custom_inscription_status_regular layout: a LinearLayout root holding title and
 * description TextViews. The inflate methods build the tree and delegate to bind. bind takes the
 * root as llCustomStatusRegular without a lookup, then finds the description and the title by id.
 * It throws with the resource name of the first one missing.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomInscriptionStatusRegularBinding implements ViewBinding {

    /**
     * This field is the root view itself, the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llCustomStatusRegular;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRegularStatusViewDescription;
    @NonNull
    public final TextView tvRegularStatusViewTitle;

    private CustomInscriptionStatusRegularBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCustomStatusRegular,
            @NonNull TextView tvRegularStatusViewDescription,
            @NonNull TextView tvRegularStatusViewTitle) {
        this.rootView = rootView;
        this.llCustomStatusRegular = llCustomStatusRegular;
        this.tvRegularStatusViewDescription = tvRegularStatusViewDescription;
        this.tvRegularStatusViewTitle = tvRegularStatusViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomInscriptionStatusRegularBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInscriptionStatusRegularBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is this layout's LinearLayout and never the
        // parent. Attaching is done by hand next.
        View root = inflater.inflate(R.layout.custom_inscription_status_regular, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInscriptionStatusRegularBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The description is checked before the title. If both are absent, id stays
        // R.id.tv_regular_status_view_description.
        missingId: {
            // The root is cast before any lookup. A root of another class throws
            // ClassCastException before either text view is checked.
            LinearLayout llCustomStatusRegular = (LinearLayout) rootView;

            id = R.id.tv_regular_status_view_description;
            TextView tvRegularStatusViewDescription = rootView.findViewById(id);
            if (tvRegularStatusViewDescription == null) {
                break missingId;
            }

            id = R.id.tv_regular_status_view_title;
            TextView tvRegularStatusViewTitle = rootView.findViewById(id);
            if (tvRegularStatusViewTitle == null) {
                break missingId;
            }

            return new CustomInscriptionStatusRegularBinding((LinearLayout) rootView,
                    llCustomStatusRegular, tvRegularStatusViewDescription, tvRegularStatusViewTitle);
        }
        // id holds the missing view's id here, and it is shown as package:type/entry in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
