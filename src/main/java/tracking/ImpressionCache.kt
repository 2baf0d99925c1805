package tracking

/** The impressions already logged, by list: a list logs each item's impression once. */
object ImpressionCache {
    private val logged = HashMap<String, MutableSet<Any>>()

    /** Forgets the list's impressions: they are logged again when next seen. */
    fun clear(key: String) {
        logged.remove(key)
    }
}
