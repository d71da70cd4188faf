package com.zenmetra.jobs.base;

import androidx.annotation.Nullable;

import com.zenmetra.jobs.common.callback.IOnUserLocationChangeListener;

/**
 * Base of the main screens with tabs; a tab may listen for changes of the user's location.
 */
public abstract class BaseTabsActivity extends BaseActivity {

    @Nullable
    protected IOnUserLocationChangeListener onUserLocationChangeListener;

    public void setOnUserLocationChangeListener(@Nullable IOnUserLocationChangeListener listener) {
        onUserLocationChangeListener = listener;
    }
}
