/*
 * Resolves FREE_TRIAL links by reading an optional category id and handing it, with the context,
 * to the injected factory, which always yields a non-null intent.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CreateFreeTrialIntent
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class FreeTrialPolicy :
   DeepLinkPolicy {

   lateinit var createFreeTrialIntent: CreateFreeTrialIntent

   override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent {
      // A missing "category_id" becomes -1, which is passed on unchanged rather than mapped to
      // null, so the factory must treat -1 as "no category".
      val categoryId = uri.getIntQueryParameter("category_id", -1)

      return createFreeTrialIntent.create(context, categoryId)
   }

   override val host: DeepLinkHost get() {
      return DeepLinkHost.FREE_TRIAL
   }
}
