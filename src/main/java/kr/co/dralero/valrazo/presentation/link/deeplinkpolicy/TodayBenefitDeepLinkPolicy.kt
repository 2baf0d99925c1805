/*
 * Resolves every today-benefit deep link to the same today benefits intent, ignoring both the
 * URI's query values and the link channel.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateTodayBenefitsIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class TodayBenefitDeepLinkPolicy : DeepLinkPolicy {

    @Inject
    lateinit var createTodayBenefitsIntent: CreateTodayBenefitsIntent

    override val host: DeepLinkHost = DeepLinkHost.TODAY_BENEFIT

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // Nothing from the link reaches the factory, so the result depends only on the context
        // passed in.
        return createTodayBenefitsIntent.create(context)
    }
}
