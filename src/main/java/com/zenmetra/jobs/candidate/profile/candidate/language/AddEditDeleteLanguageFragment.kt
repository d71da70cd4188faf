/*
 * Runs the screen that creates, edits or deletes one profile language entry. It hands all data
 * work to a presenter, which Koin injects and which calls back into the view methods here. When
 * both the key_language_id and key_language_name arguments are present, the screen opens in edit
 * mode; otherwise the language picker opens at once. Language and level are chosen in
 * LanguageAndLevelSelectionActivity, and onActivityResult passes that result to the presenter.
 * Saving first checks the form's mandatory fields, then asks the presenter to update or create,
 * and onSuccess or onError closes the screen.
 */
package com.zenmetra.jobs.candidate.profile.candidate.language

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.zenmetra.jobs.R
import com.zenmetra.jobs.base.BaseFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.RequiredCardsLanguageFragment
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.languages.selection.LanguageAndLevelSelectionActivity
import com.zenmetra.jobs.common.view.callback.IOnBackPressed
import com.lorvovik.components.library.buttons.CustomActionButton
import com.lorvovik.cornertools.extensions.optArgument
import com.lorvovik.cornertools.extensions.show

import kotlinx.android.synthetic.main.fragment_profile_language.*

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.standalone.KoinComponent

class AddEditDeleteLanguageFragment : BaseFragment(), AddEditDeleteLanguageView, IOnBackPressed, LanguageFormView.LanguageNavigation, KoinComponent {

    /**
     * The presenter is built with this fragment as its parameter so it can drive the view methods
     * below, and it is resolved on first use.
     */
    private val presenter: AddEditDeleteLanguagePresenter by inject {
        parametersOf(this)
    }

    /**
     * This listener is only set through newInstance or setListener; while it is null, edit mode
     * skips setting the toolbar title.
     */
    private var addEditLanguageFragmentListener: AddEditLanguageFragmentListener? = null
    /**
     * The menu is kept so showMenu can toggle the save item; it stays null until
     * onCreateOptionsMenu runs.
     */
    private var saveMenu: Menu? = null
    /**
     * A non-null id alone switches saving from create to update; edit mode also needs
     * languageName.
     */
    private val languageSelectedId by optArgument<String>("key_language_id")
    private val languageName by optArgument<String>("key_language_name")

    companion object {
        fun newInstance(listener: AddEditLanguageFragmentListener?): AddEditDeleteLanguageFragment {
            val fragment = AddEditDeleteLanguageFragment()
            listener?.let {
                fragment.setListener(listener)
            }

            return fragment
        }
    }

