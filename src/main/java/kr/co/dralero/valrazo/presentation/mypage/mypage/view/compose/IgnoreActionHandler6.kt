/*
 * Function object that receives a WithdrawalReasonIntent and drops it, keeping no state and
 * causing nothing.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel.WithdrawalReasonIntent

object IgnoreActionHandler6 : (WithdrawalReasonIntent) -> Unit {
    override fun invoke(p1: WithdrawalReasonIntent) {}
}
