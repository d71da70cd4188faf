/*
 * The presenter drives the company profile page through this contract. It shows the account type
 * and consumption blocks, fills the company and user fields with nullable values, toggles the
 * about field, the about placeholder and the incomplete-profile banner, and navigates to the
 * welcome screen, settings, the edit screen or the shop.
 */
package com.zenmetra.jobs.company.profile

import com.zenmetra.jobs.base.BaseView
import com.zenmetra.jobs.company.profile.consumption.view.ConsumptionDetailItem

/**
 * The company's profile page, as its presenter drives it.
 */
interface CompanyProfileView : BaseView {
    fun navigateToWelcomeActivity()
    fun navigateToCompanySettings()
    fun navigateToEditCompanyProfile()
    fun launchShop(url: String, country: String)
    fun launchPremiumSectorLanding(country: String)
    /**
     * Receives mixed header and type rows. The fragment turns only the type rows into text.
     */
    fun redirectToConsumptionDetail(items: ArrayList<ConsumptionDetailItem>)
    fun redirectToSubscriptionPlanInfo()
    /**
     * Nullable, and null clears the label in the fragment.
     */
    fun setUpPlanSubscriptionName(planName: String?)
    fun showFreeAccount()
    fun showPremiumAccount()
    fun showSubscriptionConsumptionElement()
    fun hideSubscriptionConsumptionElement()
    fun showSubscriptionConsumedValues(values: String)
    fun showOrderConsumptionElement()
    /**
     * A null or empty url shows a placeholder in the fragment.
     */
    fun setUpCompanyLogo(url: String?)
    fun setUpCompanyName(name: String?)
    fun setUpCompanyLocation(location: String?)
    fun setUpUserPicture(url: String?)
    fun setUpUserName(name: String?)
    fun setUpUserEmail(email: String?)
    fun showAboutCompanyEmptyView()
    fun hideAboutCompanyEmptyView()
    fun setUpAboutCompany(aboutCompany: String?)
    fun hideAboutCompanyField()
    fun showTopBannerEncourageCompleteProfile()
    fun hideTopBannerEncourageCompleteProfile()
}
