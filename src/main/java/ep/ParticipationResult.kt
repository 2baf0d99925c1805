package ep

/** The answer to an application: its result code and message. */
data class ParticipationResult(val resultCode: Int, val resultMessage: String?)
