/*
 * Exposes the activity's back dispatcher as a no-argument callback for Compose code.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

class BackPressAction(
    private val activity: VoteDetailActivity
) : Function0<Unit> {
    override fun invoke() = activity.onBackPressedDispatcher.onBackPressed()
}
