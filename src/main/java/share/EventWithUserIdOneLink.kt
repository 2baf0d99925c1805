package share

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * Makes the AppsFlyer link that shares an event on behalf of a user (the deal event page's share,
 * whose link names the sharer): the campaign, the event's and the user's ids and the preview
 * (title, description, image). The link goes to [LinkGenerator.ResponseListener].
 */
class EventWithUserIdOneLink {
    fun generate(
        context: Context,
        eventId: Int,
        userId: Int,
        campaignName: String,
        title: String,
        imgUrl: String,
        description: String,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(context)
            .setCampaign(campaignName)
            .setChannel("share")
            .addParameter("event_id", eventId.toString())
            .addParameter("sharer_id", userId.toString())
            .addParameter("af_og_title", title)
            .addParameter("af_og_description", description)
            .addParameter("af_og_image", imgUrl)
            .generateLongLink(listener)
    }
}
