package tracking

/** Which screen opened the app's gallery, for its logs: the review form's guided photos. */
enum class LogTrigger { SMART_REVIEW_WRITE }
