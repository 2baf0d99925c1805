/*
 * Maps a deactivation option into a withdrawal reason, copying its optional action field by field.
 */
package model

import support.DeactivationOption

/** A reason for leaving as the withdrawal reason screen lists it. */
data class WithdrawalReason(
    val id: Int,
    val text: String,
    val hasInput: Boolean,
    val action: Action?,
) {
    data class Action(val icon: String?, val title: String, val description: String, val button: String?, val link: String?)

    companion object {
        /**
         * An option without an action yields a null action; id, text and hasInput pass through
         * unchanged.
         */
        fun from(option: DeactivationOption) = WithdrawalReason(
            option.id, option.text, option.hasInput,
            option.action?.let { Action(it.icon, it.title, it.description, it.button, it.link) },
        )
    }
}
