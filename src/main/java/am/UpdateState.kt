package am

/**
 * Whether the installed version must be updated.
 */
sealed class UpdateState {
    data class UpdateRequired(val versionCode: Int) : UpdateState()

    data class UpdateNotRequired(val updateAvailability: Int, val versionCode: Int) : UpdateState()
}
