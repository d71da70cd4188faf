/*
 * Base fragments share one setup: onAttach caches the host activity and takes StorageManager from
 * Koin, onCreateView binds ButterKnife unless a subclass opts out, and the binding is released in
 * onDestroyView. Rx subscriptions given to addSubscription live until onDestroy. Loading, messages
 * and list loaders are forwarded to the host activity when it is a BaseView or BaseActivity, and
 * do nothing otherwise. Argument getters return a default when the fragment has no arguments.
 */
package com.zenmetra.jobs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.zenmetra.jobs.common.sharedpref.StorageManager;
import com.zenmetra.jobs.common.dialog.DialogOneButtonBuilder;

import org.koin.java.standalone.KoinJavaComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments. The hooks run in order: initializeWithSavedInstanceState and
 * initialize on create, the layout is inflated and bound, then prepareView and loadData once the
 * view exists.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Null until onAttach; getMainActivityIntent and launchMainActivity read it and cast it to
     * BaseActivity.
     */
    protected Activity activity;
    protected View rootView;
    protected StorageManager storageManager;
    private Unbinder unbinder;
    /**
     * It is unsubscribed in onDestroy rather than onDestroyView, so subscriptions outlive a view
     * that is recreated from the back stack.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected abstract int getFragmentLayout();

    /** The tag the fragment is added with: its class's simple name unless it names another. */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Needs Koin already started, as JobsApplication.onCreate does; the lookup runs on each
        // attach.
        storageManager = KoinJavaComponent.inject(StorageManager.class).getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initialize; savedInstanceState is null on a first creation and non-null when
        // the fragment is recreated.
        initializeWithSavedInstanceState(savedInstanceState);
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; container only
        // supplies the layout params.
        rootView = inflater.inflate(getFragmentLayout(), container, false);
        // A subclass that binds on its own returns false from useBaseButterKnife and can hand its
        // Unbinder to setUnbinder, so that onDestroyView still releases it.
        if (useBaseButterKnife()) {
            setUnbinder(ButterKnife.bind(this, rootView));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareView(view);
        // Runs on every view creation, so a fragment returning from the back stack loads its data
        // again.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references bound to the destroyed view; nulling the field keeps
        // a later onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, RxJava's CompositeSubscription unsubscribes any subscription added to it at
        // once.
        compositeSubscription.unsubscribe();
    }

    protected void initializeWithSavedInstanceState(Bundle savedInstanceState) {
    }

    protected void initialize() {
    }

    protected void prepareView(View rootView) {
    }

    protected void loadData() {
    }

    protected void loadDataOnDemand() {
    }

    protected void updateView() {
    }

    /** Hides the views that a list screen shows besides its rows (loaders, empty views). */
    protected void hideViewsRemaining() {
    }

    /** Shows the screen's view for an empty list. */
    protected void showCustomEmptyView() {
    }

    protected void showLoader() {
    }

    protected void hideLoader() {
    }

    protected boolean useBaseButterKnife() {
        return true;
    }

    protected void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    protected void addSubscription(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            compositeSubscription.add(subscription);
        }
    }

    @Override
    public void finishView() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // getActivity() is null after detach and instanceof is false for null, so late calls do
        // nothing.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
        }
    }

    protected void showLoadingForList(View list) {
        showLoadingForList(list, null, null, null, null);
    }

    protected void showLoadingForList(View list, Integer paddingLeft, Integer paddingTop, Integer paddingRight, Integer paddingBottom) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingForList(list, paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    protected void hideLoadingForList(View list) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingForList(list);
        }
    }

    /** A short message of the resource (the sector list's error). */
    public void showOnScreenMessage(int message) {
        // An int argument resolves to the @StringRes overload, not the String one.
        showOnScreenMessage(Toast.LENGTH_SHORT, message);
    }

    @Override
    public void showOnScreenMessage(int duration, String message) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showOnScreenMessage(duration, message);
        }
    }

    @Override
    public void showOnScreenMessage(int duration, @StringRes int message) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showOnScreenMessage(duration, message);
        }
    }

    /** Shows the message for the duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public void showToastView(int duration, String message) {
        showOnScreenMessage(duration, message);
    }

    protected void showLongToast(String message) {
        showOnScreenMessage(Toast.LENGTH_LONG, message);
    }

    /** A service's result, for a fragment that hands itself to a service as its ServiceCallback. */
    public void onServiceResult(Object response) {
    }

    public void onServiceError(int errorCode, String errorMessage) {
    }

    protected void showShortToast(String message) {
        showOnScreenMessage(Toast.LENGTH_SHORT, message);
    }

    protected Intent getMainActivityIntent(int... flags) {
        // Uses the activity cached at attach and casts it, so the host must be a BaseActivity and
        // the fragment must have been attached.
        return ((BaseActivity) activity).getMainActivityIntent(flags);
    }

    protected void launchMainActivity(int... flags) {
        ((BaseActivity) activity).launchMainActivity(flags);
    }

    protected void hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Opens the soft keyboard on the focused view of the screen, if any. */
    protected void showSoftKeyboard() {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a soft request, and the system may leave the keyboard hidden.
            inputMethodManager.showSoftInput(getActivity().getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected <T extends Parcelable> T getArgumentParcelable(String key) {
        // Returns null with no arguments or no such key; T is not checked here, so a wrong T fails
        // with ClassCastException where the caller assigns the result.
        return getArguments() != null ? getArguments().<T>getParcelable(key) : null;
    }

    protected ArrayList<Parcelable> getArgumentParcelableList(String key) {
        return getArguments() != null ? getArguments().getParcelableArrayList(key) : null;
    }

    protected int getArgumentInt(String key) {
        // Missing arguments and a missing key both give 0, the same value as a stored 0.
        return getArguments() != null ? getArguments().getInt(key) : 0;
    }

    protected boolean getArgumentBoolean(String key) {
        return getArgumentBoolean(key, false);
    }

    protected boolean getArgumentBoolean(String key, boolean defaultValue) {
        // The default applies both when there are no arguments and when the key is absent.
        return getArguments() != null ? getArguments().getBoolean(key, defaultValue) : defaultValue;
    }

    protected double getArgumentDouble(String key) {
        return getArgumentDouble(key, 0);
    }

    protected double getArgumentDouble(String key, double defaultValue) {
        return getArguments() != null ? getArguments().getDouble(key, defaultValue) : defaultValue;
    }

    /** The Serializable argument of the key, or null (the offer form's mode). */
    protected java.io.Serializable getArgumentSerializable(String key) {
        return getArguments() != null ? getArguments().getSerializable(key) : null;
    }

    protected String getArgumentString(String key) {
        return getArgumentString(key, null);
    }

    protected String getArgumentString(String key, String defaultValue) {
        // Bundle returns the default both for an absent key and for a key mapped to null.
        return getArguments() != null ? getArguments().getString(key, defaultValue) : defaultValue;
    }

    @Override
    public boolean isSafeManipulateView() {
        // False before attach, after detach, or while the activity finishes; late callbacks check
        // it before touching views.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /** A dialog with an icon, a title, a message and one button (the listener may be null: the button closes it). */
    protected void showDialogFragmentOneButton(int iconRes, String title, String message, String buttonText, View.OnClickListener listener) {
        // Each call builds a new dialog for the current host activity.
        DialogOneButtonBuilder builder = new DialogOneButtonBuilder();
        builder.addIconDialog(iconRes);
        builder.addTitleDialog(title);
        builder.addMessageDialog(message);
        builder.addTextButtonOk(buttonText);
        builder.addOnClickListenerButtonOk(listener);
        builder.buildDialogFragment(getActivity());
    }
}
