/*
 * Maps an event-list deep link to a benefit event intent, narrowed by the "category_id" query
 * value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateBenefitEventIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class EventListDeepLinkPolicy : DeepLinkPolicy {

    @Inject
    lateinit var createBenefitEventIntent: CreateBenefitEventIntent

    override val host: DeepLinkHost = DeepLinkHost.EVENT_LIST

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // A missing category_id becomes -1 rather than 0, so the factory receives -1 when no
        // category is given. For example, ?category_id=7 passes 7, and a link with no parameter
        // passes -1.
        val categoryId = uri.getIntQueryParameter(PARAM_CATEGORY_ID, -1)
        return createBenefitEventIntent.create(context, categoryId)
    }
    companion object {
        private const val PARAM_CATEGORY_ID = "category_id"
    }
}
