/*
 * Runs the work-history step of signup: each public method starts one use case on an IO scheduler,
 * observes the result through observeOnMain and publishes loading, success or error into one
 * LiveData. A view model instance keeps every subscription in one CompositeDisposable, which
 * onCleared disposes. Adding and editing a job both report through addWorkHistoryLiveData, while
 * deleting, listing and fetching the next question each have their own LiveData. answerQuestion
 * saves the next question and maps it with the user before it is published.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.workhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.WorkHistoryModel
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddWorkHistoryUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupDeleteWorkHistoryUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupEditWorkHistoryUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetWorkHistoryUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SignupWorkHistoryViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val addWorkHistoryUseCase: SignupAddWorkHistoryUseCase,
    private val editWorkHistoryUseCase: SignupEditWorkHistoryUseCase,
    private val deleteWorkHistoryUseCase: SignupDeleteWorkHistoryUseCase,
    private val getWorkHistoryUseCase: SignupGetWorkHistoryUseCase,
    private val getErrorMessageUseCase: GetErrorMessageUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase,
) : ViewModel() {

    /**
     * Set with postValue, so setCurrentQuestion can be called from any thread; the value is
     * applied later on the main thread.
     */
    val currentQuestionModel = MutableLiveData<QuestionDomainModel>()
    /**
     * Add and edit both write here, so an observer cannot tell from a value alone which operation
     * produced it.
     */
    val addWorkHistoryLiveData = MutableLiveData<Resource<WorkHistoryModel>>()
    val currentWorkHistoryLiveData = MutableLiveData<Resource<List<WorkHistoryModel>>>()
    val deleteWorkHistoryLiveData = MutableLiveData<Resource<WorkHistoryModel>>()
    val answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()

    /**
     * Holds every subscription started below, so that onCleared can cancel requests that are still
     * running.
     */
    private val compositeDisposable = CompositeDisposable()

    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        currentQuestionModel.postValue(currentQuestion)
    }

    fun userAddPreviousJob(user: User, previousJob: WorkHistoryModel) {
        compositeDisposable.add(
            addWorkHistoryUseCase
                .execute(user.internal_id, previousJob)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { addWorkHistoryLiveData.setLoading() }
                .subscribe({ addWorkHistoryResponse ->
                    previousJob.id = addWorkHistoryResponse.insertId
                    // The server's insertId is written into the caller's previousJob object before
                    // it is published; for example, an insertId of 42 makes previousJob.id 42.
                    addWorkHistoryLiveData.setSuccess(previousJob)
                }, { throwable ->
                    if (throwable is NetworkException && throwable.code() == 500) {
                        // Only a NetworkException with code 500 gets the fixed INTERNAL_ERROR key;
                        // any other failure gets the message that getErrorMessageUseCase builds
                        // for QuestionType.SKILLS.
                        addWorkHistoryLiveData.setError(INTERNAL_ERROR)
                    } else addWorkHistoryLiveData.setError(
                        getErrorMessageUseCase.execute(QuestionType.SKILLS, throwable))
                })
        )
    }

    fun userDeletePreviousJob(user: User, workHistory: WorkHistoryModel) {
        compositeDisposable.add(
            deleteWorkHistoryUseCase
                .execute(user.internal_id, workHistory.id)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { deleteWorkHistoryLiveData.setLoading() }
                .subscribe({
                    // The delete response is ignored and the job that was passed in is published,
                    // so observers can remove it by its id.
                    deleteWorkHistoryLiveData.setSuccess(workHistory)
                }, { throwable ->
                    deleteWorkHistoryLiveData.setError(throwable.message)
                })
        )
    }

    fun userEditPreviousJob(user: User, editedJob: WorkHistoryModel) {
        compositeDisposable.add(
            editWorkHistoryUseCase
                .execute(user.internal_id, editedJob)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { addWorkHistoryLiveData.setLoading() }
                .subscribe({
                    // The job returned by the edit call is given editedJob's id, so observers can
                    // match it with the entry they already show.
                    it.id = editedJob.id
                    addWorkHistoryLiveData.setSuccess(it)
                }, { throwable ->
                    if (throwable is NetworkException && throwable.code() == 500) {
                        addWorkHistoryLiveData.setError(INTERNAL_ERROR)
                    } else addWorkHistoryLiveData.setError(
                        getErrorMessageUseCase.execute(QuestionType.SKILLS, throwable))
                })
        )
    }

    fun userGetPreviousJobs(user: User, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
            getWorkHistoryUseCase
                .execute(user.internal_id)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { currentWorkHistoryLiveData.setLoading() }
                .subscribe({
                    currentWorkHistoryLiveData.setSuccess(it)
                }, { throwable ->
                    if (throwable.isReportable()) {
                        // Only errors that isReportable accepts go to Crashlytics; every error
                        // still reaches the LiveData as its message, which may be null.
                        crashlyticsWrapper.logException(throwable)
                    }
                    currentWorkHistoryLiveData.setError(throwable.message)
                })
        )
    }

    /**
     * The raw question is saved in doOnSuccess before map runs, so it is saved even if mapping
     * fails. An exception from saving or mapping ends in the error branch. user may be null and is
     * handed to QuestionMapperV2 unchanged.
     */
    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
            getNextQuestionUseCase
                .execute(id)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { this.answerQuestionLiveData.setLoading() }
                .doOnSuccess(saveSignupUseCase::execute)
                .map { signupFormQuestion ->
                    return@map QuestionMapperV2(signupFormQuestion, user).toQuestion()
                }.subscribe({
                    this.answerQuestionLiveData.setSuccess(it)
                }, { throwable ->
                    if (throwable.isReportable()) {
                        crashlyticsWrapper.logException(throwable)
                    }
                    this.answerQuestionLiveData.setError(throwable.message)
                })
        )
    }

    override fun onCleared() {
        // Disposing cancels pending requests, so no callback writes to the LiveData after the view
        // model is gone.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    companion object {
        /**
         * This is an error key for the view to resolve, not a message for the user; it is posted
         * only for HTTP 500 in add and edit.
         */
        const val INTERNAL_ERROR = "internal_error"
        const val GENERAL_ERROR = "general_error"
    }
}
