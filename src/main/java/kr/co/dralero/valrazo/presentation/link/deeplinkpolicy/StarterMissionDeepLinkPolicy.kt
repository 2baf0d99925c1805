/*
 * Resolves the starter mission deep link to the intent the injected
 * createStarterMissionHomWebIntent factory builds from the context; the uri and channel are
 * ignored, so any query parameters are dropped.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.WishIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel

/**
 * WEBVIEW - 스타터 미션
 **/
class StarterMissionDeepLinkPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.STARTER_MISSION


    @Inject
    lateinit var createStarterMissionHomWebIntent: WishIntentFactory

    override fun resolveUriIntent(context: Context,uri: Uri, channel: LinkChannel): Intent? {

       return createStarterMissionHomWebIntent.create(context)
    }
}
