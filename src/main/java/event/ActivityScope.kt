package event

/** What an Instagram event's application adds: the member's Instagram id. */
data class ActivityScope(val instagramid: String? = null)
