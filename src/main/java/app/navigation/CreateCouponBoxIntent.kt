package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the coupon box, on the tab named by [tab] when one is given.
 */
interface CreateCouponBoxIntent {
    fun create(context: Context, tab: String? = null): Intent
}
