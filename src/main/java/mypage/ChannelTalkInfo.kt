package mypage

import com.zoyi.channel.plugin.android.open.model.Profile

/**
 * The signed-in user as the support chat knows them: the chat's app ids (live and test), the
 * member id and its signature, the names and phone number shown to the agents, and whether the
 * user turned the chat's messages off.
 */
data class ChannelTalkInfo(
    val appId: String,
    val memberId: String,
    val userSign: String,
    val profileName: String,
    val memberName: String,
    val memberPhone: String,
    val unsubscribed: Boolean,
    val appIdTest: String,
    val unsubscribedTest: Boolean,
) {
    /** The profile that the chat shows to the agents: the member's name and phone number. */
    val profile: Profile
        get() = Profile.create().setName(memberName).setMobileNumber(memberPhone)
}
