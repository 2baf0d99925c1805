/*
 * Click handler for popup 2B. It sends the click event first, then pushes a copy of the winner
 * target with its stage raised by one, for example from 2 to 3.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import popup.WinnerTargetState as WinnerTarget

class Popup2BClickAction(
    private val sendPopup2BClickEvent: () -> Unit,
    private val updateWinnerTarget: (WinnerTarget) -> Unit,
    private val winnerTarget: WinnerTarget
) : () -> Unit {
    override fun invoke() {
        sendPopup2BClickEvent()
        updateWinnerTarget(
            winnerTarget.copy(
                stage = winnerTarget.stage + 1
            )
        )
    }
}
