package preference

import android.content.SharedPreferences

/**
 * The values that this device keeps for itself in the app's preferences. The category tab holds
 * it; no member of it is read yet.
 */
class LocalPreferences(private val preferences: SharedPreferences)
