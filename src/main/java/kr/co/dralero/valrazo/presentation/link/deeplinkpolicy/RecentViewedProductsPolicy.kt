/*
 * Resolves RECENT_VIEWED_PRODUCTS links to an intent from the product-history factory, and
 * supplies a main-screen intent on the MY tab through createIntents. Neither method reads the uri,
 * so every link to this host behaves alike.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.CouponListIntentFactory
import app.navigation.MainTabIntentFactory
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class RecentViewedProductsPolicy :
   DeepLinkPolicy {

   lateinit var mainIntent: MainTabIntentFactory
   lateinit var createProductHistoryIntent: CouponListIntentFactory

   override val host: DeepLinkHost get() = DeepLinkHost.RECENT_VIEWED_PRODUCTS

   override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
      // Both factory arguments after the context are null, so no query value reaches the screen.
      return createProductHistoryIntent.create(context, null, null)
   }

   /**
    * Always returns one intent for the MY tab, unlike ModifyUserInformationPolicy, which has no
    * flag here that can empty the list.
    */
   override fun createIntents(context: Context): List<Intent> {
      return listOf(mainIntent.createForTab(context, MainTab.MY, false))
   }
}
