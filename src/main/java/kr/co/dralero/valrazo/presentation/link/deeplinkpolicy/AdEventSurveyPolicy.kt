/*
 * Builds the intent for the VALRAZO_AD_EVENT_SURVEY host by reading the "ad" query parameter and
 * passing it, with the context, to the injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CartDetailIntentFactory
import kr.co.dralero.valrazo.common.extension.getIntQueryParameterOrNull
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class AdEventSurveyPolicy :
   DeepLinkPolicy {

   /**
    * Must be assigned before resolveUriIntent runs; reading an unset lateinit throws
    * UninitializedPropertyAccessException.
    */
   lateinit var createAdSurveyIntent: CartDetailIntentFactory

   override val host = DeepLinkHost.VALRAZO_AD_EVENT_SURVEY

   override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
      // When "ad" yields null, the safe calls short-circuit and null is returned, so no intent is
      // built; "?ad=12" passes 12 to create.
      return uri.getIntQueryParameterOrNull("ad")?.toInt()?.let {
         createAdSurveyIntent.create(context, it)
      }
   }
}
