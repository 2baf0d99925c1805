/*
 * Lets UserOptionSelectViewModel be passed around as a plain function: invoking the reference with
 * an intent forwards it to the view model's dispatchIntent.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel

private fun interface DispatchIntentReference : (UserOptionSelectViewModel.UserOptionSelectIntent) -> Unit

private class DispatchIntentReferenceImpl(
    private val receiver: UserOptionSelectViewModel,
) : DispatchIntentReference {
    override fun invoke(intent: UserOptionSelectViewModel.UserOptionSelectIntent) {
        with(receiver) { dispatchIntent(intent) }
    }
}
