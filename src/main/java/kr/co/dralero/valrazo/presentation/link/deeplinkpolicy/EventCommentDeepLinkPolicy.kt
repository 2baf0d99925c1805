/*
 * Resolves an event-comment deep link into an event detail intent and sends a log entry tagged
 * with the link channel. The send is launched on GlobalScope and not awaited, so the intent is
 * returned before logging finishes. The logging is not tied to any caller's lifecycle.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateEventDetailIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import hl.LogsUseCase

class EventCommentDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var eventContentIntent: CreateEventDetailIntent

    @Inject
    lateinit var logsUseCase: LogsUseCase

    override val host: DeepLinkHost = DeepLinkHost.VALRAZO_EVENT_COMMENT

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // Missing values default to 0, so a link without id or comment still builds an intent,
        // passing 0 for each.
        val id = uri.getIntQueryParameter(PARAMETER_ID, 0)
        val comment = uri.getIntQueryParameter(PARAMETER_COMMENT, 0)
        // The channel name is taken before launching. For a channel whose name is X, the log tag
        // becomes "X_comment".
        val channelName = channel.name

        GlobalScope.launch {
            logsUseCase.send(id, "${channelName}_comment")
        }

        return eventContentIntent.create(context, id, comment)
    }

    companion object {
        private const val PARAMETER_ID = "id"
        private const val PARAMETER_COMMENT = "comment"
    }
}
