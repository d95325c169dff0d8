/*
 * Tests replacing the profile photo from the navigation drawer's header on a manager screen.
 * Tapping the header opens an alert whose buttons choose the camera or the gallery; choosing one
 * opens the crop screen and starts the matching outside activity. The outside activity's result is
 * fed back with receiveResult, and the stub server's request log shows whether an upload was sent.
 * Setup grants the camera and storage permissions and registers a gallery, so the pick intent
 * resolves; the camera test also registers a capture activity.
 */
package com.teldaria.bluecrew.account

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.manager.MgrScreen
import com.teldaria.bluecrew.schedule.WorkerSteps.settle
import com.teldaria.bluecrew.ui.screens.crop.CropController
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.OutputStream

/** Job 49: a new profile photo from the drawer's header, cropped and uploaded. */
@RunWith(RobolectricTestRunner::class)
class PhotoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppHost.startServer()
        // Granting the permissions up front keeps the app from asking for them, so the buttons go
        // straight to the outside activity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // a gallery to pick from
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery.example"; name = "Pick" } })
    }

    @After
    fun stop() = AppHost.stopServer()

    /** Writes a 600 x 400 photo. */
    private fun jpeg(out: OutputStream) = out.use {
        // A solid blue 600 by 400 bitmap saved as JPEG at quality 90, enough for the crop screen
        // to load.
        Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** Opens the photo alert from the drawer's header and chooses its [button] (camera or gallery): the crop screen opens. */
    private fun choose(button: Int): MgrScreen {
        val screen = MgrScreen()
        // Header view 0 is the drawer's first header; clicking it opens the photo alert.
        screen.activity.findViewById<NavigationView>(R.id.navigationView).getHeaderView(0).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        settle()
        assertTrue(screen.top() is CropController)
        return screen
    }

    /** Crops and uploads: the server keeps the photo, the user's avatar becomes its address and the crop screen closes. */
    private fun upload(screen: MgrScreen) {
        screen.activity.findViewById<View>(R.id.fab).performClick()
        AppHost.waitUntil(what = "the upload") { settle(); screen.top() is MgrScheduleController }
        // The server logs each request as its method and path, so this matches the upload call
        // exactly.
        assertTrue(AppHost.server.requests().contains("PUT /files/upload/profilepicture"))
        // The new avatar address ends in the server's file path, for example
        // ".../noauth/files/pic_12.jpg".
        assertTrue(UserManager.user!!.profileUrl!!.matches(Regex(".*/noauth/files/pic_\\d+\\.jpg")))
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndBecomesTheAvatar() {
        val screen = choose(DialogInterface.BUTTON_NEGATIVE)
        val pick = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = File.createTempFile("photo", ".jpg").apply { deleteOnExit() }
        jpeg(file.outputStream())
        // The gallery's answer is a file URI pointing at the JPEG written above.
        shadowOf(screen.activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
        upload(screen)
    }

    @Test
    fun theCameraWritesThroughTheAppsFileProviderAndCancellingUploadsNothing() {
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.example"; name = "Capture" } })
        // as on a phone, the public Pictures folder lies in external storage (Robolectric keeps the two apart)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        val screen = choose(DialogInterface.BUTTON_POSITIVE)
        val capture = AppHost.nextStarted()!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val out = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.toString()
        // The camera is handed a content URI under the app's own provider authority, with a name
        // of the form JPEG_ followed by eight digits, six digits and a number. The URI is also the
        // failure message.
        assertTrue(out, out.matches(Regex("content://${app.packageName}\\.provider/pictures/JPEG_\\d{8}_\\d{6}_\\d+\\.jpg")))

        // A cancelled capture returns no data, and the crop screen closes back to the schedule.
        shadowOf(screen.activity).receiveResult(capture, Activity.RESULT_CANCELED, null)
        AppHost.waitUntil(what = "the crop screen to close") { settle(); screen.top() is MgrScheduleController }
        // Cancelling sends no upload request to the server.
        assertFalse(AppHost.server.requests().contains("PUT /files/upload/profilepicture"))
    }
}
