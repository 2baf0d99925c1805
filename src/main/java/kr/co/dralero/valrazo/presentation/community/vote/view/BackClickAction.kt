package kr.co.dralero.valrazo.presentation.community.vote.view

/**
 * Goes back through the dispatcher on each click, so the screen's back callback logs the click and
 * returns the vote id before it finishes.
 */
class BackClickAction(
    private val activity: VoteDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
