/*
 * Contract for deep link policies: each one exposes the host it handles and several alternative
 * entry points that build an Intent from a link. Every entry point defaults to null or to doing
 * nothing, so an implementation overrides only the ones its screen needs.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

interface DeepLinkPolicy {
    val host: DeepLinkHost

    fun resolveIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
        purchasePurpose: String?,
    ): Intent? = null

    fun prepare(context: Context) = Unit

    /**
     * The default is null, which is distinct from an empty list.
     */
    fun createIntents(context: Context): List<Intent>? = null

    fun resolveIntentWithOptions(
        context: Context,
        channel: InternalLinkManager.LinkChannel,
        uri: Uri,
        moveToCart: Boolean,
        purchasePurpose: String?,
        goPackageTab: Boolean,
        fromValrazoContent: Boolean,
        googleWalletToken: Boolean
    ): Intent? = null

    fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? = null
}
