package app.model

/**
 * Model of the app's REST API (see app.api.ApiService): the signed-in user as the support chat
 * knows them, with the chat's app ids (live and test), the member id and the server's signature of
 * it, the names and phone number shown to the agents, and whether they turned the chat's messages
 * off.
 */
class ChannelTalkUser(
    val appId: String = "",
    val memberId: String = "",
    val userSign: String? = null,
    val profileName: String = "",
    val memberName: String = "",
    val memberPhone: String? = null,
    val unsubscribed: Boolean = false,
    val appIdTest: String = "",
    val unsubscribedTest: Boolean = false,
)
