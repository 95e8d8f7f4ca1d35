/*
 * Checks under Robolectric how MainActivity answers a web page's file-chooser request. Each test
 * calls the WebView's chrome client with a recording callback and runs the main looper. It then
 * takes the chooser intent the activity started and feeds a result back through the activity
 * shadow. The recorded answers show what the page gets: a picked URI, the camera photo's URI when
 * nothing was picked, or null when the request is replaced or cancelled. Whether the camera
 * permission is granted decides if the chooser offers a capture intent.
 */
package com.brinonex.lendo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    /**
     * Keeps every value handed back, nulls included and in arrival order, so a test can check both
     * what the page got and how many times it was answered.
     */
    private class Answers : ValueCallback<Array<Uri>?> {
        val received = ArrayList<Array<Uri>?>()
        override fun onReceiveValue(value: Array<Uri>?) {
            received.add(value)
        }
    }

    private fun showChooser(activity: MainActivity, answers: Answers) {
        val webView = TestHost.webView(activity)
        // The call must return true, meaning the activity took the request; idling the main looper
        // then runs posted work, such as a permission request or the chooser launch, before the
        // test looks at the activity.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, answers, null))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The chooser started through the activity result launcher, past other started activities.
    private fun startedChooser(activity: MainActivity): Intent {
        while (true) {
            // Each read removes one started intent from the shadow's queue, so a later call finds
            // the next chooser rather than one already taken.
            val intent = shadowOf(activity).nextStartedActivityForResult.intent
            if (intent.action == Intent.ACTION_CHOOSER) return intent
        }
    }

    @Test
    fun pickedFileOrPhotoGoesBackToThePage() {
        // With the permission granted beforehand no request is made, and the chooser opens
        // straight away with a camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = TestHost.launch()
        val answers = Answers()
        showChooser(activity, answers)
        val chooser = startedChooser(activity)
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The capture target is a content URI, not a file path.
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", photo.scheme)
        val picked = Uri.parse("content://media/external/file/7")
        // A result whose data holds a URI answers the page with exactly that URI, once.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), answers.received.single())
        // A result without a picked file hands back the photo.
        showChooser(activity, answers)
        val second = startedChooser(activity)
        // Each chooser carries its own photo target, so it is read from the second chooser, not
        // reused from the first.
        val secondPhoto = (second.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent)
            .getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        shadowOf(activity).receiveResult(second, Activity.RESULT_OK, null)
        // The first answer stays at index 0, so the photo answer is the second entry.
        assertArrayEquals(arrayOf(secondPhoto), answers.received[1])
    }

    @Test
    fun permissionIsAskedFirstAndCancelGivesNothing() {
        // No permission is granted here, so the request asks for the camera before any chooser is
        // started.
        val activity = TestHost.launch()
        val first = Answers()
        showChooser(activity, first)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // After a denial the chooser still starts, only without initial intents, so it offers
        // files alone.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val chooser = startedChooser(activity)
        assertNull(chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))
        // A new request cancels the pending one; cancelling the chooser answers with null.
        val second = Answers()
        showChooser(activity, second)
        assertEquals(listOf<Array<Uri>?>(null), first.received)
        // This result belongs to the chooser started for the first request, yet it answers the
        // second, the callback pending at that point.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Array<Uri>?>(null), second.received)
    }
}
