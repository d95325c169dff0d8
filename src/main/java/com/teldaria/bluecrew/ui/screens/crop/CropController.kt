package com.teldaria.bluecrew.ui.screens.crop

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.ui.base.BaseController
import kotlinx.android.synthetic.main.controller_crop.view.*
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes a photo or picks one from the gallery, lets the user crop it and uploads it as the
 * profile picture.
 */
class CropController(bundle: Bundle? = null) : BaseController(bundle), CropContract.View {

    constructor(useCamera: Boolean) : this(bundleOf("BUNDLE_FROM_CAMERA" to useCamera))

    companion object {
        private const val FROM_CAMERA = 1
        private const val FROM_GALLERY = 2
    }

    override val layoutId = R.layout.controller_crop
    override val presenter = CropPresenter(this)
    override val drawerLocked = true

    override val contentResolver: ContentResolver?
        get() = activity?.contentResolver

    private val useCamera get() = args.getBoolean("BUNDLE_FROM_CAMERA")

    // Where the camera writes its photo, or the gallery's pick
    private var uri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)

        view.fab.setOnClickListener {
            // Without a cropped bitmap there is nothing to upload, so the screen closes.
            view.cropImageView.croppedBitmap?.let { presenter.uploadCompressedImage(it, useCamera) } ?: finish()
        }

        // The camera or gallery opens once; a recreated view does not open it again.
        if (!args.getBoolean("BUNDLE_SKIP", false)) {
            args.putBoolean("BUNDLE_SKIP", true)
            if (useCamera) takePicture() else getImageFromGallery()
        }

        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FROM_CAMERA && requestCode != FROM_GALLERY) return
        // The camera writes to the Uri it was given; the gallery returns its pick in data.
        if (requestCode == FROM_GALLERY) uri = data?.data
        val uri = uri
        if (resultCode == Activity.RESULT_CANCELED || uri == null) {
            finish()
        } else {
            // On a read failure the presenter alerts and closes the screen itself.
            presenter.scaleBitmapToScreen(uri)?.let { view?.cropImageView?.setImageBitmap(it) }
        }
    }

    override fun updateUserImage(url: String?) {
        UserManager.user?.let {
            UserManager.updateUser(user = it.copy(profileUrl = url))
        }
    }

    private fun getImageFromGallery() {
        checkPermissions(arrayOf(Permission.WRITE_EXTERNAL_STORAGE)) { allowed ->
            val intent = Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT)
            when {
                !allowed -> alertFailure(R.string.alert_fail_permission, "User denied gallery permission")
                activity?.packageManager?.let { intent.resolveActivity(it) } == null ->
                    alertFailure(R.string.alert_fail_no_gallery, "Gallery not available")
                else -> startActivityForResult(intent, FROM_GALLERY)
            }
        }
    }

    private fun takePicture() {
        // The photo is written to a public Pictures file, so storage access is needed too.
        checkPermissions(arrayOf(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)) { granted ->
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val activity = activity
            when {
                !granted -> alertFailure(R.string.alert_fail_permission, "User denied camera permission")
                activity == null || intent.resolveActivity(activity.packageManager) == null ->
                    alertFailure(R.string.alert_fail_camera_unavailable, "Camera not available")
                else -> {
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    if (!storageDir.exists()) storageDir.mkdirs()
                    val image = try {
                        File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
                    } catch (e: IOException) {
                        alertFailure(R.string.alert_fail_camera_unavailable, "Could not create image file")
                        return@checkPermissions
                    }
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", image)
                    this.uri = uri

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    startActivityForResult(intent, FROM_CAMERA)
                }
            }
        }
    }

    /**
     * Reports why no photo could be had, then closes the screen once the alert is acknowledged.
     */
    private fun alertFailure(msg: Int, reason: String) {
        val e = Throwable(reason)
        if (e.isReportable()) crashlytics.recordException(e)
        alertError(msg, throwable = e) { finish() }
    }
}
