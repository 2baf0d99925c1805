package user

/** The profile that the profile edit saves: the nickname and the birth year (null keeps what the server has). */
data class MemberSaveRequest(
    val nickname: String?,
    val birthYear: Int?,
)
