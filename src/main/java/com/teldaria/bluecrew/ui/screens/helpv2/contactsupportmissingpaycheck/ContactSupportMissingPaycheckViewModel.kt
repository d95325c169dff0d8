package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.ShiftPaycheckModel
import com.teldaria.bluecrew.domain.models.updateExtraDetails
import com.teldaria.bluecrew.domain.models.updateSelectedDate
import com.teldaria.bluecrew.domain.usecase.CreatePaycheckZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import zendesk.support.Request

class ContactSupportMissingPaycheckViewModel
@Inject
constructor(
  private val createPaycheckZendeskInteractionUseCase:
    CreatePaycheckZendeskInteractionUseCase,
  private val getAllZendeskInteractionsUseCase:
    GetAllZendeskInteractionsUseCase
) : ViewModel() {

  val zendeskResultLiveData = MutableLiveData<Resource<Request>>()
  val zendeskInteractionsLiveData = MutableLiveData<Resource<List<Request>>>()
  private val compositeDisposable = CompositeDisposable()
  val shiftPaycheckModel = MutableLiveData<ShiftPaycheckModel>()
  private var latestModel: ShiftPaycheckModel? = null

  /**
   * Calls the [CreatePaycheckZendeskInteractionUseCase] to create a Missing Paycheck
   * issue through the Zendesk integration.
   * @return whether the subscription was added to the disposables
   */
  fun createPaycheckZendeskPaycheckInteraction(
    tag: String,
    date: Date?,
    message: String,
  ): Boolean {
    // There is no observeOn, so the loading, success and error updates run on an io thread.
    // Returns false once the ViewModel has been cleared; the new subscription is then disposed at
    // once.
    return compositeDisposable.add(
      createPaycheckZendeskInteractionUseCase.execute(tag, date, message)
        .doOnSubscribe { zendeskResultLiveData.setLoading() }
        .subscribeOn(Schedulers.io())
        .subscribe(
          { zendeskResultLiveData.setSuccess(it) },
          { zendeskResultLiveData.setError(it.message) }
        )
    )
  }

  /**
   * Calls the [GetAllZendeskInteractionsUseCase] to retrieve all the Zendesk Requests.
   * @return whether the subscription was added to the disposables
   */
  fun getAllZendeskInteractions(): Boolean {
    // Same threading and return rules as the create call: the LiveData updates run on an io
    // thread.
    return compositeDisposable.add(
      getAllZendeskInteractionsUseCase.execute()
        .doOnSubscribe { zendeskInteractionsLiveData.setLoading() }
        .subscribeOn(Schedulers.io())
        .subscribe(
          { zendeskInteractionsLiveData.setSuccess(it) },
          { zendeskInteractionsLiveData.setError(it.message) }
        )
    )
  }

  fun initModel() {
    // Starts with no selected date and empty extra details.
    postModel { ShiftPaycheckModel(null, "") }
  }

  fun updateModelSelectedDate(selectedDate: Date) {
    // Before initModel has been called, the model is null and null is posted.
    postModel { it?.updateSelectedDate(selectedDate) }
  }

  fun updateModelExtraDetails(extraDetails: String) {
    postModel { it?.updateExtraDetails(extraDetails) }
  }

  /**
   * value does not yet show posts still waiting for the main thread, so each update builds on
   * latestModel, the model last posted.
   */
  @Synchronized
  private fun postModel(update: (ShiftPaycheckModel?) -> ShiftPaycheckModel?) {
    latestModel = update(latestModel)
    shiftPaycheckModel.postValue(latestModel)
  }

  /**
   * (Rx) Disposes data streams when [viewModel][ViewModel] is destroyed inside
   * the [ViewModelStore]
   */
  override fun onCleared() {
    if (!compositeDisposable.isDisposed) {
      compositeDisposable.dispose()
    }
    super.onCleared()
  }
}
