/*
 * Holds typed references to the views of the custom_empty_view layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and pass it to bind. bind
 * looks up each required child by id and either fails on the first one that is absent or hands
 * them all to the private constructor. The root ConstraintLayout is kept twice: once as the value
 * getRoot returns and once as the public clContainer field.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;

public final class CustomEmptyViewBinding implements ViewBinding {

    /**
     * This is the same object as the root view. bind reuses the root here instead of searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final RelativeLayout rlImagesContainer;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    private CustomEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer,
            @NonNull ImageView ivBackground, @NonNull ImageView ivImage,
            @NonNull RelativeLayout rlImagesContainer, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivBackground = ivBackground;
        this.ivImage = ivImage;
        this.rlImagesContainer = rlImagesContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the View returned is the layout's own root rather
        // than the parent. A non-null parent still supplies layout params, and attaching is done
        // by hand on the next lines.
        View root = inflater.inflate(R.layout.custom_empty_view, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomEmptyViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found. For example, if ivBackground exists but ivImage does not, id holds R.id.ivImage
        // when the block is left.
        missingId: {
            // The root is taken without a lookup. This cast throws ClassCastException before any
            // child is checked if the layout's root is not a ConstraintLayout.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.ivBackground;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rlImagesContainer;
            RelativeLayout rlImagesContainer = rootView.findViewById(id);
            if (rlImagesContainer == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CustomEmptyViewBinding((ConstraintLayout) rootView, clContainer,
                    ivBackground, ivImage, rlImagesContainer, tvDescription, tvTitle);
        }
        // getResourceName turns the numeric id into a readable name of the form package:type/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
