package share

import android.app.Activity
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * Makes the AppsFlyer link that shares a curator's page, as [EventOneLink] shares an event: the
 * campaign, the page's address on the web and in the app, and the preview (title, description,
 * image) of the shared link. The link goes to [listener].
 */
class CuratorOneLink {
    fun createLink(
        activity: Activity,
        url: String,
        channel: String,
        title: String,
        thumbnailUrl: String,
        description: String,
        deepLink: String,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(activity)
            .setCampaign(channel)
            .setChannel("share")
            .addParameter("af_web_dp", url)
            .addParameter("af_dp", deepLink)
            .addParameter("af_og_title", title)
            .addParameter("af_og_description", description)
            .addParameter("af_og_image", thumbnailUrl)
            .generateLongLink(listener)
    }
}
