package app.register

/**
 * How an account signs in; [value] names it in the server's user information.
 */
enum class RegisterType(val value: String) {
    EMAIL("email"),
    KAKAO("kakao"),
    NAVER("naver"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("apple");

    /** The service's name in the sign-in screens' click logs. */
    val eventLogName: String get() = value

    /** The service's name as the screens show it to the user. */
    val displayName: String
        get() = when (this) {
            EMAIL -> "E-mail"
            KAKAO -> "Kakao"
            NAVER -> "Naver"
            GOOGLE -> "Google"
            FACEBOOK -> "Facebook"
            APPLE -> "Apple"
        }

    companion object {
        /** The type named [value] in the server's user information, or null. */
        fun from(value: String?): RegisterType? = entries.find { it.value.equals(value, ignoreCase = true) }
    }
}
