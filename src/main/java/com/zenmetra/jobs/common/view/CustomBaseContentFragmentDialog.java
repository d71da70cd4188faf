/*
 * Base dialog fragment that inflates a header and a content frame and leaves the body to child
 * fragments supplied by the subclass. onCreateView binds the views, takes cancelability and the
 * title from the subclass and wires the close icon. onViewCreated asks for the first fragment only
 * on a fresh start. Later steps go through replaceFragment, pushFragment and popFragment, which
 * all use the child fragment manager, so the body's back stack belongs to this dialog and not to
 * the hosting activity.
 */
package com.zenmetra.jobs.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetra.jobs.R;

/**
 * Dialog with a header (title and close icon) whose body is a stack of child fragments: the subclass loads the
 * first one, pushes the next steps on top and pops back.
 */
public abstract class CustomBaseContentFragmentDialog extends DialogFragment {

    @BindView(R.id.dialog_header) RelativeLayout dialogHeader;
    @BindView(R.id.dialog_container) FrameLayout dialogContainer;
    @BindView(R.id.dialog_header_title) CustomTextView dialogTitle;
    @BindView(R.id.dialog_header_close) ImageView dialogClose;

    protected abstract void loadInitialFragment();

    protected abstract String getTitle();

    protected abstract boolean isCancelableFragment();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_dialog_list, container, false);
        // Binding must come before the title and close icon are used on the next lines, or those
        // fields are still null.
        ButterKnife.bind(this, view);
        // Applied on every view creation, so the subclass answer is read again after recreation.
        setCancelable(isCancelableFragment());
        dialogTitle.setText(getTitle());
        dialogClose.setOnClickListener(v -> onCloseDialogClick());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the fragments it already had, so
        // loading the first fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            loadInitialFragment();
        }
    }

    /**
     * Subclasses can override this to react to the close icon; the default just dismisses.
     */
    protected void onCloseDialogClick() {
        dismissDialog();
    }

    protected void replaceFragment(int containerId, Fragment fragment, String tag, boolean clearBackStack, boolean addToBackStack) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (clearBackStack) {
            // With a null name and INCLUSIVE, every back stack entry is popped at once, before the
            // replacement is added.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The given fragment replaces whatever fragment is currently in containerId.
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            // The tag doubles as the back stack entry name; pushFragment passes null for it.
            transaction.addToBackStack(tag);
        }
        // commit() is asynchronous, so the new fragment is not attached when this method returns;
        // it throws if called after the state has been saved.
        transaction.commit();
    }

    protected void pushFragment(Fragment fragment, boolean addToBackStack) {
        // Always targets the dialog's own container, with no tag and no clearing of the back
        // stack.
        replaceFragment(R.id.dialog_container, fragment, null, false, addToBackStack);
    }

    protected void popFragment() {
        // Asynchronous, and does nothing when the back stack is empty.
        getChildFragmentManager().popBackStack();
    }

    protected void dismissDialog() {
        dismiss();
    }
}
