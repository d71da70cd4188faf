/*
 * Binds the custom_inscription_status_pending layout, whose LinearLayout root holds a single title
 * TextView. The inflate methods build the tree and call bind. bind reuses the root as
 * llCustomStatusPending and looks up only the title, throwing if the title is absent.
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

public final class CustomInscriptionStatusPendingBinding implements ViewBinding {

    /**
     * This field refers to the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llCustomStatusPending;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvInscriptionStatusPendingTitle;

    private CustomInscriptionStatusPendingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCustomStatusPending,
            @NonNull TextView tvInscriptionStatusPendingTitle) {
        this.rootView = rootView;
        this.llCustomStatusPending = llCustomStatusPending;
        this.tvInscriptionStatusPendingTitle = tvInscriptionStatusPendingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomInscriptionStatusPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInscriptionStatusPendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own LinearLayout. It is attached below
        // only on request.
        View root = inflater.inflate(R.layout.custom_inscription_status_pending, parent, false);
        // parent must be non-null when this flag is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInscriptionStatusPendingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs first. A root that is not a LinearLayout throws ClassCastException
            // before the title is searched for.
            LinearLayout llCustomStatusPending = (LinearLayout) rootView;

            // This is the only id checked, so a thrown NullPointerException always names the title
            // view.
            id = R.id.tv_inscription_status_pending_title;
            TextView tvInscriptionStatusPendingTitle = rootView.findViewById(id);
            if (tvInscriptionStatusPendingTitle == null) {
                break missingId;
            }

            return new CustomInscriptionStatusPendingBinding((LinearLayout) rootView,
                    llCustomStatusPending, tvInscriptionStatusPendingTitle);
        }
        // getResourceName gives the package:type/entry form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
