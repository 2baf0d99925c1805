package share

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

/**
 * Makes the AppsFlyer link that shares an ingredient's information page, as [EventOneLink] shares
 * an event: the campaign, the page's content type and ingredient, and the link's preview. The
 * link goes to [listener].
 */
class IngredientInfoOneLink {
    fun createShareUrlWithOneLink(
        context: Context,
        contentType: String,
        ingredientName: String,
        campaign: String,
        title: String,
        description: String,
        imageUrl: String,
        listener: LinkGenerator.ResponseListener,
    ) {
        ShareInviteHelper.generateInviteUrl(context)
            .setCampaign(campaign)
            .setChannel("share")
            .addParameter("content_type", contentType)
            .addParameter("ingredient_name", ingredientName)
            .addParameter("af_og_title", title)
            .addParameter("af_og_description", description)
            .addParameter("af_og_image", imageUrl)
            .generateLongLink(listener)
    }
}
