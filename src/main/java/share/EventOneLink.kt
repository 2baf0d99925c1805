package share

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * Makes the AppsFlyer link that shares an event: the campaign, the event's id and the preview
 * (title, description, image) of the shared link. The link goes to
 * [LinkGenerator.ResponseListener].
 */
class EventOneLink {
    fun share(
        context: Context,
        eventId: Int,
        campaign: String,
        title: String,
        description: String,
        imageUrl: String,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(context)
            .setCampaign(campaign)
            .setChannel("share")
            .addParameter("event_id", eventId.toString())
            .addParameter("af_og_title", title)
            .addParameter("af_og_description", description)
            .addParameter("af_og_image", imageUrl)
            .generateLongLink(listener)
    }
}
