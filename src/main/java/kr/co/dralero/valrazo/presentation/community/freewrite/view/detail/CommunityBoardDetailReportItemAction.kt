/*
 * Forwards the received Int unchanged to the report callback.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal class CommunityBoardDetailReportItemAction(
    private val onReportClick: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onReportClick(index)
    }
}
