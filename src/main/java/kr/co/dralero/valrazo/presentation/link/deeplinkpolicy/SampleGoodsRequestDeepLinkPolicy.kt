/*
 * Resolves a sample-goods-request deep link to a request screen scoped by the "third_category_id"
 * query value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.SampleGoodsRequestIntentFactory
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class SampleGoodsRequestDeepLinkPolicy : DeepLinkPolicy {
    @Inject
    lateinit var createSampleGoodsRequestIntent: SampleGoodsRequestIntentFactory
    override val host: DeepLinkHost = DeepLinkHost.SAMPLE_GOODS_REQUEST

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel
    ): Intent? {
        // An absent value defaults to 0, so the factory always receives an Int even for a link
        // with no category. For example, ?third_category_id=12 passes 12, and no parameter passes
        // 0.
        val thirdCategoryId = uri.getIntQueryParameter(PARAM_THIRD_CATEGORY_ID, 0)
        return createSampleGoodsRequestIntent.create(context, thirdCategoryId)
    }

    companion object {
        private const val PARAM_THIRD_CATEGORY_ID = "third_category_id"
    }
}
