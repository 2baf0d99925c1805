/*
 * Shows the data-receive-failure message as a toast through AppRestarter; onDelete passes it to
 * refreshUser as the second callback.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import kr.co.dralero.valrazo.presentation.util.AppRestarter
import resources.StringResources

class DataReceiveFailToast(
    private val fragment: BottomMyPageFragment,
) : () -> Unit {
    override fun invoke() {
        // Shows nothing while the fragment has no context.
        fragment.context?.let {
            AppRestarter.showToast(
                it,
                fragment.getString(StringResources.data_receive_fail)
            )
        }
    }
}
