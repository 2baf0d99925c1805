package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the settings, at the menu [item] when one is given.
 */
interface CreateSettingIntent {
    fun create(context: Context, item: String? = null): Intent
}
