package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the free trials, on the category [categoryId] when one is given.
 */
interface CreateFreeTrialIntent {
    fun create(context: Context, categoryId: Int? = null): Intent
}
