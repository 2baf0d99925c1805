/*
 * Resolves a vote item deep link to a vote detail intent built from the id query parameter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.IntIntentFactoryB
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class VoteItemDetailPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.VOTE_ITEM_DETAIL

    @Inject
    lateinit var createVoteDetailIntent: IntIntentFactoryB

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent {
        // The fallback id is 0, so a link without an id still produces an intent here instead of
        // failing.
        val id = uri.getIntQueryParameter("id", 0)
        return createVoteDetailIntent.create(context, id)
    }
}
