/*
 * A singleton event handler that accepts any Intent2 from UserOptionSelectViewModel and discards
 * it without acting.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel

object IgnoreEventConsumer : Function1<UserOptionSelectViewModel.Intent2, Unit> {
    override fun invoke(it: UserOptionSelectViewModel.Intent2) {
    }
}
