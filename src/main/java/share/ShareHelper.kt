package share

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * Makes the AppsFlyer link that shares a vote: the campaign, the vote's id and the preview of the
 * shared link (the message, the vote's text, an image). The link goes to
 * [LinkGenerator.ResponseListener].
 */
class ShareHelper {
    fun share(
        fragmentOrActivity: Context,
        itemId: Int,
        campaign: String,
        message: String,
        preview: String,
        imageUrl: String,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(fragmentOrActivity)
            .setCampaign(campaign)
            .setChannel("share")
            .addParameter("vote_id", itemId.toString())
            .addParameter("af_og_title", message)
            .addParameter("af_og_description", preview)
            .addParameter("af_og_image", imageUrl)
            .generateLongLink(listener)
    }
}
