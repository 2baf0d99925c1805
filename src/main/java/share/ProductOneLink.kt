package share

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * The AppsFlyer link that shares a product, as [EventOneLink] shares an event: the campaign, the
 * product's id and the preview (title, description, image) of the shared link. The link goes
 * to [LinkGenerator.ResponseListener].
 */
class ProductOneLink {
    fun share(
        context: Context,
        productId: Int,
        campaign: String,
        title: String,
        description: String,
        imageUrl: String,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(context)
            .setCampaign(campaign)
            .setChannel("share")
            .addParameter("product_id", productId.toString())
            .addParameter("af_og_title", title)
            .addParameter("af_og_description", description)
            .addParameter("af_og_image", imageUrl)
            .generateLongLink(listener)
    }
}
