/*
 * Lets the user take or pick a photo, shows it in a crop view scaled to the screen and turned
 * upright from its EXIF orientation, and uploads the cropped bitmap through the view model.
 * onCreate either loads an image Uri passed in the extras or, on a fresh start, launches the
 * camera or the gallery as the BUNDLE_FROM_CAMERA extra says. Both launchers first pass through
 * checkPermissions, which keeps pending requests in permissionRequests until
 * onRequestPermissionsResult answers them. onActivityResult decodes the returned image with
 * scaleBitmapToScreen. The crop button then uploads the crop, and updateProfilePic reacts to the
 * upload's LiveData, finishing with RESULT_OK on success.
 */
package com.teldaria.bluecrew.ui.screens.cropv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.rotationMatrix
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.checkHasPermission
import com.teldaria.bluecrew.domain.extensions.dimen
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gson
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.responses.ProfilePicResponse
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.domain.util.PermissionRequest
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.alertError
import com.teldaria.bluecrew.ui.base.extensions.screenSize
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.isseiaoki.simplecropview.CropImageView
import dagger.android.AndroidInjection
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CropActivity : AppCompatActivity() {

    /**
     * Filled by AndroidInjection.inject in onCreate and used only to build viewModel.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    val crashlytics = CrashlyticsWrapper()
    /**
     * Permission requests still waiting for an answer; each is matched by its requestCode in
     * onRequestPermissionsResult and removed once answered.
     */
    val permissionRequests = mutableListOf<PermissionRequest>()

    /**
     * Last cropped bitmap, kept so the retry button of the upload error alert can send the same
     * crop again.
     */
    private var bitmap: Bitmap? = null
    /**
     * Copied from the BUNDLE_FROM_CAMERA extra when cropping and sent with every upload and retry
     * of that bitmap.
     */
    private var isFromCamera = false

    private lateinit var viewModel: CropActivityViewModel
    /**
     * Location of the image being shown. takePicture sets it before launching the camera, which
     * writes there; a gallery result or the BUNDLE_IMAGE_URI extra can also set it, and
     * updateUserImage clears it.
     */
    private var uri: Uri? = null

    companion object {
        /**
         * Key of an extra whose string value onCreate parses into a Uri with gson.
         */
        private const val BUNDLE_IMAGE_URI = "uri"
        /**
         * Request codes that tell the camera and gallery results apart in onActivityResult.
         */
        private const val FROM_CAMERA = 1
        private const val FROM_GALLERY = 2

        /**
         * Sets only BUNDLE_FROM_CAMERA, so an activity started this way has no image Uri and
         * launches the camera or gallery on its first creation.
         */
        fun getIntent(context: Context?, fromCamera: Boolean): Intent {
            val intent = Intent(context, CropActivity::class.java)
            intent.putExtra("BUNDLE_FROM_CAMERA", fromCamera)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is ready when the view model is
        // built below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(com.teldaria.bluecrew.R.layout.controller_crop)
        setSupportActionBar(findViewById(com.teldaria.bluecrew.R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CropActivityViewModel::class.java)
        // Upload progress and results reach the screen only through this observer.
        viewModel.uploadPhotoLiveData.observe(this, Observer(this::updateProfilePic))

        val button = findViewById<FloatingActionButton>(com.teldaria.bluecrew.R.id.fab)

        // With no extras the click does nothing; with extras, an empty crop cancels and closes the
        // screen, and otherwise the crop is uploaded.
        button.setOnClickListener {
            logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "SIGNUP_CROP_CLICKCROP")

            val bundle = intent.extras

            if (bundle != null) {
                if (findViewById<CropImageView>(com.teldaria.bluecrew.R.id.cropImageView).croppedBitmap != null) {
                        bitmap = findViewById<CropImageView>(com.teldaria.bluecrew.R.id.cropImageView).croppedBitmap
                        isFromCamera = bundle.getBoolean("BUNDLE_FROM_CAMERA")
                        bitmap?.let { bmp -> viewModel.uploadCompressedImage(bmp, isFromCamera) }
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

        val bundle = intent.extras
        if (bundle != null) {
            // Writes this marker every time the screen opens with extras; updateUserImage writes
            // the same pair again after a successful upload.
            prefs.save("SAVED_PHOTO_SETUP" to "PHOTO")
            if (uri == null) {
                // An extra that gson can't parse is removed and treated as missing, so a bad value
                // falls through to launching a picker.
                uri = try {
                    gson.fromJson(bundle.getString(BUNDLE_IMAGE_URI), Uri::class.java)
                } catch (e: Exception) {
                    bundle.remove(BUNDLE_IMAGE_URI)
                    null
                }
            }

            // A known Uri is shown directly. Otherwise a picker is launched only on a fresh start
            // and when BUNDLE_SKIP is unset, so recreating the activity, for example after
            // rotation, doesn't launch the camera or gallery again.
            if (uri != null) {
                loadFromUri()
            } else if (savedInstanceState == null && !bundle.getBoolean("BUNDLE_SKIP", false)) {
                if (bundle.getBoolean("BUNDLE_FROM_CAMERA")) {
                    takePicture()
                } else {
                    getImageFromGallery()
                }
            }

            // Marks the intent so the picker is not launched again when the same extras are read.
            intent.putExtra("BUNDLE_SKIP", true)
        }

        // Logged on every onCreate, recreations included.
        logEvent(FirebaseEvent.SIGNUP_CROP_LANDPAGE)
    }

     /**
      * A null resource is ignored. SUCCESS with null data only hides the progress and leaves the
      * screen open.
      */
     private fun updateProfilePic(resource: Resource<ProfilePicResponse>?) {
        resource?.run {
            when (state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()
                    data?.let {
                        updateUserImage(it.url)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    // The message "internet_error" picks the no-internet text. Retry resends the
                    // stored bitmap with the same camera flag instead of cropping again.
                    alertError(this@CropActivity,
                        if(message == "internet_error") string(com.teldaria.bluecrew.R.string.error_no_internet)
                            else string(com.teldaria.bluecrew.R.string.alert_fail_update_pic),
                        string(com.teldaria.bluecrew.R.string.btn_dismiss),
                        string(com.teldaria.bluecrew.R.string.btn_retry),
                        { dialog -> dialog.dismiss() },
                        {
                            bitmap?.let { bitmap ->
                                viewModel.uploadCompressedImage(bitmap, isFromCamera)
                            }
                        })
                }
            }
        }
    }

    /**
     * A cancelled or unmatched result gives null and closes the screen. The camera result is read
     * from the uri set in takePicture, because the camera writes to EXTRA_OUTPUT rather than
     * returning the image in data; a gallery result replaces uri with data.data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bitmap = when {
             resultCode != Activity.RESULT_CANCELED -> when {
                requestCode == FROM_CAMERA && uri != null -> scaleBitmapToScreen(uri!!)
                requestCode == FROM_GALLERY && data != null -> {
                    uri = data.data
                    // A gallery result without a Uri returns here, so the screen neither closes
                    // nor changes its image.
                    if (uri == null) return
                    scaleBitmapToScreen(uri!!)
                }
                else -> null
            }
            else -> null
        }

        if (bitmap == null) finish() else {
            findViewById<CropImageView>(com.teldaria.bluecrew.R.id.cropImageView)?.setImageBitmap(bitmap)
        }
    }

    /**
     * Shows the image at the saved [Uri], scaled to fit the screen
     * Finishes the activity if the image can't be loaded
     */
    private fun loadFromUri() {
        // A null uri and a failed decode both close the screen.
        val bitmap = uri?.let { scaleBitmapToScreen(it) }
        if (bitmap == null) finish() else {
            findViewById<CropImageView>(com.teldaria.bluecrew.R.id.cropImageView)?.setImageBitmap(bitmap)
        }
    }

    private fun getImageFromGallery() {
        // Denial reports the error and shows an alert whose OK cancels and closes the screen.
        checkPermissions(arrayOf(Permission.WRITE_EXTERNAL_STORAGE)) { allowed ->
            if (!allowed) {
                val e = Throwable("User denied gallery permission")
                if (e.isReportable()) crashlytics.recordException(e)

                alertError(this@CropActivity, string(com.teldaria.bluecrew.R.string.alert_fail_permission),
                    string(com.teldaria.bluecrew.R.string.btn_ok), { setResult(Activity.RESULT_CANCELED); finish() })
            } else {
                val selectPictureIntent = Intent()
                    .setType("image/*")
                    .setAction(Intent.ACTION_GET_CONTENT)

                // A null resolveActivity means no installed app can handle the intent, so the same
                // cancel-and-close alert is shown.
                packageManager?.let { packageManager ->
                    if (selectPictureIntent.resolveActivity(packageManager) == null) {
                        val e = Throwable("Gallery not available")
                        if (e.isReportable()) crashlytics.recordException(e)

                        alertError(this@CropActivity,
                            string(com.teldaria.bluecrew.R.string.alert_fail_no_gallery),
                            string(com.teldaria.bluecrew.R.string.btn_ok),
                            { setResult(Activity.RESULT_CANCELED); finish() })
                    } else {
                        startActivityForResult(selectPictureIntent, FROM_GALLERY)
                    }
                }
            }
        }
    }

    /**
     * When every permission is already held, the callback runs at once. Otherwise only the missing
     * ones are requested, under the new request's requestCode, and the callback runs later from
     * onRequestPermissionsResult. For example, with CAMERA held and storage missing, the request
     * asks only for storage.
     */
    fun checkPermissions(permissions: Array<Permission>, result: (granted: Boolean) -> Unit) {
        if (permissions.all { checkHasPermission(it) }) {
            // All permissions granted
            result(true)
        } else {
            // Not all permissions granted, so request them
            val permissionRequest = PermissionRequest(permissions.filterNot { checkHasPermission(it) }
                .toTypedArray(), result)
            permissionRequests.add(permissionRequest)

            ActivityCompat.requestPermissions(
                this,
                permissionRequest.permissions.map { it.permissionName }.toTypedArray(),
                permissionRequest.requestCode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Unknown request codes are ignored. The answer is worked out again with
        // checkHasPermission rather than read from grantResults.
        val permissionRequest = permissionRequests.firstOrNull { it.requestCode == requestCode }
        if (permissionRequest != null) {
            permissionRequests.removeAll { it.requestCode == requestCode }
            val allGranted = permissionRequest.permissions.all {
                checkHasPermission(it)
            }
            permissionRequest.result(allGranted)
        }
    }

    /* Capture an image */
    private fun takePicture() {
        // Storage is needed as well as the camera because the photo file is created in the public
        // Pictures directory.
        val permissions = arrayOf(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
        checkPermissions(permissions) { granted: Boolean ->
            if (!granted) {
                val e = Throwable("User denied camera permission")
                if (e.isReportable()) crashlytics.recordException(e)
                alertError(
                    this@CropActivity,
                    string(com.teldaria.bluecrew.R.string.alert_fail_permission),
                    string(com.teldaria.bluecrew.R.string.btn_ok),
                    { setResult(Activity.RESULT_CANCELED); finish() })
            } else {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                packageManager?.let { packageManager ->
                    if (takePictureIntent.resolveActivity(packageManager) == null) {
                        val e = Throwable("Camera not available")
                        if (e.isReportable()) crashlytics.recordException(e)
                        alertError(this@CropActivity,
                            string(com.teldaria.bluecrew.R.string.alert_fail_camera_unavailable),
                            string(com.teldaria.bluecrew.R.string.btn_ok),
                            { setResult(Activity.RESULT_CANCELED); finish() })
                        // Leaves only the permission callback, so nothing after the alert runs.
                        return@checkPermissions
                    } else {
                        // createTempFile adds random characters between this prefix and ".jpg", so
                        // two captures in the same second still get different files.
                        val timeStamp: String =
                            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                        val imageFileName = "JPEG_${timeStamp}_"
                        val storageDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        if (!storageDir.exists()) {
                            storageDir.mkdirs()
                        }
                        val image = try {
                            // A failure to create the file shows the I/O alert, whose OK cancels
                            // the screen, and skips the capture.
                            File.createTempFile(
                                imageFileName,  /* prefix */
                                ".jpg",  /* suffix */
                                storageDir      /* directory */
                            )
                        } catch (e: IOException) {
                            alertIoError(e)
                            return@checkPermissions
                        }

                        // The authority is the package name plus ".provider"; getUriForFile throws
                        // IllegalArgumentException when no provider with that authority covers the
                        // file.
                        uri = FileProvider.getUriForFile(
                            this@CropActivity,
                            applicationContext.packageName.toString() + ".provider",
                            image
                        )

                        // The camera app saves the full-size photo to this Uri, and
                        // onActivityResult reads it back through the uri field.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        val flags: Int =
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        // Every activity that can answer the capture intent gets read and write
                        // access to the Uri, so whichever camera app runs can write the photo.
                        for (resolveInfo in this@CropActivity.packageManager.queryIntentActivities(
                            takePictureIntent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )) {
                            grantUriPermission(
                                resolveInfo.activityInfo.packageName,
                                uri,
                                flags
                            )
                        }
                        // The result arrives in onActivityResult with FROM_CAMERA.
                        startActivityForResult(takePictureIntent, FROM_CAMERA)
                    }
                }



            }
        }
    }

    /**
     * Stores the new url on a copy of the cached user, if one exists. It then clears uri and
     * removes the image extra so the uploaded image isn't loaded again.
     */
    fun updateUserImage(url: String?) {
        UserManager.user?.let {
            UserManager.updateUser(user = it.copy(profileUrl = url))
        }

        uri = null
        prefs.save("SAVED_PHOTO_SETUP" to "PHOTO")
        intent.extras?.remove(BUNDLE_IMAGE_URI)
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it also asks before discarding; the
     * superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back only opens the discard confirmation and never calls super.onBackPressed, so the screen
     * closes only through Discard, which cancels.
     */
    override fun onBackPressed() {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "SIGNUP_CROP_CLICKBACK")
        alertError(
            this@CropActivity,
            string(com.teldaria.bluecrew.R.string.alert_discard_photo_changes),
            string(com.teldaria.bluecrew.R.string.btn_cancel),
            string(com.teldaria.bluecrew.R.string.btn_discard)
        ) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * isInternal picks the internal-error title and prompt over the generic ones. Touching outside
     * doesn't close the dialog; only the button does.
     */
    fun showErrorDialog(isInternal: Boolean) {
        val layout = LayoutInflater.from(this).inflate(com.teldaria.bluecrew.R.layout.dialog_error, null)
        val dialog = AlertDialog.Builder(this)
            .setView(layout)
            .create()

        val title = layout.findViewById<TextView>(com.teldaria.bluecrew.R.id.tvErrorTitle)
        val prompt = layout.findViewById<TextView>(com.teldaria.bluecrew.R.id.tvErrorPrompt)
        val icon = layout.findViewById<ImageView>(com.teldaria.bluecrew.R.id.ivErrorIcon)
        val button = layout.findViewById<TextView>(com.teldaria.bluecrew.R.id.bErrorAction)

        icon.setImageDrawable(drawable(com.teldaria.bluecrew.R.drawable.ic_error_x_circle_red))
        title.text = if (isInternal) string(com.teldaria.bluecrew.R.string.internal_error_title)
                        else string(com.teldaria.bluecrew.R.string.something_went_wrong)
        prompt.text = if (isInternal) string(com.teldaria.bluecrew.R.string.internal_error)
                        else string(com.teldaria.bluecrew.R.string.whoops_try_again)
        button.text = string(com.teldaria.bluecrew.R.string.got_it)
        button.setOnClickListener { dialog.dismiss() }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Progress is shown with the SwipeRefreshLayout spinner.
     */
    fun showProgress() {
        findViewById<SwipeRefreshLayout>(com.teldaria.bluecrew.R.id.swipeRefresh).isRefreshing = true
    }

    fun hideProgress() {
        findViewById<SwipeRefreshLayout>(com.teldaria.bluecrew.R.id.swipeRefresh).isRefreshing = false
    }

    /**
     * Gets a [Bitmap] from a [Uri], scaled down to fit the screen
     * The [Uri] may be a local file:// location or a gallery content:// location
     * The [Uri] may need to be rotated, so use [ExifInterface] to make sure it doesn't end up sideway
     */
    fun scaleBitmapToScreen(uri: Uri): Bitmap? {
        // The Uri is opened three times: for EXIF, for a bounds-only decode and for the real
        // decode. Each time a fresh stream is needed because the previous read consumed it.
        var stream: InputStream? = null
        try {
            stream = contentResolver?.openInputStream(uri)

            //If we can't get an InputStream, return null
            stream?.let {
                val exifInterface = ExifInterface(it)
                // A missing tag gives 0, which fixRotation leaves unrotated.
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

                //We want to get the image size, so set inJustDecodeBounds to true
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

                //Get the image size, and not the image
                // The EXIF read has consumed this stream, so it is closed and the Uri is opened
                // again for the bounds-only decode, and once more below for the real decode.
                it.close()
                stream = contentResolver?.openInputStream(uri)
                BitmapFactory.decodeStream(stream, null, options)
                stream?.close()

                // EXIF dimensions come first; the decoded bounds are used only when the tags are
                // missing.
                val imageWidth = exifInterface.getAttributeInt(
                    ExifInterface.TAG_IMAGE_WIDTH,
                    options.outWidth
                )
                val imageHeight = exifInterface.getAttributeInt(
                    ExifInterface.TAG_IMAGE_LENGTH,
                    options.outHeight
                )
                // The margin is counted twice, once for each side, and taken off both screen
                // dimensions.
                val cropMargin = dimen(com.teldaria.bluecrew.R.dimen.crop_image_margin) * 2
                val screenSize = this.screenSize
                val width = screenSize.width - cropMargin
                val height = screenSize.height - cropMargin
                var inSampleSize = 1

                // Doubles the sample size while both scaled dimensions still reach the target, so
                // the result is always a power of two. Example: a 4000x3000 image and a 1000x1800
                // target pass at 1, then stop at 2 because 3000/2 = 1500 is below 1800, so the
                // image decodes at 2000x1500.
                while (imageWidth / inSampleSize >= width && imageHeight / inSampleSize >= height) {
                    inSampleSize *= 2
                }

                //Now we can load the bitmap into main memory. Set inJustDecodeBounds to false, and adjust our BitmapFactory.Options
                options.apply {
                    this.inSampleSize = inSampleSize
                    inJustDecodeBounds = false
                }

                //The previous inputstream is used up,  so we create a new one to load the image.
                stream = contentResolver?.openInputStream(uri)
                var bitmap = BitmapFactory.decodeStream(stream, null, options)

                crashlytics.log("Crop image, size: $width x $height, target size: $width x $height")
                Runtime.getRuntime().let { runtime ->
                    crashlytics.log(
                        "Crop image, bitmap size: ${bitmap?.byteCount}, freeMemory: ${runtime.freeMemory()}, maxMemory: ${runtime.maxMemory()}"
                    )
                }


                // A failed decode becomes an IOException, so it takes the same alert-and-null path
                // as read errors.
                bitmap ?: throw IOException("BitmapFactory decodeStream returned a null bitmap")
                bitmap = fixRotation(bitmap, orientation)

                // This return leaves the whole function; the elvis branch returns null when no
                // stream could be opened, and finally still runs.
                return bitmap
            } ?: return null
        } catch (e: IOException) {
            // Shows the I/O alert and falls through to return null; callers that get null close
            // the screen.
            alertIoError(e)
        } finally {
            // Closes the last stream opened, including the one from the full decode.
            stream?.close()
        }

        return null
    }


    /** Reports the error, then alerts it; OK cancels the crop and closes this screen. */
    private fun alertIoError(e: IOException) {
        // The alert text includes the exception message, or nothing when it has none.
        if (e.isReportable()) crashlytics.recordException(e)
        alertError(
            this,
            string(com.teldaria.bluecrew.R.string.alert_fail_io_error, e.message ?: ""),
            string(com.teldaria.bluecrew.R.string.btn_ok),
            { setResult(Activity.RESULT_CANCELED); finish() })
    }

    /**
     * Only the 90, 180 and 270 orientations rotate; any other value, flips included, returns the
     * source unchanged. The source is recycled after rotating, so callers must use only the
     * returned bitmap. A 90 or 270 rotation swaps width and height.
     */
    private fun fixRotation(source: Bitmap, orientation: Int): Bitmap {
        //Rotate the source image as needed
        var imageRotation: Float = when(orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return source
        }

        //Rotate the source image
        val matrix = rotationMatrix(imageRotation)
        // The last argument turns on filtering when the matrix is applied to the pixels.
        val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)

        //The rotated copy replaces the source, so recycle the source image
        source.recycle()
        return bitmap
    }

}
