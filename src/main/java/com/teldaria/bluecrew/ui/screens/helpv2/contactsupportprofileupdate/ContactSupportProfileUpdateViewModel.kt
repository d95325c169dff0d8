/*
 * Collects a profile update request and sends support messages to Zendesk. The two Rx flows mirror
 * each other: each runs a use case on the io scheduler, reports loading, success or error through
 * its own LiveData, and is held in one CompositeDisposable that onCleared disposes. The form lives
 * in profileUpdateViewModel. initModel posts an empty model, and each update reads the current
 * value, applies one change and posts the copy back. The two button handlers treat the update type
 * as two independent switches, address and phone, and flip one of them.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.ProfileUpdateModel
import com.teldaria.bluecrew.domain.models.ProfileUpdateType
import com.teldaria.bluecrew.domain.models.updateAddress
import com.teldaria.bluecrew.domain.models.updateAddressUnit
import com.teldaria.bluecrew.domain.models.updatePhoneNumber
import com.teldaria.bluecrew.domain.models.updateUpdateType
import com.teldaria.bluecrew.domain.models.updateVerifiedAddress
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import zendesk.support.Request

class ContactSupportProfileUpdateViewModel @Inject constructor(
    private val createZendeskInteractionUseCase: CreateZendeskInteractionUseCase,
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase
) : ViewModel() {

    val zendeskResultLiveData = MutableLiveData<Resource<Request>>()
    val zendeskInteractionsLiveData = MutableLiveData<Resource<List<Request>>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Current form model. It is null until the post from initModel has been dispatched to the main
     * thread.
     */
    var profileUpdateViewModel = MutableLiveData<ProfileUpdateModel>()

    fun createZendeskInteraction(tag: String, supportMessage: String) {
        compositeDisposable.add(createZendeskInteractionUseCase.executeMessage(tag, supportMessage)
            .doOnSubscribe { zendeskResultLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { request -> zendeskResultLiveData.setSuccess(request) },
                { e -> zendeskResultLiveData.setError(e.message) }
            ))
    }

    /**
     * Returns whether the subscription was added to compositeDisposable.
     */
    fun getAllZendeskInteractions(): Boolean =
        compositeDisposable.add(getAllZendeskInteractionsUseCase.execute()
            .doOnSubscribe { zendeskInteractionsLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list -> zendeskInteractionsLiveData.setSuccess(list) },
                { e -> zendeskInteractionsLiveData.setError(e.message) }
            ))

    fun initModel() {
        // Starts with TYPE_NONE, two empty strings, null and false, in the positional order of
        // ProfileUpdateModel's constructor.
        profileUpdateViewModel.postValue(ProfileUpdateModel(ProfileUpdateType.TYPE_NONE, "", "", null, false))
    }

    /**
     * Like the four update methods below, this reads .value, which reflects only posts already
     * dispatched, and applies one change. When .value is null, null is posted.
     */
    fun updateModelUpdateType(updateType: ProfileUpdateType) {
        profileUpdateViewModel.postValue(
            profileUpdateViewModel.value?.updateUpdateType(updateType)
        )
    }

    fun updateModelPhoneNumber(phoneNumber: String) {
        profileUpdateViewModel.postValue(
            profileUpdateViewModel.value?.updatePhoneNumber(phoneNumber)
        )
    }

    fun updateModelAddress(address: String) {
        profileUpdateViewModel.postValue(
            profileUpdateViewModel.value?.updateAddress(address)
        )
    }

    fun updateModelAddressUnit(addressUnit: String) {
        profileUpdateViewModel.postValue(
            profileUpdateViewModel.value?.updateAddressUnit(addressUnit)
        )
    }

    /**
     * The supervisor flag is stored through updateVerifiedAddress.
     */
    fun updateModelNotifiedSupervisor(hasNotifiedSupervisor: Boolean) {
        profileUpdateViewModel.postValue(
            profileUpdateViewModel.value?.updateVerifiedAddress(hasNotifiedSupervisor)
        )
    }

    /**
     * Flips the address switch and keeps the phone switch as it is: NONE and ADDRESS swap, and
     * PHONE and BOTH swap. Example: from TYPE_PHONE a click gives TYPE_BOTH, and a second click
     * returns to TYPE_PHONE.
     */
    fun onUpdateAddressButtonClicked() {
        when (profileUpdateViewModel.value?.updateType) {
            ProfileUpdateType.TYPE_NONE -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_ADDRESS)
            }
            ProfileUpdateType.TYPE_PHONE -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_BOTH)
            }
            ProfileUpdateType.TYPE_ADDRESS -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_NONE)
            }
            ProfileUpdateType.TYPE_BOTH -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_PHONE)
            }
            // With no model dispatched yet, the click is ignored.
            null -> Unit
        }
    }

    /**
     * Flips the phone switch and keeps the address switch as it is: NONE and PHONE swap, and
     * ADDRESS and BOTH swap. Example: from TYPE_BOTH a click gives TYPE_ADDRESS.
     */
    fun onUpdatePhoneButtonClicked() {
        when (profileUpdateViewModel.value?.updateType) {
            ProfileUpdateType.TYPE_NONE -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_PHONE)
            }
            ProfileUpdateType.TYPE_PHONE -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_NONE)
            }
            ProfileUpdateType.TYPE_ADDRESS -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_BOTH)
            }
            ProfileUpdateType.TYPE_BOTH -> {
                updateModelUpdateType(ProfileUpdateType.TYPE_ADDRESS)
            }
            // With no model dispatched yet, the click is ignored.
            null -> Unit
        }
    }

    /**
     * Disposing stops pending use-case callbacks from writing to LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
