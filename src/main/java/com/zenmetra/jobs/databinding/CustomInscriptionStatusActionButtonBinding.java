/*
 * Exposes the views of the custom_inscription_status_action_button layout: an action Button and
 * title and description TextViews, inside a LinearLayout root. The root is also published as
 * llInscriptionStatusActionButtonContainer. The inflate methods create the tree and pass it to
 * bind. bind finds the three children by id and throws on the first absent one.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomInscriptionStatusActionButtonBinding implements ViewBinding {

    @NonNull
    public final Button btnInscriptionStatusAction;
    /**
     * This field is the same LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout llInscriptionStatusActionButtonContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvInscriptionStatusDescription;
    @NonNull
    public final TextView tvInscriptionStatusTitle;

    private CustomInscriptionStatusActionButtonBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnInscriptionStatusAction,
            @NonNull LinearLayout llInscriptionStatusActionButtonContainer,
            @NonNull TextView tvInscriptionStatusDescription,
            @NonNull TextView tvInscriptionStatusTitle) {
        this.rootView = rootView;
        this.btnInscriptionStatusAction = btnInscriptionStatusAction;
        this.llInscriptionStatusActionButtonContainer = llInscriptionStatusActionButtonContainer;
        this.tvInscriptionStatusDescription = tvInscriptionStatusDescription;
        this.tvInscriptionStatusTitle = tvInscriptionStatusTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomInscriptionStatusActionButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no parent-derived layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInscriptionStatusActionButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the View returned is the layout's LinearLayout itself. Any
        // attaching is done manually below.
        View root = inflater.inflate(R.layout.custom_inscription_status_action_button, parent,
                false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInscriptionStatusActionButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order is button, then description, then title. With only the title missing, id ends
        // at R.id.tv_inscription_status_title, after the two earlier lookups succeed.
        missingId: {
            id = R.id.btn_inscription_status_action;
            Button btnInscriptionStatusAction = rootView.findViewById(id);
            if (btnInscriptionStatusAction == null) {
                break missingId;
            }

            // The root is cast without a lookup, after the button is found. If the root is not a
            // LinearLayout, this throws ClassCastException before the text views are checked.
            LinearLayout llInscriptionStatusActionButtonContainer = (LinearLayout) rootView;

            id = R.id.tv_inscription_status_description;
            TextView tvInscriptionStatusDescription = rootView.findViewById(id);
            if (tvInscriptionStatusDescription == null) {
                break missingId;
            }

            id = R.id.tv_inscription_status_title;
            TextView tvInscriptionStatusTitle = rootView.findViewById(id);
            if (tvInscriptionStatusTitle == null) {
                break missingId;
            }

            return new CustomInscriptionStatusActionButtonBinding((LinearLayout) rootView,
                    btnInscriptionStatusAction, llInscriptionStatusActionButtonContainer,
                    tvInscriptionStatusDescription, tvInscriptionStatusTitle);
        }
        // The id left by the break is converted to a package:type/entry name for the
        // NullPointerException text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
