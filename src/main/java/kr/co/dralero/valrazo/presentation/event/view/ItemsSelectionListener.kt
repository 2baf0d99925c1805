/*
 * Forwards the custom view's comments-loaded callback, with its index and list, to a static bridge
 * on the event content activity.
 */
package kr.co.dralero.valrazo.presentation.event.view

import kr.co.dralero.valrazo.presentation.common.custom.CustomView

// 목록 콜백을 activity 로 전달
internal class ItemsSelectionListener(
    private val activity: EventContentActivity
) : CustomView.CustomViewListener {

    override fun onCommentsLoaded(index: Int, list: MutableList<*>) {
        EventContentActivity.bridgeCommentsLoaded(activity, index, list)
    }
}
