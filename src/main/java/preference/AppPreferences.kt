package preference

import android.content.SharedPreferences

/**
 * The app's settings kept in its preferences, as the screens that are injected with it see them.
 * The category tab holds it; no member of it is read yet.
 */
class AppPreferences(private val preferences: SharedPreferences)
