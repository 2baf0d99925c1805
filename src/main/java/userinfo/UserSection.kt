package userinfo

import ei.User2
import usercontent.UserInfo
import usercontent.UserProfile

/** Builds the signed-in user from the server's account information and profile. */
object UserSection {
    /** The first profile gives the skin and image fields; with none they stay empty. */
    fun from(userList: List<UserProfile>, userInfo: UserInfo): User2 {
        val profile = userList.firstOrNull()
        return User2(
            id = userInfo.id,
            nickname = userInfo.nickname,
            gender = userInfo.gender,
            birthYear = userInfo.birthYear,
            skinType = profile?.skinType,
            skinConcerns = profile?.skinConcerns,
            profileImageUrl = profile?.profileImageUrl,
            isAdult = userInfo.isAdult,
            grade = userInfo.grade,
        )
    }
}
