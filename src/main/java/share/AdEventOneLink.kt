package share

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * Makes the AppsFlyer link that shares an ad's event: the event and the ad's creative, and the
 * preview of the shared link (its title, the description made from [descFormat] and [desc], the
 * image). The link goes to [listener].
 */
class AdEventOneLink {
    fun generateLink(
        context: Context,
        eventDetailId: Int,
        creativeId: Int,
        title: String,
        desc: String,
        imgUrl: String,
        descFormat: String,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(context)
            .setCampaign("ad_event")
            .setChannel("share")
            .addParameter("event_id", eventDetailId.toString())
            .addParameter("creative_id", creativeId.toString())
            .addParameter("af_og_title", title)
            .addParameter("af_og_description", String.format(descFormat, desc))
            .addParameter("af_og_image", imgUrl)
            .generateLongLink(listener)
    }
}
