package appversion

/** Whether this version of the app must be updated before it is used further. */
sealed interface UpdateCheckResult {
    /** An update is required; [message] tells why and [marketLink] opens the store. */
    data class Required(val message: String, val marketLink: String) : UpdateCheckResult

    /** This version may go on. */
    data object UpToDate : UpdateCheckResult
}
