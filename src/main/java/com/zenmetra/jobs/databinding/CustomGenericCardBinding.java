/*
 * Gives typed access to the custom_generic_card layout: an edit icon, a header RelativeLayout, a
 * content container and a title text. The root is a RelativeLayout. The inflate methods build the
 * tree and pass it to bind. bind checks four ids in order and throws on the first one that is
 * absent. All fields are final, and instances exist only through bind, because the constructor is
 * private.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomGenericCardBinding implements ViewBinding {

    @NonNull
    public final ImageView ivCustomProfileCardEdit;
    @NonNull
    public final RelativeLayout rlCustomCardHeader;
    /**
     * The view behind this field is a LinearLayout, and bind assigns it as one.
     */
    @NonNull
    public final LinearLayout rlCustomProfileCardContentContainer;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvCustomProfileCardTitle;

    private CustomGenericCardBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCustomProfileCardEdit, @NonNull RelativeLayout rlCustomCardHeader,
            @NonNull LinearLayout rlCustomProfileCardContentContainer,
            @NonNull TextView tvCustomProfileCardTitle) {
        this.rootView = rootView;
        this.ivCustomProfileCardEdit = ivCustomProfileCardEdit;
        this.rlCustomCardHeader = rlCustomCardHeader;
        this.rlCustomProfileCardContentContainer = rlCustomProfileCardContentContainer;
        this.tvCustomProfileCardTitle = tvCustomProfileCardTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomGenericCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root keeps no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomGenericCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the returned view is the card's own
        // root. Attaching, if asked for, is done on the next lines.
        View root = inflater.inflate(R.layout.custom_generic_card, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomGenericCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order is edit icon, header, content container, title. For example, if only the title
        // is absent, the first three lookups succeed and id is left at
        // R.id.tv_custom_profile_card_title.
        missingId: {
            id = R.id.iv_custom_profile_card_edit;
            ImageView ivCustomProfileCardEdit = rootView.findViewById(id);
            if (ivCustomProfileCardEdit == null) {
                break missingId;
            }

            id = R.id.rl_custom_card_header;
            RelativeLayout rlCustomCardHeader = rootView.findViewById(id);
            if (rlCustomCardHeader == null) {
                break missingId;
            }

            id = R.id.rl_custom_profile_card_content_container;
            // The generic findViewById result is cast on assignment. If the view with this id is
            // not a LinearLayout, a ClassCastException is thrown instead of a break.
            LinearLayout rlCustomProfileCardContentContainer = rootView.findViewById(id);
            if (rlCustomProfileCardContentContainer == null) {
                break missingId;
            }

            id = R.id.tv_custom_profile_card_title;
            TextView tvCustomProfileCardTitle = rootView.findViewById(id);
            if (tvCustomProfileCardTitle == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root class is reported only after all four
            // children are found.
            return new CustomGenericCardBinding((RelativeLayout) rootView, ivCustomProfileCardEdit,
                    rlCustomCardHeader, rlCustomProfileCardContentContainer,
                    tvCustomProfileCardTitle);
        }
        // id still holds the missing view's id here, and it is converted to a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
