package app.navigation

import android.content.Context
import android.content.Intent

/** Opens the editors' content list. */
fun interface CreateValraZoPlusIntent {
    fun create(context: Context): Intent
}
