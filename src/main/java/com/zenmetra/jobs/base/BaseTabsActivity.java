package com.zenmetra.jobs.base;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.parse.ParseUser;
import com.zenmetra.jobs.common.callback.IOnUserLocationChangeListener;
import com.zenmetra.jobs.common.currentuser.CurrentUserService;
import com.zenmetra.jobs.common.deeplink.Deeplink;
import com.zenmetra.jobs.common.deeplink.DeeplinkFactory;
import com.zenmetra.jobs.common.deeplink.DeeplinkListener;

/**
 * Base of the main screens with tabs; a tab may listen for changes of the user's location. The deep link that the
 * start hands on ("urlDeepLink") is opened from here, once.
 */
public abstract class BaseTabsActivity extends BaseActivity implements DeeplinkListener {

    @Nullable
    protected IOnUserLocationChangeListener onUserLocationChangeListener;

    public void setOnUserLocationChangeListener(@Nullable IOnUserLocationChangeListener listener) {
        onUserLocationChangeListener = listener;
    }

    @Override
    protected void loadData() {
        super.loadData();
        String url = getIntent().getStringExtra("urlDeepLink");
        if (url != null) {
            // The extra is removed before navigating, so a later loadData on the same intent does
            // not open the link again.
            getIntent().removeExtra("urlDeepLink");
            // The user's type as the start stores it ("typeOfUser"), read from the user that it comes from.
            ParseUser user = ParseUser.getCurrentUser();
            // A missing user, or a user without a type, becomes an empty string.
            String userType = user != null && user.getString("type") != null ? user.getString("type") : "";
            Deeplink deeplink = new DeeplinkFactory(CurrentUserService.getInstance()).getDeeplink(Uri.parse(url), userType, this);
            // A null deeplink opens nothing.
            if (deeplink != null) {
                deeplink.navigate(this);
            }
        }
    }
}
