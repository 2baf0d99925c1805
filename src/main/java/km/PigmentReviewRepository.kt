package km

/**
 * The signed-in user's pigment reviews kept for the app's run: the drafts being written and the
 * reviews already loaded. A sign-out drops both.
 */
class PigmentReviewRepository {
    private val drafts = mutableMapOf<Int, String>()
    private val cache = mutableMapOf<Int, Any>()

    fun clear() {
        drafts.clear()
    }

    fun clearCache() {
        cache.clear()
    }
}
