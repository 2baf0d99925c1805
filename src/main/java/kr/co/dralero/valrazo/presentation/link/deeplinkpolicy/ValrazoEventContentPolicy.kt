/*
 * Resolves an event content deep link. It reads the event and category ids from the query, sends a
 * log of the event id with the link channel's name, and builds the event content intent from both
 * ids.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import hl.LogsUseCase
import app.navigation.CreateEventContentIntent

class ValrazoEventContentPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.VALRAZO_EVENT_CONTENT

    lateinit var eventContentIntent: CreateEventContentIntent
    /**
     * Used only from the background coroutine, so it must already be assigned when
     * resolveUriIntent is called.
     */
    lateinit var logsUseCase: LogsUseCase

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        val valrazoEventId = uri.getIntQueryParameter("id", 0)
        val categoryId = uri.getIntQueryParameter("categoryId", 0)

        // The event log is sent in the background; the intent is returned right away.
        GlobalScope.launch {
            // GlobalScope ties this coroutine to no screen's lifecycle, and this method neither
            // awaits it nor sees its outcome.
            logsUseCase.send(valrazoEventId, channel.name)
        }

        return eventContentIntent.create(context, valrazoEventId, categoryId)
    }
}
