/*
 * Shares the current vote. It records the share click, takes the current item's text as a preview,
 * and asks the activity's link helper to build a share link. The link result goes to the listener
 * from getListener.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.runtime.State
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import so.VoteState
import resources.StringResources

class ShareCampaignAction(
    private val activity: VoteDetailActivity,
    private val uiState: State<VoteDetailViewModel.UiState>
) : Function0<Unit> {
    override fun invoke() {
        callShareClick(activity)
        // Only ready, entry and group states supply text; any other value gives an empty preview.
        val votePreview = when (val item = uiState.value.currentItem()) {
            is VoteState.ReadyState -> item.text()
            is VoteState.PostEntry -> item.text()
            is VoteState.PostGroup -> item.text()
            else -> ""
        }
        val preview = votePreview
        activity.getVoteDetailOneLink().share(
            fragmentOrActivity = activity,
            itemId = getVoteIdOf(activity),
            campaign = activity.getString(StringResources.vote_item_detail_share_campaign),
            message = activity.getString(StringResources.vote_detail_os_share_message),
            preview = preview,
            imageUrl = "https://img.vote.example/user-votes/onelink/20250527150600.png",
            listener = getListener(activity)
        )
    }

}
