/*
 * Sends an event deep link to the event benefit tab of the main screen, choosing a benefit tab and
 * an optional sub tab from the category query parameter. resolveUriIntent reads the category,
 * createCategoryIntent maps it to tab ids, and createTabIntent builds the main tab intent with the
 * injected factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.MainTabIntentFactory
import benefit.BenefitCategory
import benefit.BenefitTab
import benefit.EventSubTab
import benefit.FreeTrialSubTab
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.main.model.MainTab

class ValrazoEventPolicy : DeepLinkPolicy {

    override val host = DeepLinkHost.VALRAZO_EVENT

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
        // 0 is used when category is absent.
        val categoryId = uri.getIntQueryParameter("category", 0)
        return createCategoryIntent(context, categoryId)
    }

    /**
     * Returns null for any category id without a matching BenefitCategory entry, so callers must
     * handle an unresolved link; for example, GGOM opens the FREE_TRIAL tab with the GGUM sub tab.
     */
    fun createCategoryIntent(context: Context, categoryId: Int): Intent? {
        return when (categoryId) {
            BenefitCategory.TOTAL.categoryId -> createTabIntent(context, BenefitTab.TOTAL.id)
            BenefitCategory.HWAHAES.categoryId -> createTabIntent(context, BenefitTab.EVENT.id, EventSubTab.VALRAZO_EVENT.id)
            BenefitCategory.GGOM.categoryId -> createTabIntent(context, BenefitTab.FREE_TRIAL.id, FreeTrialSubTab.GGUM.id)
            BenefitCategory.GGULTIP.categoryId -> createTabIntent(context, BenefitTab.EVENT.id, EventSubTab.ETC_EVENT.id)
            BenefitCategory.SHOPPING.categoryId -> createTabIntent(context, BenefitTab.PROMOTION.id)
            BenefitCategory.SURVEY.categoryId -> createTabIntent(context, BenefitTab.FREE_TRIAL.id, FreeTrialSubTab.SURVEY.id)
            else -> null
        }
    }

    /**
     * The main tab is always EVENT_BENEFIT and the second factory argument is always null; only
     * the tab and sub tab vary.
     */
    fun createTabIntent(context: Context, tabId: Int, subTabId: Int? = null): Intent? {
        return mainIntent.createWithIds(context, MainTab.EVENT_BENEFIT.position, null, tabId, subTabId)
    }
}
