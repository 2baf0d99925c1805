/*
 * Resolves the one-on-one inquiry deep link by returning the intent the injected
 * createQuestionIntent factory builds from the context alone.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ScrapIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel

/**
 * 1:1 문의
 */
class OneOnOneAskDeepLinkPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.ONE_ON_ONE_ASK

    @Inject
    lateinit var createQuestionIntent : ScrapIntentFactory
    /**
     * deeplink에서 Intent로 변환시키는 함수
     *
     * @param uri 딥링크 uri
     */
    override fun resolveUriIntent(context: Context,uri: Uri, channel: LinkChannel): Intent? {

        // Neither the uri nor the channel is read, so query parameters on this link have no effect
        // on the result.
        return createQuestionIntent.create(context)
    }
}
