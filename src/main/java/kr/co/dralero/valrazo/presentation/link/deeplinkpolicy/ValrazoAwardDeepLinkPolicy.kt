/*
 * Collects four optional award filters from the uri and hands them to an injected integer intent
 * factory, with null for each filter that is unset.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.IntegerIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class ValrazoAwardDeepLinkPolicy(override val host: DeepLinkHost = DeepLinkHost.VALRAZO_AWARD) : DeepLinkPolicy {

    @Inject
    lateinit var awardIntent: IntegerIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // The default is -1, which is then mapped to null, so an explicit year=-1 is treated
        // exactly like a missing year. The same holds for award_id and leaf_award_id.
        val year: Int? = uri.getIntQueryParameter("year", -1).takeIf { it != -1 }
        val awardId: Int? = uri.getIntQueryParameter("award_id", -1).takeIf { it != -1 }
        val leafAwardId: Int? = uri.getIntQueryParameter("leaf_award_id", -1).takeIf { it != -1 }
        // An empty category_full_name= becomes null, the same as when the parameter is absent.
        val categoryFullName: String? = uri.getQueryParameter("category_full_name")?.takeIf { it.isNotEmpty() }
        return awardIntent.create(
            context,
            year, awardId, leafAwardId, categoryFullName
        )
    }
}
