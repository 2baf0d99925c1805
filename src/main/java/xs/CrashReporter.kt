package xs

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Hands the app's non-fatal errors to Crashlytics. */
object CrashReporter {
    @JvmStatic
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
