/*
 * Forwards each item click from an ItemListView to the activity's handleItemClick, adding the
 * activity's current contentId to the position and list.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.dralero.valrazo.presentation.common.custom.ItemListView

internal class ListSelectionListener(
    private val activity: ValraZoPlusContentActivity,
) : ItemListView.OnItemClickListener {
    override fun onItemClick(position: Int, list: List<*>) {
        activity.handleItemClick(activity.contentId, position, list)
    }
}
