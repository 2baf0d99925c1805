/*
 * Opens the main screen for the VALRAZO_BENEFIT_MAIN host, preselecting the event-benefit main tab
 * and its total sub-tab.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.MainTabIntentFactory
import benefit.BenefitTab
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class BenefitMainPolicy :
   DeepLinkPolicy {

   lateinit var mainIntent: MainTabIntentFactory

   override val host: DeepLinkHost get() = DeepLinkHost.VALRAZO_BENEFIT_MAIN

   override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
      // The uri and channel are ignored, so every link to this host gives the same intent:
      // position MainTab.EVENT_BENEFIT.position, id BenefitTab.TOTAL.id, with both remaining
      // arguments null.
      return mainIntent.createWithIds(
         context,
         MainTab.EVENT_BENEFIT.position,
         null,
         BenefitTab.TOTAL.id,
         null
      )
   }
}
