/*
 * Handles the profile photo popup's three actions for the my-page fragment: album pick behind a
 * permission check, deletion followed by a user refresh, and camera capture. The album path opens
 * the gallery, asks for the permission again, or shows the view-model event, depending on the
 * permission state.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kr.co.dralero.valrazo.presentation.activity.BaseActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.ProfilePhotoEditPopup

class PermissionRequestListener(
    private val fragment: BottomMyPageFragment,
) : ProfilePhotoEditPopup.Listener {
    override fun onSelectFromAlbum() {
        val context = fragment.context
        val activity = fragment.activity
        // Nothing happens while the fragment has no context or activity.
        if (context != null && activity != null) {
            val permissionCallback = PermissionResultCallback(fragment)
            val permission = fragment.permissionRequester.permission
            // Permission already granted: open the gallery with no prompt.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                fragment.permissionHelper.openGallery(fragment)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                (activity as? BaseActivity)?.requestPermission(permission!!, permissionCallback)
            } else if (fragment.permissionDenied) {
                // With a null permission the callback requests nothing, so showEvent is the only
                // effect in this branch.
                permissionCallback.onPermissionRequest(null)
                fragment.myPageViewModel.showEvent()
            } else {
                // First-time case: the callback calls requestPermissions with the requester's
                // code.
                permissionCallback.onPermissionRequest(permission)
            }
        }
    }

    override fun onDelete() {
        fragment.myPageViewModel.refreshUser(
            DeleteProfileToast(fragment),
            DataReceiveFailToast(fragment),
        )
    }

    override fun onTakePhoto() {
        fragment.permissionHelper
            .openCamera(fragment, fragment.applicationUtil.cameraUri)
    }
}
