/*
 * Holds one nullable LiveData per kind of transient UI message. Clearing the view model sets all
 * four back to null.
 */
package com.teldaria.bluecrew.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.BottomSheet
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.models.ToastMsg

class MainViewModel : ViewModel() {
    val alert = MutableLiveData<Alert?>()
    val bottomSheet = MutableLiveData<BottomSheet?>()
    val snack = MutableLiveData<Snack?>()
    val toast = MutableLiveData<ToastMsg?>()


    override fun onCleared() {
        alert.value = null
        bottomSheet.value = null
        snack.value = null
        toast.value = null
    }
}
