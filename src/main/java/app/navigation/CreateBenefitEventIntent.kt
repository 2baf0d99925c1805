package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the benefit events, on the category [categoryId] when one is given.
 */
interface CreateBenefitEventIntent {
    fun create(context: Context, categoryId: Int? = null): Intent
}
