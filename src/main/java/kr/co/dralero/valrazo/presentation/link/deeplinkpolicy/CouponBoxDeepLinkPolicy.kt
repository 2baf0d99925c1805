/*
 * Resolves a coupon-box deep link by passing its raw "mainTab" query string, unparsed, to
 * CreateCouponBoxIntent, and always returns an intent for this host.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateCouponBoxIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class CouponBoxDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createCouponBoxIntent: CreateCouponBoxIntent

    override val host: DeepLinkHost = DeepLinkHost.COUPON_BOX

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent {
        // getQueryParameter returns null when mainTab is absent, and that null is passed on
        // unchanged, so the factory sees a null tab for such links.
        val mainTab = uri.getQueryParameter(PARAM_MAIN_TAB)
        return createCouponBoxIntent.create(context, mainTab)
    }

    companion object {
        private const val PARAM_MAIN_TAB = "mainTab"
    }
}
