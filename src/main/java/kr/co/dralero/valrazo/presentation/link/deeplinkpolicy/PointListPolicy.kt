/*
 * Resolves POINT_LIST links to the point list intent from the injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ContextIntentFactoryV
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class PointListPolicy :
   DeepLinkPolicy {

   lateinit var pointListIntent: ContextIntentFactoryV

   override val host: DeepLinkHost get() = DeepLinkHost.POINT_LIST

   override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
      // The uri and channel play no part, so every link to this host yields the same intent.
      return pointListIntent.create(context)
   }
}
