/*
 * Loads a picked image from its URI, reads its EXIF orientation, decodes it downsampled to about
 * screen size and turns it upright. The resulting bitmap can then be passed to
 * uploadCompressedImage, which shrinks it to a JPEG Base64 string off the main thread and sends it
 * with RestAdapter.profilePicture. On success it updates the view's user image, logs an event and
 * finishes. Both methods report failures through the shared crashlytics wrapper and the view's
 * error alert.
 */
package com.teldaria.bluecrew.ui.screens.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.graphics.rotationMatrix
import androidx.exifinterface.media.ExifInterface
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.extensions.subscribeComputations
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.dimen
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.BasePresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class CropPresenter(controller: CropController) : BasePresenter(), CropContract.Presenter {

  override val view: CropContract.View = controller
  val crashlytics = CrashlyticsWrapper()

  fun scaleBitmapToScreen(uri: Uri): Bitmap? {
    var inputStream: InputStream? = null
    try {
      // Returns null without any alert when there is no content resolver or the URI cannot be
      // opened.
      inputStream = view.contentResolver?.openInputStream(uri) ?: return null
      val exifInterface = ExifInterface(inputStream)
      val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
      // The EXIF parser consumes this stream, so the URI is reopened for the bounds-only decode.
      inputStream.close()
      inputStream = view.contentResolver?.openInputStream(uri) ?: return null
      val options = BitmapFactory.Options()
      options.inJustDecodeBounds = true
      BitmapFactory.decodeStream(inputStream, null, options)
      inputStream.close()
      // Width and height come from EXIF tags and fall back to the decoded bounds when the tags are
      // absent.
      val imageWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, options.outWidth)
      val imageHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, options.outHeight)
      val imageSizeMargin = dimen(R.dimen.crop_image_margin)
      val screenSize = view.screenSize
      val targetWidth = screenSize.width - imageSizeMargin * 2
      val targetHeight = screenSize.height - imageSizeMargin * 2
      // Double the sample size while the downsampled image still covers the target area
      var scale = 1
      // For a 4000x3000 image and a 1000x1800 target, scale 1 covers both sides, so it becomes 2.
      // At 2000x1500 the height is below 1800, so the loop stops and decodes at scale 2.
      while (imageWidth / scale >= targetWidth && imageHeight / scale >= targetHeight) {
        scale *= 2
      }
      options.inSampleSize = scale
      options.inJustDecodeBounds = false
      inputStream = view.contentResolver?.openInputStream(uri)
      val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
      crashlytics.log("Crop image, size: $imageWidth x $imageHeight, target size: $targetWidth x $targetHeight")
      val runtime = Runtime.getRuntime()
      crashlytics.log("Crop image, bitmap size: ${bitmap?.byteCount}, freeMemory: ${runtime.freeMemory()}, maxMemory: ${runtime.maxMemory()}")
      if (bitmap != null) {
        return fixRotation(bitmap, orientation)
      }
      // A null decode is turned into an IOException so it reaches the same report-and-alert path
      // as a read failure.
      throw IOException("BitmapFactory decodeStream returned a null bitmap")
    } catch (ioex: IOException) {
      if (ioex.isReportable()) crashlytics.recordException(ioex)
      view.alertError(
        string(
          R.string.alert_fail_io_error,
          ioex.message ?: ""
        ), throwable = ioex
      ) { view.finish() }
      // After the alert, the error path returns null, and the alert's callback finishes the view.
      return null
    } finally {
      inputStream?.close()
    }
  }

  fun uploadCompressedImage(bitmap: Bitmap, fromCamera: Boolean) {
    // Returns at once while isRefreshing is set, so a call made during an upload is ignored.
    if (isRefreshing) return
    val imageSizeMax = 400
    // The longer side is capped at 400, so 1200x900 gives 400 and 300x200 gives 300.
    val targetSize = Math.max(bitmap.width, bitmap.height).coerceAtMost(imageSizeMax)
    Single.create<String> { e ->
      val out = ByteArrayOutputStream()
      try {
        Bitmap.createScaledBitmap(bitmap, targetSize, targetSize, true)
          .compress(Bitmap.CompressFormat.JPEG, 90, out)
        // NO_WRAP keeps the Base64 string on one line with no line breaks.
        e.onSuccess(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
      } catch (er: Error) {
        e.onError(er)
      } finally {
        out.close()
      }
    }
      .subscribeComputations()
      .flatMap { image -> RestAdapter.profilePicture(image) }
      .observeOnMain()
      .refresh { view.swipeRefresh }
      .doOnSuccess { response ->
        view.updateUserImage(response.url)
        logEvent(if (fromCamera) FirebaseEvent.CROP_PHOTO_FROM_CAMERA else FirebaseEvent.CROP_PHOTO_FROM_GALLERY)
      }
      .subscribe({ view.finish() }, { e ->
        if (e.isReportable()) {
          crashlytics.log("uploadCompressedImage, original size: ${bitmap.width},${bitmap.height}, scaled size: $targetSize")
          crashlytics.recordException(e)
        }
        // Retry calls this method again with the same bitmap and flag.
        view.alertError(R.string.alert_fail_update_pic, throwable = e, retry = {
          uploadCompressedImage(bitmap, fromCamera)
        })
      })
      .disposeBy(view.disposables)
  }

  private fun fixRotation(source: Bitmap, orientation: Int): Bitmap {
    // Any other orientation value, including the default 0, returns the source bitmap unchanged.
    val rotationDegrees: Float = when (orientation) {
      ExifInterface.ORIENTATION_ROTATE_90 -> 90f
      ExifInterface.ORIENTATION_ROTATE_180 -> 180f
      ExifInterface.ORIENTATION_ROTATE_270 -> 270f
      else -> return source
    }
    val matrix = rotationMatrix(rotationDegrees)
    val b = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    // The source is recycled once the rotated copy exists, so callers must use only the returned
    // bitmap.
    source.recycle()
    return b
  }
}
