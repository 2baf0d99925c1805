package popup

/**
 * The apply history's winner popup: the announcement date not yet shown to the member (empty: none),
 * what the announced results show (the win popup, the lose popup and its apply button, that is a
 * repeated loss) and the popup's step (0: none, 1: the loading step, 2: the result, 3: after a first
 * loss, the apply and review step).
 */
data class WinnerTargetState(
    val targetDate: String,
    val event158ButtonVisibility: Boolean,
    val event158PopupVisibility: Boolean,
    val event135PopupVisibility: Boolean,
    val stage: Int,
) {
    val isWinnerTarget: Boolean get() = targetDate.isNotEmpty() && stage > 0

    val result: Result
        get() = when {
            event135PopupVisibility -> Result.WINNER
            !event158PopupVisibility -> Result.NO_ENTRY
            event158ButtonVisibility -> Result.LOSE_REPEAT_TIME
            else -> Result.LOSE_FIRST_TIME
        }

    enum class Result { WINNER, LOSE_FIRST_TIME, LOSE_REPEAT_TIME, NO_ENTRY }
}
