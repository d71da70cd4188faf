/*
 * Wraps the custom_general_loader layout: a RelativeLayout root holding a CustomLoadingView. bind
 * needs exactly one lookup, for the loading view, and reuses the root as rlGeneralLoader. The
 * inflate methods create the tree and then call bind. If the loading view is absent, bind throws
 * with that view's resource name.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomLoadingView;

public final class CustomGeneralLoaderBinding implements ViewBinding {

    @NonNull
    public final CustomLoadingView loadingView;
    /**
     * This field refers to the same RelativeLayout that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlGeneralLoader;
    @NonNull
    private final RelativeLayout rootView;

    private CustomGeneralLoaderBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomLoadingView loadingView, @NonNull RelativeLayout rlGeneralLoader) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rlGeneralLoader = rlGeneralLoader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomGeneralLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomGeneralLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so root is always the layout's own RelativeLayout. The next
        // lines attach it only if asked.
        View root = inflater.inflate(R.layout.custom_general_loader, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomGeneralLoaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This is the only id checked, so any exception from bind always names
            // R.id.loading_view.
            id = R.id.loading_view;
            CustomLoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // The root is cast without a lookup. A root of another class throws ClassCastException
            // here, after the loading view has already been found.
            RelativeLayout rlGeneralLoader = (RelativeLayout) rootView;

            return new CustomGeneralLoaderBinding((RelativeLayout) rootView, loadingView,
                    rlGeneralLoader);
        }
        // The id is turned into a package:type/entry name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
