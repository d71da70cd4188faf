/*
 * Binds the custom_inscription_button_item layout: a LinearLayout root holding a background
 * FrameLayout, an icon and a CustomTextView. The inflate methods create the tree and delegate to
 * bind. bind looks up three children by id and reuses the root itself as buttonElementContainer.
 * It throws on the first missing child, naming that child's id.
 */
package com.zenmetra.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.view.CustomTextView;

public final class CustomInscriptionButtonItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout buttonElementBackground;
    /**
     * This field holds the same LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout buttonElementContainer;
    @NonNull
    public final ImageView buttonElementIcon;
    @NonNull
    public final CustomTextView buttonElementText;
    @NonNull
    private final LinearLayout rootView;

    private CustomInscriptionButtonItemBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout buttonElementBackground,
            @NonNull LinearLayout buttonElementContainer, @NonNull ImageView buttonElementIcon,
            @NonNull CustomTextView buttonElementText) {
        this.rootView = rootView;
        this.buttonElementBackground = buttonElementBackground;
        this.buttonElementContainer = buttonElementContainer;
        this.buttonElementIcon = buttonElementIcon;
        this.buttonElementText = buttonElementText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomInscriptionButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInscriptionButtonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is always this layout's LinearLayout. The block below
        // attaches it by hand.
        View root = inflater.inflate(R.layout.custom_inscription_button_item, parent, false);
        // attachToParent true with a null parent fails at addView, so callers must pass a parent
        // in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInscriptionButtonItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The checks run background, then icon, then text. If the background is missing, id is
        // R.id.button_element_background and no other view is looked up.
        missingId: {
            id = R.id.button_element_background;
            FrameLayout buttonElementBackground = rootView.findViewById(id);
            if (buttonElementBackground == null) {
                break missingId;
            }

            // The root is cast between lookups. A non-LinearLayout root therefore throws
            // ClassCastException only after the background is found and before the icon is
            // checked.
            LinearLayout buttonElementContainer = (LinearLayout) rootView;

            id = R.id.button_element_icon;
            ImageView buttonElementIcon = rootView.findViewById(id);
            if (buttonElementIcon == null) {
                break missingId;
            }

            id = R.id.button_element_text;
            // Assignment to CustomTextView casts the generic result. A plain view with this id
            // throws ClassCastException here.
            CustomTextView buttonElementText = rootView.findViewById(id);
            if (buttonElementText == null) {
                break missingId;
            }

            return new CustomInscriptionButtonItemBinding((LinearLayout) rootView,
                    buttonElementBackground, buttonElementContainer, buttonElementIcon,
                    buttonElementText);
        }
        // This is reached only by a break. The remembered id becomes a package:type/entry name in
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
