/*
 * Presenter for the company main screen: it reports whether the TEA banner is available and
 * fetches the Parse configuration for the current user's country. The country lookup runs first,
 * and only a non-null country builds and runs the configuration interactor. A null country or a
 * failed configuration download stores false under pref_shop_countries, while a successful
 * download leaves that preference unchanged.
 */
package com.zenmetra.jobs.company.main

import com.zenmetra.jobs.base.BasePresenter
import com.zenmetra.jobs.base.BaseSubscriber
import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.candidate.interactor.GetParseConfigurationInteractor
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserCountryInteractor
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.common.utils.UserUtils
import com.zenmetra.jobs.company.CompanyMainActivity
import com.zenmetra.jobs.company.tea.usecase.GetTEABannerVisibilityUseCase

import com.parse.ParseConfig

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class CompanyMainPresenter(private val view: CompanyMainActivity) : BasePresenter(), KoinComponent {

    override fun getView(): BaseView = view

    /**
     * Public and lateinit, it is assigned only once a non-null country arrives, so reading it
     * before then throws.
     */
    lateinit var getParseConfigurationInteractor: GetParseConfigurationInteractor
    private val getCurrentUserCountryInteractor = GetCurrentUserCountryInteractor(view.context())

    /**
     * Both dependencies are resolved lazily through Koin on first use.
     */
    private val storageManager: StorageManager by inject()
    private val getTEABannerVisibilityUseCase: GetTEABannerVisibilityUseCase by inject()

    fun isTeaAvailable(): Boolean = getTEABannerVisibilityUseCase.execute()

    fun downloadParseConfiguration() {
        addSubscription(getCurrentUserCountryInteractor.execute(object : BaseSubscriber<String>() {
            // A failed country lookup changes no preference, unlike a null country.
            override fun onError(e: Throwable?) {
                // empty
            }

            override fun onNext(country: String?) {
                if (country != null) {
                    getParseConfigurationInteractor = GetParseConfigurationInteractor(view.context(), country)
                    getParseConfigurationInteractor.execute(UserUtils.UserType.COMPANY, object : BaseSubscriber<ParseConfig>() {
                        override fun onError(e: Throwable?) {
                            storageManager.putBoolean("pref_shop_countries", false)
                        }

                        override fun onNext(parseConfig: ParseConfig?) {
                            // empty
                        }
                    })
                } else {
                    storageManager.putBoolean("pref_shop_countries", false)
                }
            }
        }))
    }
}
