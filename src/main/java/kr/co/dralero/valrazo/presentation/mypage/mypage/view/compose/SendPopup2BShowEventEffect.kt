/*
 * Wraps the 2B show-event sender as a suspend function type that can serve as an effect body.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

class SendPopup2BShowEventEffect(
    private val sendPopup2BShowEvent: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        sendPopup2BShowEvent()
    }
}
