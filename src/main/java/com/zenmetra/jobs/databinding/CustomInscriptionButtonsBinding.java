/*
 * Binds the custom_inscription_buttons layout: three CustomButtonInscription buttons and three
 * RelativeLayout wrappers under a ConstraintLayout root. The inflate methods build the tree and
 * then call bind. bind finds all six children by id in a fixed order, throwing on the first absent
 * one with its resource name. The root is not aliased by any public field and is reached through
 * getRoot.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomButtonInscription;

public final class CustomInscriptionButtonsBinding implements ViewBinding {

    @NonNull
    public final CustomButtonInscription btnInscriptionButtonsAcceptOrHire;
    @NonNull
    public final CustomButtonInscription btnInscriptionButtonsChat;
    @NonNull
    public final CustomButtonInscription btnInscriptionButtonsPass;
    /**
     * The root ConstraintLayout is private and has no public alias.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout rlWrapperCenter;
    @NonNull
    public final RelativeLayout rlWrapperLeft;
    @NonNull
    public final RelativeLayout rlWrapperRight;

    private CustomInscriptionButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButtonInscription btnInscriptionButtonsAcceptOrHire,
            @NonNull CustomButtonInscription btnInscriptionButtonsChat,
            @NonNull CustomButtonInscription btnInscriptionButtonsPass,
            @NonNull RelativeLayout rlWrapperCenter, @NonNull RelativeLayout rlWrapperLeft,
            @NonNull RelativeLayout rlWrapperRight) {
        this.rootView = rootView;
        this.btnInscriptionButtonsAcceptOrHire = btnInscriptionButtonsAcceptOrHire;
        this.btnInscriptionButtonsChat = btnInscriptionButtonsChat;
        this.btnInscriptionButtonsPass = btnInscriptionButtonsPass;
        this.rlWrapperCenter = rlWrapperCenter;
        this.rlWrapperLeft = rlWrapperLeft;
        this.rlWrapperRight = rlWrapperRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomInscriptionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent also skips attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInscriptionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is this layout's ConstraintLayout and not the
        // parent. Attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.custom_inscription_buttons, parent, false);
        // When this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInscriptionButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups go accept-or-hire, chat, pass, then center, left and right wrappers. For
        // example, if the chat button and the left wrapper are both absent, id stops at
        // R.id.btn_inscription_buttons_chat, so only that one is reported.
        missingId: {
            id = R.id.btn_inscription_buttons_accept_or_hire;
            // The generic findViewById result is cast to CustomButtonInscription on assignment. A
            // view with this id but another class throws ClassCastException rather than failing
            // the null check.
            CustomButtonInscription btnInscriptionButtonsAcceptOrHire = rootView
                    .findViewById(id);
            if (btnInscriptionButtonsAcceptOrHire == null) {
                break missingId;
            }

            id = R.id.btn_inscription_buttons_chat;
            CustomButtonInscription btnInscriptionButtonsChat = rootView.findViewById(id);
            if (btnInscriptionButtonsChat == null) {
                break missingId;
            }

            id = R.id.btn_inscription_buttons_pass;
            CustomButtonInscription btnInscriptionButtonsPass = rootView.findViewById(id);
            if (btnInscriptionButtonsPass == null) {
                break missingId;
            }

            id = R.id.rl_wrapper_center;
            RelativeLayout rlWrapperCenter = rootView.findViewById(id);
            if (rlWrapperCenter == null) {
                break missingId;
            }

            id = R.id.rl_wrapper_left;
            RelativeLayout rlWrapperLeft = rootView.findViewById(id);
            if (rlWrapperLeft == null) {
                break missingId;
            }

            id = R.id.rl_wrapper_right;
            RelativeLayout rlWrapperRight = rootView.findViewById(id);
            if (rlWrapperRight == null) {
                break missingId;
            }

            // The root is cast only after all six children are found. A non-ConstraintLayout root
            // throws ClassCastException here.
            return new CustomInscriptionButtonsBinding((ConstraintLayout) rootView,
                    btnInscriptionButtonsAcceptOrHire, btnInscriptionButtonsChat,
                    btnInscriptionButtonsPass, rlWrapperCenter, rlWrapperLeft, rlWrapperRight);
        }
        // id names the view that was not found, and getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
