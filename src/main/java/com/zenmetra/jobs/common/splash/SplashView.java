/*
 * Adds nothing to BaseView; SplashPresenter only needs its context().
 */
package com.zenmetra.jobs.common.splash;

import com.zenmetra.jobs.base.BaseView;

public interface SplashView extends BaseView {
}
