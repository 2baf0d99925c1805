/*
 * Maps the applied-event deep link host to the event apply history screen, opening its win tab
 * only when the link's tab query parameter is exactly winner.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateEventApplyHistoryIntent as EventApplyHistoryIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class CreateReviewPhotoGalleryIntent : DeepLinkPolicy {
    @Inject
    lateinit var createEventApplyHistoryIntent: EventApplyHistoryIntent

    override val host = DeepLinkHost.VALRAZO_APPLIED_EVENT

    /**
     * A missing tab parameter, any other value, or a different case such as Winner leaves
     * selectWinTab false; the channel is ignored.
     */
    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent = createEventApplyHistoryIntent.create(
        context = context,
        selectWinTab = uri.getQueryParameter(PARAM_TAB) == TAB_WINNER,
    )

    companion object {
        private const val PARAM_TAB = "tab"
        private const val TAB_WINNER = "winner"
    }
}
