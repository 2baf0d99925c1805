/*
 * Gives isOptionsEnabled() of a UserOptionSelectViewState.Content as a no-argument function. The
 * Content is fixed at construction, so newer content needs a new reader.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import kr.co.dralero.valrazo.presentation.sign.signup.view_model.UserOptionSelectViewModel

/**
 * 옵션 섹션 활성화 여부를 제공하는 Reader.
 */
private fun interface OptionsEnabledReader : () -> Boolean

private class OptionsEnabledReaderImpl(
    private val optionsData: UserOptionSelectViewModel.UserOptionSelectViewState.Content,
) : OptionsEnabledReader {
    override fun invoke(): Boolean = optionsData.isOptionsEnabled()
}
