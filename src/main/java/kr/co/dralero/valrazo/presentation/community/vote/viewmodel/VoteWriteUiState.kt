/*
 * Holds the vote-writing form as an immutable value. The question field is built with maxLength
 * 100 and each of the two options with 30.
 */
package kr.co.dralero.valrazo.presentation.community.vote.viewmodel

import so.VoteInputField
import xk.VoteCategory

data class VoteWriteUiState(
    val categories: List<VoteCategory> = emptyList(),
    val selectedCategory: VoteCategory? = null,
    val question: VoteInputField = VoteInputField(maxLength = 100),
    val option1: VoteInputField = VoteInputField(maxLength = 30),
    val option2: VoteInputField = VoteInputField(maxLength = 30),
    val isAnonymous: Boolean = true,
) {
    /**
     * This is computed once when the state is built, so it stays current only because every edit
     * yields a new state through copy. It is false while no category is selected.
     */
    val canSubmit = selectedCategory != null &&
        question.canSubmit &&
        option1.canSubmit &&
        option2.canSubmit
}
