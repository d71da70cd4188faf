/*
 * onCreate runs the setup in a fixed order: it stores the application context in a companion
 * field, registers the lifecycle monitor, configures Parse from string resources, starts Koin with
 * appModule and then initializes Firebase. appModule's definitions read appContext when they are
 * resolved, so nothing may inject from them before onCreate has set that field. Presenters are
 * factories that take their view as an injection parameter, and StorageManager is the module's one
 * single.
 */
package com.zenmetra.jobs

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.parse.Parse
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceFormViewPresenter
import com.zenmetra.jobs.candidate.experience.newexperience.ExperiencePresenter
import com.zenmetra.jobs.candidate.experience.newexperience.ExperienceView
import com.zenmetra.jobs.candidate.experience.newexperience.IExperience
import com.zenmetra.jobs.candidate.profile.candidate.language.AddEditDeleteLanguagePresenter
import com.zenmetra.jobs.candidate.profile.candidate.language.AddEditDeleteLanguageView
import com.zenmetra.jobs.candidate.profile.candidate.language.ILanguageForm
import com.zenmetra.jobs.candidate.profile.candidate.language.LanguageFormViewPresenter
import com.zenmetra.jobs.candidate.interactor.alerts.CreateAlertFromWallParamsInteractor
import com.zenmetra.jobs.candidate.interactor.alerts.CreateSearchAlertInteractor
import com.zenmetra.jobs.candidate.interactor.alerts.GetSearchAlertsInteractor
import com.zenmetra.jobs.common.AppStateChangeMonitor
import com.zenmetra.jobs.common.currentuser.interactor.GetCurrentUserCountryInteractor
import com.zenmetra.jobs.common.currentuser.interactor.IsUserAuthenticatedInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionsByCountryInteractor
import com.zenmetra.jobs.common.interactor.positions.GetPositionsForCurrentUserInteractor
import com.zenmetra.jobs.common.list.multioption.MultiOptionListPresenter
import com.zenmetra.jobs.common.list.multioption.MultiOptionListView
import com.zenmetra.jobs.common.sharedpref.StorageManager
import com.zenmetra.jobs.company.tea.usecase.GetTEABannerVisibilityUseCase
import com.zenmetra.jobs.company.tea.usecase.SendTEAContactDataUseCase
import com.zenmetra.jobs.company.tea.usecase.SetTEABannerVisibilityUseCase
import com.zenmetra.jobs.company.tea.vm.TeaServiceDialogViewModel
import org.koin.androidx.viewmodel.ext.koin.viewModel
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext

/**
 * The app: connects Parse to the backend named in the settings, starts the dependency container,
 * Firebase and the monitor of the app's visibility.
 */
class JobsApplication : Application() {
    private var parseInitialized = false

    override fun onCreate() {
        super.onCreate()
        // Set first because appModule's definitions read it; reading it before this line throws
        // UninitializedPropertyAccessException.
        appContext = applicationContext
        // The monitor gets the callbacks of every activity created in this process from here on.
        registerActivityLifecycleCallbacks(AppStateChangeMonitor.getInstance())
        Parse.initialize(Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build())
        // Set only after Parse.initialize has returned, so isParseInitialized reads true only once
        // Parse is configured.
        parseInitialized = true
        // Koin must be started before any injection, such as the StorageManager lookup in
        // BaseFragment.onAttach; appModule is the only module started.
        StandAloneContext.startKoin(listOf(appModule))
        FirebaseApp.initializeApp(this)
    }

    fun isParseInitialized(): Boolean = parseInitialized

    companion object {
        lateinit var appContext: Context

        val appModule = module {
            // A single: one StorageManager built on appContext is shared by every injector,
            // including each BaseFragment.
            single { StorageManager(appContext) }
            // A destructured factory needs the view passed as an injection parameter, and each
            // injection builds a new presenter.
            factory { (view: IExperience) -> ExperienceFormViewPresenter(view) }
            factory { (view: ILanguageForm) -> LanguageFormViewPresenter(view) }
            factory { (view: AddEditDeleteLanguageView) -> AddEditDeleteLanguagePresenter(view) }
            factory { (view: ExperienceView) -> ExperiencePresenter(view) }
            // get() resolves the constructor argument by type, so that type needs a definition in
            // appModule.
            factory { GetTEABannerVisibilityUseCase(get()) }
            factory { SetTEABannerVisibilityUseCase(get()) }
            factory { SendTEAContactDataUseCase() }
            // A viewModel definition keeps one instance for its owner's lifecycle; each of its
            // three get() calls is resolved by the parameter's type.
            viewModel { TeaServiceDialogViewModel(get(), get(), get()) }
            factory { (view: MultiOptionListView) -> MultiOptionListPresenter(view) }
            // Builds the presenter with its interactors created inline; CandidateService is passed
            // as is, without a constructor call.
            factory { (view: com.zenmetra.jobs.company.candidates.profile.CandidateProfileView) ->
                com.zenmetra.jobs.company.candidates.profile.CandidateProfilePresenter(view,
                    com.zenmetra.jobs.company.candidates.profile.interactors.GetCandidateByIdAndOfferInteractor(
                        com.zenmetra.jobs.company.candidates.profile.manager.CandidateService),
                    com.zenmetra.jobs.common.interactor.GetOfferByIdInteractor(),
                    com.zenmetra.jobs.company.interactor.GetNumberActiveServicesInteractor()) }
            factory { IsUserAuthenticatedInteractor() }
            factory { GetSearchAlertsInteractor() }
            // Interactors that need a Context get appContext, so they keep no activity alive.
            factory { CreateAlertFromWallParamsInteractor(appContext) }
            factory { CreateSearchAlertInteractor(get()) }
            // Both inner interactors are created anew for each injection.
            factory { GetPositionsForCurrentUserInteractor(GetCurrentUserCountryInteractor(appContext), GetPositionsByCountryInteractor(appContext)) }
            // The offer form's sector list
            viewModel { com.zenmetra.jobs.company.offer.publishoffer.sector.SectorListViewModel(com.zenmetra.jobs.common.model.sector.interactor.SectorPremiumInteractor()) }
        }
    }
}
