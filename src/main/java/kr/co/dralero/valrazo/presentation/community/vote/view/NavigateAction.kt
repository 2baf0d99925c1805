/*
 * Logs the my-question click, then opens the screen built by the activity's intent factory.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

class NavigateAction(
    private val activity: VoteDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.logMyQuestionClick()
        activity.startActivity(
            activity.createVoteMyQuestionIntent.create(activity)
        )
    }

}
