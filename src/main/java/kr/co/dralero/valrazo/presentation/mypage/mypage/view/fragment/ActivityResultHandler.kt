/*
 * Routes a finished activity result to the fragment's image-crop step, picking the source image
 * from the request code and, for request 101, from the intent's requestCode extra; failed or
 * cancelled results crop nothing.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.presentation.util.GalleryHelper

class ActivityResultHandler(
    private val fragment: BottomMyPageFragment,
    private val galleryHelper: GalleryHelper,
) : (GalleryHelper, Int, Int, Intent?) -> Unit {
    // Request code 101 returns from the album picker, 102 from the camera
    override fun invoke(helper: GalleryHelper, requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancel, ends here with no crop.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 101) {
            // A null intent gives a null code, so neither inner branch runs.
            val callingCode = data?.getIntExtra("requestCode", -1)
            if (callingCode == 102) {
                GalleryHelper.getCapturedImageUri()?.let {
                    fragment.startImageCrop(it)
                }
            } else if (callingCode == 101) {
                data.getParcelableArrayListExtra<Uri>("photoPathArray")
                    ?.let {
                        // Only the first picked URI is cropped, so the list must hold at least one
                        // entry.
                        fragment.startImageCrop(it[0])
                    }
            }
        } else if (requestCode == 102) {
            fragment.context?.let { context ->
                val cameraUri = fragment.applicationUtil.cameraUri
                val capturedImageUri = galleryHelper.createImageUri(context, cameraUri)
                fragment.startImageCrop(capturedImageUri)
            }
        }
    }
}
