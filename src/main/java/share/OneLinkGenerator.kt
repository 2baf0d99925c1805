package share

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * Makes the AppsFlyer link that shares a brand's page, as [EventOneLink] does for an event: the
 * campaign, the app link that opens the page, whether it is a special (brand hall) page, and the
 * shared link's preview. The link goes to [LinkGenerator.ResponseListener].
 */
class OneLinkGenerator {
    fun generate(
        context: Context,
        link: String,
        campaign: String,
        description: String,
        imageUrl: String,
        isSpecial: Boolean,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(context)
            .setCampaign(campaign)
            .setChannel("share")
            .addParameter("deep_link_value", link)
            .addParameter("is_special", isSpecial.toString())
            .addParameter("af_og_description", description)
            .addParameter("af_og_image", imageUrl)
            .generateLongLink(listener)
    }
}
