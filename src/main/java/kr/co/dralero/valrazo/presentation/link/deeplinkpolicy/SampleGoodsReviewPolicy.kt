/*
 * Opens the sample goods review-write screen for the review whose id comes from the link's "id"
 * query parameter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import navigation.SampleGoodsReviewWriteIntentFactory

class SampleGoodsReviewPolicy : DeepLinkPolicy {
    override val host = DeepLinkHost.SAMPLE_GOODS_REVIEW

    /**
     * Lateinit: it must be assigned before resolveUriIntent is called, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createSampleGoodsReviewWriteIntent: SampleGoodsReviewWriteIntentFactory

    override fun resolveUriIntent(
        context: Context,
        uri: Uri,
        channel: InternalLinkManager.LinkChannel,
    ): Intent {
        // With 0 passed as the default, the factory may receive review id 0 when the link lacks an
        // id.
        val reviewId = uri.getIntQueryParameter("id", 0)

        return createSampleGoodsReviewWriteIntent.create(context, reviewId)
    }
}
