package app.navigation

import android.content.Context
import android.content.Intent

/** Opens a beauty content by its id (at one of its comments, [commentId], when it is given). */
interface CreateValraZoPlusContentIntent {
    fun create(context: Context, contentId: Int, commentId: Int = 0): Intent
}