    override fun initialize() {
        // Without this call onCreateOptionsMenu is never called, so the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun getFragmentLayout() = R.layout.fragment_profile_language

    override fun getFragmentTag() = AddEditDeleteLanguageFragment::class.java.simpleName!!

    /**
     * Hardware back and the toolbar home item both go to presenter.onBackPressed, so they behave
     * the same.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.savemenu, menu)
        this.saveMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onBackPressed()
                return true
            }

            R.id.save -> {
                // When validation fails, the missing fields are highlighted and nothing is sent;
                // the item is reported as handled either way.
                if (custom_view_profile_language_form.checkMandatoryFields()) {
                    saveLanguage()
                } else {
                    custom_view_profile_language_form.showMissingFields()
                }
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun saveLanguage() {
        // Loading is shown before the request starts; in the paths shown here it is only hidden
        // again in showToastAndFinishActivity.
        showLoading()

        // The presence of the id is the only test here, so an id without a name still updates even
        // though the edit UI was not set up.
        if (languageSelectedId != null) {
            presenter.updateLanguage()
        } else {
            presenter.createLanguage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideSoftKeyboard()

        // The listener is set before clickLanguageSpinner so the form's navigation callbacks
        // already reach this fragment.
        custom_view_profile_language_form.languageNavigation = this

        // In create mode the language picker opens straight away instead of showing an empty form.
        if (!tryToSetupEditLanguageUI()) {
            custom_view_profile_language_form.clickLanguageSpinner()
        }
    }

    override fun clearErrors() {
        custom_view_profile_language_form.clearViewErrors()
    }

    override fun showLanguageSelected(languageNameByLocale: String, languageId: String) {
        custom_view_profile_language_form.setLanguageSpinnerText(languageNameByLocale)
        // Validation re-runs after a language is set so stale error state refreshes; its Boolean
        // result is ignored.
        custom_view_profile_language_form.checkMandatoryFields()
    }

    override fun showLevelSelected(levelNameByLocale: String, levelId: String) {
        custom_view_profile_language_form.setLanguageLevelSpinnerText(levelNameByLocale)
        showSoftKeyboard()
    }

    override fun showCertificateText(certificate: String?) {
        custom_view_profile_language_form.setCertificateToEditText(certificate)
    }

    override fun checkMandatoryFields() {
        custom_view_profile_language_form.checkMandatoryFields()
    }

    override fun setLanguageError(isErrorEnabled: Boolean) {
        custom_view_profile_language_form.setLanguageError(isErrorEnabled)
    }

    override fun setLanguageLevelError(isErrorEnabled: Boolean) {
        custom_view_profile_language_form.setLanguageLevelError(isErrorEnabled)
    }

    override fun setNewLanguageId(languageId: String) {
        custom_view_profile_language_form.setNewLanguageId(languageId)
    }

    override fun setNewLanguageLevelId(levelId: String) {
        custom_view_profile_language_form.setNewLanguageLevelId(levelId)
    }

    override fun showMenu(hasToBeShown: Boolean) {
        // Before the menu exists, or if the menu has no save item, this does nothing.
        saveMenu?.findItem(R.id.save)?.let {
            it.isVisible = hasToBeShown
        }
    }

    override fun showCloseDialog() {
        // This guard skips the dialog when the fragment has no activity or is not attached.
        if (activity != null && isAdded) {
            // Continue defers to presenter.onDialogContinueClicked, while cancel just dismisses
            // the dialog.
            AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.close_language_window_dialog))
                .setPositiveButton(R.string.dialog_continue) { _, _ ->
                    presenter.onDialogContinueClicked()
                }.setNegativeButton(R.string.cancel,
                    null).setCancelable(true).show()
        }
    }

    override fun showDeleteDialog() {
        AlertDialog.Builder(getActivity())
            .setMessage(getString(R.string.remove_language_dialog))
            .setPositiveButton(R.string.remove) { _, _ ->
                showLoading()
                presenter.deleteLanguage()
            }.setNegativeButton(R.string.cancel,
                null).setCancelable(true).show()
    }

    override fun onSuccess() {
        // With no activity attached, neither the result is set nor finishView is called.
        activity?.let {
            // RESULT_OK with an empty Intent tells the caller that something changed, without
            // passing any data.
            it.setResult(Activity.RESULT_OK, Intent())
            finishView()
        }
    }

    override fun onError() {
        showToastAndFinishActivity(getString(R.string.somethingwentwrong))
    }

    override fun navigateToSelectLanguage(selectedLangId: String?) {
        // A null level starts the picker at language choice. Both pickers use the same request
        // code, so onActivityResult handles them in one branch.
        startActivityForResult(
            LanguageAndLevelSelectionActivity.createIntent(
                activity,
                selectedLangId,
                null),
            RequiredCardsLanguageFragment.REQUEST_CODE_SELECT_LANGUAGE)
    }

    override fun navigateToSelectLevel(selectedLangId: String, selectedLevelId: String?) {
        startActivityForResult(
            LanguageAndLevelSelectionActivity.createIntent(
                activity,
                selectedLangId,
                selectedLevelId),
            RequiredCardsLanguageFragment.REQUEST_CODE_SELECT_LANGUAGE)
    }

    override fun updateCertificate(it: String) {
        presenter.updateCertificate(it)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequiredCardsLanguageFragment.REQUEST_CODE_SELECT_LANGUAGE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val bundle = data?.extras
                    // Missing extras give null, while a missing key gives the empty-string
                    // default; both values go to the presenter unchanged.
                    val selectedLangId = bundle?.getString(LanguageAndLevelSelectionActivity.KEY_SELECTED_LANG_ID, "")
                    val selectedLevelId = bundle?.getString(LanguageAndLevelSelectionActivity.KEY_SELECTED_LEVEL_ID, "")

                    // The language is forwarded before the level, so the presenter receives them
                    // in that order.
                    presenter.onLanguageSelected(selectedLangId)
                    presenter.onLevelSelected(selectedLevelId)
                }
                Activity.RESULT_CANCELED -> data?.extras?.run {
                    val wereThereErrors = getBoolean(LanguageAndLevelSelectionActivity.KEY_ERROR, false)
                }
            }
        }
    }

    fun setListener(addEditLanguageFragmentListener: AddEditLanguageFragmentListener) {
        this.addEditLanguageFragmentListener = addEditLanguageFragmentListener
    }

    private fun showToastAndFinishActivity(message: String) {
        hideLoading()
        showOnScreenMessage(Toast.LENGTH_LONG, message)
        finishView()
    }

    /**
     * This returns true only when both arguments exist, and in that case it also starts loading
     * the entry's data by id.
     */
    private fun tryToSetupEditLanguageUI(): Boolean {
        when {
            languageSelectedId != null && languageName != null -> {
                setupEditLanguageUI()
                // The id is read again through the argument delegate, so smart casting does not
                // apply and !! is used.
                presenter.loadDataFromSelectedLanguageId(languageSelectedId!!)
                return true
            }

            else -> return false
        }
    }

    private fun setupEditLanguageUI() {
        // With a languageName of "German", the title is the edit string, a space, then "German".
        addEditLanguageFragmentListener?.setToolbarTitle(getString(R.string.edit) + " " + languageName)
        // In edit mode the language itself cannot be changed, so only the other form fields stay
        // editable.
        custom_view_profile_language_form.setLanguageFieldDisabled()

        // The delete button is shown only in edit mode, and its click is left to the presenter.
        button_delete_language.show()
        button_delete_language.onButtonClickedListener = object :
            CustomActionButton.OnButtonClickListener {
            override fun onButtonClicked() {
                presenter.onDeleteButtonClicked()
            }
        }
    }

    /**
     * The host implements this to receive the edit-mode toolbar title.
     */
    interface AddEditLanguageFragmentListener {
        fun setToolbarTitle(title: String)
    }
}
