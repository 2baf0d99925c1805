/*
 * Builds the curator collection screen from a deep link. Both ids are read from the query and put
 * into the injected URL template, and the resulting URL goes to the curator intent factory along
 * with the collection id.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import app.navigation.IntentFactory

class CuratorsCollectionsPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.CURATORS_COLLECTIONS

    lateinit var createCuratorIntent: IntentFactory

    /**
     * Must be a format string whose first two placeholders take the curator id and then the
     * collection id; the template "c/%d/k/%d" with ids 3 and 7 gives "c/3/k/7".
     */
    lateinit var curatorsCollectionsUrl: String

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent {
        val curatorId = uri.getIntQueryParameter("curator_id", 0)
        val collectionId = uri.getIntQueryParameter("collection_id", 0)

        return createCuratorIntent.createIntent(
            context,
            formatCollectionsUrl(
                curatorsCollectionsUrl,
                curatorId,
                collectionId,
            ),
            "collections",
            "collections_share_icon",
            collectionId,
        )
    }

    /**
     * String.format throws if the template has more placeholders than the two ids supplied.
     */
    fun formatCollectionsUrl(
        url: String,
        curatorId: Int,
        collectionId: Int,
    ): String = String.format(url, curatorId, collectionId)

    companion object
}
