/*
 * Tests GalleryHelper's handling of activity results. A gallery result has its picked URIs
 * gathered into a "photoPathArray" extra, with the request code added. Other results reach the
 * listener without that extra.
 */
package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryHelperTest {

    @Test
    fun aPictureFromTheDevicesPickerReachesTheScreenAsTheGalleryHandsItBack() {
        val helper = GalleryHelper()
        val results = mutableListOf<Intent?>()
        // Each result's Intent is collected in call order.
        helper.setOnResultListener { _, _, _, data -> results += data }
        val picked = Uri.parse("content://media/external/images/7")

        // A gallery result with one data URI gives a one-element list and records REQUEST_GALLERY
        // as the "requestCode" extra.
        helper.onActivityResult(GalleryHelper.REQUEST_GALLERY, Activity.RESULT_OK, Intent().setData(picked))
        // A camera result with the same data gets no photo list.
        helper.onActivityResult(GalleryHelper.REQUEST_CAMERA, Activity.RESULT_OK, Intent().setData(picked))

        assertEquals(GalleryHelper.REQUEST_GALLERY, results[0]!!.getIntExtra("requestCode", -1))
        assertEquals(listOf(picked), results[0]!!.getParcelableArrayListExtra<Uri>("photoPathArray"))
        // Only the picker's result is changed.
        assertFalse(results[1]!!.hasExtra("photoPathArray"))
    }

    @Test
    fun severalPicturesFromTheDevicesPickerReachTheScreen() {
        val helper = GalleryHelper()
        var result: Intent? = null
        helper.setOnResultListener { _, _, _, data -> result = data }
        val first = Uri.parse("content://media/external/images/7")
        val second = Uri.parse("content://media/external/images/8")
        // Several picks arrive as ClipData items, and they are listed in item order.
        val clip = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) }

        helper.onActivityResult(
            GalleryHelper.REQUEST_GALLERY, Activity.RESULT_OK, Intent().apply { clipData = clip }
        )

        assertEquals(listOf(first, second), result!!.getParcelableArrayListExtra<Uri>("photoPathArray"))
    }
}
