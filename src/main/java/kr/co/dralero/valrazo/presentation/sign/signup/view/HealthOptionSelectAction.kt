/*
 * A click callback that passes the bound option's id to select on the shared health selection
 * state, with no follow-up scroll request.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import selection.OptionSelectState
import useroption.UserOptionGroup.Option

class HealthOptionSelectAction(
    private val healthConcerned: OptionSelectState,
    private val option: Option,
) : Function0<Unit> {
    override fun invoke() {
        healthConcerned.select(option.id())
    }
}
