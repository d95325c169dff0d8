/*
 * Loads referral data and publishes it as a Resource through referralModel: loading on subscribe,
 * then success with the model or an error key. Each subscription is held in a CompositeDisposable
 * that onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.refer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.ReferDomainModel
import com.teldaria.bluecrew.domain.usecase.GetReferralsUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ReferViewModel @Inject constructor(
    private val getReferralsUseCase: GetReferralsUseCase
) : ViewModel() {

    companion object {
        /**
         * INTERNAL_ERROR is set only for a NetworkException whose code is 500; any other failure
         * sets GENERAL_ERROR.
         */
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    var referralModel: MutableLiveData<Resource<ReferDomainModel>> = MutableLiveData()

    /**
     * Each call starts a new request without cancelling earlier ones, so whichever finishes last
     * sets the final state.
     */
    fun getReferrals() {
        compositeDisposable.add(
            getReferralsUseCase.execute()
                .doOnSubscribe { referralModel.setLoading() }
                .subscribe({
                    referralModel.setSuccess(it)
                }, {
                    if (it is NetworkException && it.code() == 500) {
                        referralModel.setError(INTERNAL_ERROR)
                    } else {
                        referralModel.setError(GENERAL_ERROR)
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposing the composite cancels every subscription added by getReferrals.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
