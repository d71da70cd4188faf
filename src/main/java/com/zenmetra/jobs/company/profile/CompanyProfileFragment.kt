/*
 * Renders the company's own profile page while CompanyProfilePresenter decides what to show.
 * prepareView wires each clickable element to a presenter call and hides both consumption blocks.
 * onResume reloads the profile every time the page returns. The presenter then calls back the
 * setters, show and hide methods and navigation methods below. An OK result from the edit screen
 * triggers one more user refresh.
 */
package com.zenmetra.jobs.company.profile

import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.UserSettingsActivity
import com.zenmetra.jobs.candidate.report.MailUtils
import com.zenmetra.jobs.common.welcome.WelcomeActivity
import com.zenmetra.jobs.company.profile.consumption.view.CJConsumptionTypeView
import com.zenmetra.jobs.company.profile.consumption.view.ConsumptionDetailItem
import com.zenmetra.jobs.databinding.FragmentCompanyProfileBinding

/**
 * The company's profile, page 4 of its main screen: logo, company name, place and about, the user's picture, name and
 * email, a banner while the profile lacks about, logo or picture; the account type and the consumption rows; the
 * plan's button asks for an upgrade by mail. Edit opens CompanyEditProfileActivity, the menu the settings.
 */
class CompanyProfileFragment : BaseFragment(), CompanyProfileView {

    private lateinit var binding: FragmentCompanyProfileBinding
    private lateinit var presenter: CompanyProfilePresenter
    /**
     * Holds the last list passed to redirectToConsumptionDetail, starting empty.
     */
    private var consumptionItems: ArrayList<ConsumptionDetailItem> = arrayListOf()

    override fun getFragmentLayout(): Int = R.layout.fragment_company_profile

    override fun initialize() {
        super.initialize()
        // The presenter is created here, and the click lambdas set later in prepareView reach it
        // only when a click happens.
        presenter = CompanyProfilePresenter(this)
        // Without this, onCreateOptionsMenu would not be called, and the settings item would be
        // missing.
        setHasOptionsMenu(true)
    }

    override fun prepareView(rootView: View) {
        super.prepareView(rootView)
        binding = FragmentCompanyProfileBinding.bind(rootView)
        binding.icCompanyEditProfile.setOnClickListener { presenter.onEditCompanyProfileIconClicked() }
        binding.cevAboutCompanyEmptyView.setOnClickListener { presenter.onAboutCompanyEmptyViewClicked() }
        binding.tvAccountType.setOnClickListener { presenter.onAccountTypeClicked() }
        binding.inclOrderConsumption.root.setOnClickListener { presenter.onConsumptionOrderClicked() }
        binding.inclSubscriptionConsumption.btnPlanInfo.setOnClickListener { presenter.onUpgradeSubscriptionPlanClicked() }
        // Both consumption blocks start hidden until the presenter asks for them.
        binding.inclOrderConsumption.root.visibility = View.GONE
        binding.inclSubscriptionConsumption.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the page after settings, the shop or the edit screen.
        presenter.getCurrentUserProfileInformation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Android delivers this before onResume, so after a successful edit the presenter is asked
        // twice: here, and again from onResume.
        if (requestCode == REQUEST_EDIT_PROFILE && resultCode == android.app.Activity.RESULT_OK) presenter.getCurrentUserInformation(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The settings item is added in code, with no menu resource.
        menu.add(Menu.NONE, R.id.company_profile_settings, Menu.NONE, R.string.company_profile_settings)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.company_profile_settings) return super.onOptionsItemSelected(item)
        presenter.onSettingsMenuItemClicked()
        return true
    }

    override fun navigateToWelcomeActivity() {
        startActivity(Intent(activity, WelcomeActivity::class.java))
        // Finishing the host means back does not return to a profile that was left.
        activity.finish()
    }

    override fun navigateToCompanySettings() = startActivity(Intent(activity, UserSettingsActivity::class.java))

    /**
     * Started for a result so that onActivityResult can match REQUEST_EDIT_PROFILE.
     */
    override fun navigateToEditCompanyProfile() =
        startActivityForResult(Intent(activity, CompanyEditProfileActivity::class.java), REQUEST_EDIT_PROFILE)

