package share

import com.appsflyer.share.LinkGenerator

/**
 * Hands [listener] the link that the AppsFlyer library makes from this generator's parameters by
 * itself (its long link: the app's link address with the campaign, the channel and the added
 * parameters as its query). AppsFlyer's link service, which would shorten it, is an outside
 * service that can't be reached here: its request never answers, so it is not asked.
 */
fun LinkGenerator.generateLongLink(listener: LinkGenerator.ResponseListener) = listener.onResponse(generateLink())
