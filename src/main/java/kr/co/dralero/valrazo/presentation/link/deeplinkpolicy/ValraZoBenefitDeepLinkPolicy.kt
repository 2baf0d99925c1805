/*
 * Turns the benefit deep link into a main-screen intent at the MainTab.EVENT_BENEFIT position with
 * a chosen sub-tab and category. getTabIdByName translates the required tab parameter from an
 * EventTab name to a BenefitTab id, and a missing or unrecognized tab makes resolveUriIntent
 * return null.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.MainTabIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import benefit.BenefitTab
import event.EventTab
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager.LinkChannel
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class ValraZoBenefitDeepLinkPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.VALRAZO_BENEFIT

    @Inject
    lateinit var mainIntent : MainTabIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: LinkChannel): Intent? {
        val tab = uri.getQueryParameter("tab")
        if (tab == null) {
            return null
        } else {
            // A missing category_id defaults to -1, which is forwarded as is.
            val categoryId = uri.getIntQueryParameter("category_id", -1)
            val tabId = getTabIdByName(tab)
            if (tabId == null) {
                return null
            } else {
                // For example, a tab equal to EventTab.COUPON.tabName with no category_id yields
                // BenefitTab.COUPON.id and -1.
                return mainIntent.createWithIds(
                    context,
                    MainTab.EVENT_BENEFIT.position,
                    null,
                    tabId,
                    categoryId,
                )
            }
        }
    }

    fun getTabIdByName(tabName: String): Int? {
        // Matching is exact string equality against each EventTab tabName, so any other spelling
        // falls through to null.
        return when (tabName) {
            EventTab.TOTAL.tabName -> BenefitTab.TOTAL.id
            EventTab.FREE_TRIAL.tabName -> BenefitTab.FREE_TRIAL.id
            EventTab.POINT.tabName -> BenefitTab.POINT.id
            EventTab.COUPON.tabName -> BenefitTab.COUPON.id
            EventTab.PROMOTION.tabName -> BenefitTab.PROMOTION.id
            EventTab.EVENT.tabName -> BenefitTab.EVENT.id
            else -> null
        }
    }

}
