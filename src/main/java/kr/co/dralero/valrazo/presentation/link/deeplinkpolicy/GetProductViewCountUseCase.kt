/*
 * Resolves the delivery-address-edit deep link host into the address edit screen through the
 * injected intent factory, using only the options-based entry point of the policy contract. The
 * other entry points keep the interface's null defaults, so a caller that goes through them gets
 * no intent for this host.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.DeliveryAddressEditIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

internal class GetProductViewCountUseCase : DeepLinkPolicy {
    /**
     * This field must be set before any resolve call, because reading a lateinit property earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var createDeliveryAddressEditIntent: DeliveryAddressEditIntent

    override val host = DeepLinkHost.DELIVERY_ADDRESS_EDIT

    /**
     * Only fromValrazoContent affects the result. moveToCart, goPackageTab, googleWalletToken,
     * purchasePurpose and the uri never change it. When it is true, from is set to valrazoContent.
     */
    override fun resolveIntentWithOptions(
        context: Context,
        channel: InternalLinkManager.LinkChannel,
        uri: Uri,
        moveToCart: Boolean,
        purchasePurpose: String?,
        goPackageTab: Boolean,
        fromValrazoContent: Boolean,
        googleWalletToken: Boolean
    ): Intent = if (fromValrazoContent) {
        createDeliveryAddressEditIntent.createIntent(
            context,
            "valrazoContent"
        )
    } else {
        createDeliveryAddressEditIntent.createIntent(
            context, null
        )
    }
}