    /**
     * Any app that handles ACTION_VIEW opens the url, with the country added as an extra.
     */
    override fun launchShop(url: String, country: String) =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("country", country))

    /**
     * The country is ignored, and this does the same as redirectToSubscriptionPlanInfo.
     */
    override fun launchPremiumSectorLanding(country: String) = redirectToSubscriptionPlanInfo()

    override fun redirectToConsumptionDetail(items: ArrayList<ConsumptionDetailItem>) {
        consumptionItems = items
        // Only type rows become text, and header rows are skipped. Each row formats its type,
        // consumed and limit values, for example "pack", 3 and 10, and rows are joined by
        // newlines. An empty list gives an empty text.
        binding.inclOrderConsumption.tvCompanyOrderConsumption.text = items.filterIsInstance<CJConsumptionTypeView>()
            .joinToString("\n") { getString(R.string.company_consumption_row, it.consumptionType, it.consumed, it.limit) }
    }

    override fun redirectToSubscriptionPlanInfo() = MailUtils.sendUpgradePlanMail(activity, R.string.company_upgrade_plan_mail)

    /**
     * A null name clears the label.
     */
    override fun setUpPlanSubscriptionName(planName: String?) {
        binding.tvAccountType.text = planName
    }

    /**
     * This and showPremiumAccount write the same label as setUpPlanSubscriptionName, so whichever
     * call runs last wins.
     */
    override fun showFreeAccount() = binding.tvAccountType.setText(R.string.company_account_free)

    override fun showPremiumAccount() = binding.tvAccountType.setText(R.string.company_account_premium)

    override fun showSubscriptionConsumptionElement() {
        binding.inclSubscriptionConsumption.root.visibility = View.VISIBLE
    }

    override fun hideSubscriptionConsumptionElement() {
        binding.inclSubscriptionConsumption.root.visibility = View.GONE
    }

    override fun showSubscriptionConsumedValues(values: String) {
        binding.inclSubscriptionConsumption.tvCompanySubscriptionConsumptionValues.text = values
    }

    override fun showOrderConsumptionElement() {
        binding.inclOrderConsumption.root.visibility = View.VISIBLE
    }

    private fun load(view: ImageView, url: String?) {
        // A null or empty url shows the placeholder with no request. Otherwise Picasso shows the
        // placeholder until the image loads.
        if (url.isNullOrEmpty()) view.setImageResource(R.drawable.offer_placeholder)
        else Picasso.with(activity).load(url).placeholder(R.drawable.offer_placeholder).into(view)
    }

    /**
     * The company logo and the user picture both go through load, so they share its placeholder
     * rule.
     */
    override fun setUpCompanyLogo(url: String?) = load(binding.ivCompanyProfileLogo, url)

    override fun setUpCompanyName(name: String?) {
        binding.tvCompanyName.text = name
    }

    override fun setUpCompanyLocation(location: String?) {
        binding.tvCompanyLocation.text = location
    }

    override fun setUpUserPicture(url: String?) = load(binding.ccivCompanyProfileUserPicture, url)

    override fun setUpUserName(name: String?) {
        binding.tvCompanyUserName.text = name
    }

    override fun setUpUserEmail(email: String?) {
        binding.tvCompanyEmail.text = email
    }

    override fun showAboutCompanyEmptyView() {
        binding.cevAboutCompanyEmptyView.visibility = View.VISIBLE
    }

    override fun hideAboutCompanyEmptyView() {
        binding.cevAboutCompanyEmptyView.visibility = View.GONE
    }

    override fun setUpAboutCompany(aboutCompany: String?) {
        // Makes the field visible again in case an earlier hideAboutCompanyField call hid it.
        binding.tvAboutCompany.visibility = View.VISIBLE
        binding.tvAboutCompany.text = aboutCompany
    }

    override fun hideAboutCompanyField() {
        binding.tvAboutCompany.visibility = View.GONE
    }

    override fun showTopBannerEncourageCompleteProfile() {
        binding.tvPoorProfileBanner.visibility = View.VISIBLE
    }

    override fun hideTopBannerEncourageCompleteProfile() {
        binding.tvPoorProfileBanner.visibility = View.GONE
    }

    companion object {
        /**
         * Only has to differ from other request codes handled by this fragment.
         */
        const val REQUEST_EDIT_PROFILE = 1301
    }
}
