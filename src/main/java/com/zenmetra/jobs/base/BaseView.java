/*
 * Lists what a presenter may call on its screen: finishing it, short messages, the loading state,
 * its context, and whether the view can still be touched.
 */
package com.zenmetra.jobs.base;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void finishView();

    void showOnScreenMessage(int duration, String message);

    void showOnScreenMessage(int duration, @StringRes int message);

    Context context();

    void showLoading();

    void hideLoading();

    boolean isSafeManipulateView();
}
