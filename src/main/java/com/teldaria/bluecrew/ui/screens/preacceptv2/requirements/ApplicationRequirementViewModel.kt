/*
 * Holds the typed appeal text as LiveData, so the fragment's submit-button state survives
 * configuration changes.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ApplicationRequirementViewModel @Inject constructor() : ViewModel() {

    var appealModel: MutableLiveData<String> = MutableLiveData()

    fun updateAppealModel(appeal: String) {
        appealModel.postValue(appeal)
    }
}
