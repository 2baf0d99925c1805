package app.navigation

import android.content.Context
import android.content.Intent

/** Opens a beauty content by its id. */
fun interface CreateValraZoPlusContentIntent {
    fun create(context: Context, contentId: Int): Intent
}
