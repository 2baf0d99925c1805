/*
 * Permission callback tied to the fragment: a denial triggers the view-model event, and a request
 * calls requestPermissions with the requester's request code.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import permission.PermissionHelper

class PermissionResultCallback(
    private val fragment: BottomMyPageFragment,
) : PermissionHelper.Callback {
    override fun onPermissionDenied() {
        fragment.myPageViewModel.showEvent()
    }

    override fun onPermissionRequest(permission: String?) {
        // A null permission sends no request.
        permission?.let {
            fragment.requestPermissions(
                arrayOf(it),
                fragment.permissionRequester.requestCode,
            )
        }
    }
}
