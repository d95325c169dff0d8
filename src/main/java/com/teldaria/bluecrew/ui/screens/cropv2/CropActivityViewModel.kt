/*
 * Turns a bitmap into a small Base64 JPEG, uploads it as a profile picture and reports progress
 * through uploadPhotoLiveData as loading, success or an error key. uploadCompressedImage builds
 * the encoding step as a Single and chains the upload onto it. The subscription is kept in
 * compositeDisposable until onCleared disposes it.
 */
package com.teldaria.bluecrew.ui.screens.cropv2

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.extensions.subscribeComputations
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.responses.ProfilePicResponse
import com.teldaria.bluecrew.state.Resource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.ByteArrayOutputStream
import javax.inject.Inject

class CropActivityViewModel @Inject constructor() : ViewModel() {

    val uploadPhotoLiveData = MutableLiveData<Resource<ProfilePicResponse>>()
    private val compositeDisposable = CompositeDisposable()
    val crashlytics = CrashlyticsWrapper()

    fun uploadCompressedImage(bitmap: Bitmap, fromCamera: Boolean) {
        // The longer side, capped at 400, becomes both the width and the height: a 1200×800 bitmap
        // gives size 400, and a 300×200 one gives 300.
        val size = Math.max(bitmap.width, bitmap.height).coerceAtMost(400)
        val pictureSingle = Single.create<String> { emitter ->
            val stream = ByteArrayOutputStream()
            try {
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true)
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                // NO_WRAP keeps the encoded string on one line, with no newline characters
                // inserted.
                val image = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
                emitter.onSuccess(image)
            } catch (e: Error) {
                emitter.onError(e)
            } finally {
                // This runs after both success and failure, so the stream is closed on either
                // path.
                stream.close()
            }
        }
        // The chain encodes the image first and then uploads the resulting string; loading is
        // published on subscribe, before encoding starts.
        val disposable = pictureSingle.subscribeComputations()
                .flatMap { RestAdapter.profilePicture(it) }
                .observeOnMain()
                .doOnSubscribe { uploadPhotoLiveData.setLoading() }
                .subscribe({
                    // The analytics event records where the photo came from, chosen by fromCamera.
                    logEvent(if (fromCamera) FirebaseEvent.CROP_PHOTO_FROM_CAMERA else FirebaseEvent.CROP_PHOTO_FROM_GALLERY)
                    uploadPhotoLiveData.setSuccess(it)
                }, {
                    if (it.isReportable()) {
                        crashlytics.log("uploadCompressedImage, original size: ${bitmap.width},${bitmap.height}, scaled size: $size")
                        crashlytics.recordException(it)
                    }
                    // Network failures map to INTERNET_ERROR; every other failure, reportable or
                    // not, maps to PHOTO_SET_ERROR.
                    if (it.isNetworkIssue()) uploadPhotoLiveData.setError(INTERNET_ERROR) else uploadPhotoLiveData.setError(PHOTO_SET_ERROR)
                })
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Disposing drops any upload still in flight, so its callbacks no longer write to
        // uploadPhotoLiveData after the ViewModel is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    companion object {
        const val GENERAL_ERROR = "general_error"
        const val INTERNET_ERROR = "internet_error"
        const val INTERNAL_ERROR = "internal_error"
        const val PHOTO_SET_ERROR = "photo_set_error"
    }
}
