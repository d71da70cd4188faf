/*
 * Holds the tea service dialog state. sendContactInfo sets LOADING in a LiveData, runs the send
 * use case in the view model's coroutine scope, and the result callback later replaces LOADING
 * with SUCCESS or ERROR. The UI observes this through getContactInfoSentLiveData. Banner
 * visibility reads and writes go straight to their own use cases.
 */
package com.zenmetra.jobs.company.tea.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenmetra.jobs.common.error.ResultState
import com.zenmetra.jobs.common.rest.ServiceError
import com.zenmetra.jobs.common.rest.ServiceResult
import com.zenmetra.jobs.common.rest.ServiceResultCallback
import com.zenmetra.jobs.company.tea.model.TEAInformationDTO
import com.zenmetra.jobs.company.tea.usecase.GetTEABannerVisibilityUseCase
import com.zenmetra.jobs.company.tea.usecase.SendTEAContactDataUseCase
import com.zenmetra.jobs.company.tea.usecase.SetTEABannerVisibilityUseCase

import kotlinx.coroutines.launch

class TeaServiceDialogViewModel(
    private val sendTEAContactDataUseCase: SendTEAContactDataUseCase,
    private val setTEABannerVisibilityUseCase: SetTEABannerVisibilityUseCase,
    private val getTEABannerVisibilityUseCase: GetTEABannerVisibilityUseCase
) : ViewModel() {

    /**
     * Only this class writes it, and callers see it read-only through getContactInfoSentLiveData.
     * It holds no value until the first send.
     */
    private val teaContactInfoSentLivedata: MutableLiveData<ResultState> = MutableLiveData()

    fun sendContactInfo(contactInfoDTO: TEAInformationDTO) {
        // This is set before launching, so observers see LOADING before any result arrives.
        teaContactInfoSentLivedata.value = ResultState.LOADING
        try {
            viewModelScope.launch {
                sendTEAContactDataUseCase.execute(contactInfoDTO, serviceResultCallback())
            }
        } catch (e: Exception) {
            teaContactInfoSentLivedata.value = ResultState.ERROR
        }
    }

    /**
     * Each send gets a new callback object. Both outcomes assign through value, so they must
     * arrive on the main thread.
     */
    private fun serviceResultCallback() = object : ServiceResultCallback {
        override fun onServiceResult(response: ServiceResult) {
            teaContactInfoSentLivedata.value = ResultState.SUCCESS
        }

        override fun onServiceError(error: ServiceError) {
            teaContactInfoSentLivedata.value = ResultState.ERROR
        }
    }

    fun getContactInfoSentLiveData(): LiveData<ResultState> = teaContactInfoSentLivedata

    fun setBannerVisibility(showBannerAgain: Boolean) {
        setTEABannerVisibilityUseCase.execute(showBannerAgain)
    }

    fun isSpinnerChecked() = getTEABannerVisibilityUseCase.execute()
}
