package kr.co.dralero.valrazo.presentation.util

import androidx.lifecycle.LifecycleOwner

/**
 * Follows and unfollows made anywhere in the app, for the screens that show a writer's follow
 * button (the owner is the screen that shows it). A change is noted for every observer; an observer's [refresh] hands the users whose
 * state changed since its last refresh to its listener, and [release] stops it taking notes.
 */
class FollowChangeObserver(@Suppress("UNUSED_PARAMETER") owner: LifecycleOwner) {

    private val changedUserIds = LinkedHashSet<String>()
    private var onFollowChanged: ((List<String>) -> Unit)? = null

    init {
        synchronized(observers) { observers.add(this) }
    }

    fun setOnFollowChanged(listener: (List<String>) -> Unit) {
        onFollowChanged = listener
    }

    /** Hands the users changed since the last refresh to the listener. */
    fun refresh() {
        val changed = synchronized(changedUserIds) {
            changedUserIds.toList().also { changedUserIds.clear() }
        }
        if (changed.isNotEmpty()) onFollowChanged?.invoke(changed)
    }

    fun release() {
        synchronized(observers) { observers.remove(this) }
        onFollowChanged = null
    }

    companion object {
        private val observers = ArrayList<FollowChangeObserver>()
        private val following = HashMap<String, Boolean>()

        @JvmStatic
        fun isFollowing(userId: String): Boolean = synchronized(following) { following[userId] == true }

        /** Notes that the user now is (or no longer is) followed, for every observer. */
        @JvmStatic
        fun setFollowing(userId: String, isFollowing: Boolean) {
            synchronized(following) { following[userId] = isFollowing }
            synchronized(observers) {
                observers.forEach { synchronized(it.changedUserIds) { it.changedUserIds.add(userId) } }
            }
        }
    }
}
