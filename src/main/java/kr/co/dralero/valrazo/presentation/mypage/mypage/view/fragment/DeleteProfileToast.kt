/*
 * Shows the delete-profile toast; onDelete passes it to refreshUser as the first callback.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import kr.co.dralero.valrazo.presentation.util.ToastHelper
import resources.StringResources

class DeleteProfileToast(
    private val fragment: BottomMyPageFragment,
) : () -> Unit {
    override fun invoke() {
        // No toast without an attached context.
        fragment.context?.let { context ->
            ToastHelper.show(context, StringResources.delete_profile)
        }
    }
}
