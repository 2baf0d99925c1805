/*
 * A click callback that selects the bound option in the skin-type selection state and may then ask
 * the screen to scroll to the next section.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import selection.OptionSelectState
import useroption.UserOptionGroup.Option

class SkinTypeOptionSelectAction(
    private val skinType: OptionSelectState,
    private val option: Option,
    private val onScrollToNextSection: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        skinType.select(option.id())

        // This check runs after select, so the scroll fires only when the option is selected
        // afterward and shouldScrollNext is true.
        if (option.shouldScrollNext() && skinType.isSelected(option.id())) {
            onScrollToNextSection()
        }
    }
}
