package account

/** Whether an e-mail address can be taken; [message] tells why not. */
class EmailCheckResult(private val available: Boolean, val message: String? = null) {
    fun isAvailable(): Boolean = available
}
