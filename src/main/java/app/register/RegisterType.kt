package app.register

/**
 * How an account signs in.
 */
enum class RegisterType {
    EMAIL,
    KAKAO,
    NAVER,
    GOOGLE,
    FACEBOOK,
    APPLE
}
