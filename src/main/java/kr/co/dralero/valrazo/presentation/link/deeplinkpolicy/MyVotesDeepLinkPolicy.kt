/*
 * Maps the my-votes host to one fixed intent from an injected factory, whatever parameters the
 * link has. The lateinit factory must be injected before resolveUriIntent is called.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateVoteMyQuestionIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class MyVotesDeepLinkPolicy(
    override val host: DeepLinkHost = DeepLinkHost.MY_VOTES
) : DeepLinkPolicy {

    @Inject
    lateinit var createVoteMyQuestionIntent: CreateVoteMyQuestionIntent

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        return createVoteMyQuestionIntent.create(context)
    }
}
