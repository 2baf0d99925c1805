package cr

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import app.register.RegisterType
import ei.User2
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import nj.SignInResult
import nj.SignInStatus
import nj.SignInType
import ui.AuthRequest

/**
 * Signs users in and out: routes a sign-in result to the next screen, completes a sign-up, and
 * clears the user's state on logout or withdrawal. presentation.util.SignInManager implements it.
 */
interface SignInManager {
    var listener: SignInListener?

    fun handleSignInResult(context: Context, authRequest: AuthRequest<SignInResult>?, onFailure: () -> Unit)

    fun completeSignUp(activity: Activity, user: User2, email: String, registerType: RegisterType, onFinish: () -> Unit)

    fun logout(context: Context, redirect: Boolean)

    fun withdraw(context: Context)

    fun onSignIn(context: Context, user: User2, signInType: SignInType)

    companion object {
        /** Logs every sign-in answer, whatever its status, with the service that was used. */
        fun logSignInResult(context: Context, success: Boolean, signInStatus: SignInStatus, registerType: RegisterType) {
            AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.LOGIN,
                bundleOf(
                    "success" to success,
                    "status" to signInStatus.name,
                    "login_type" to registerType.name.lowercase()
                )
            )
        }

        /** Logs a sign-in that failed before the server answered, with the service's [errorCode] or the [cause]. */
        fun logSignInFailure(context: Context, success: Boolean, errorCode: Int? = null, cause: Throwable? = null) {
            AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.LOGIN,
                bundleOf(
                    "success" to success,
                    "error_code" to errorCode,
                    "error" to cause?.message
                )
            )
        }
    }
}
