package kr.co.dralero.valrazo.presentation.thirdparty

/** A sign-in with another service that failed: the message for the user, the service's error code and the cause. */
class ThirdPartyFailure(
    val message: String,
    val errorCode: Int? = null,
    val cause: Throwable? = null,
)
