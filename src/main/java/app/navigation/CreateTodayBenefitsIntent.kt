package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens today's benefits (the point benefits page).
 */
fun interface CreateTodayBenefitsIntent {
    fun create(context: Context): Intent
}
