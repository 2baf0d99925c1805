package profile

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * A user's profile picture when they uploaded none.
 */
sealed interface ProfileImage {
    /** One of the app's own pictures, [id], drawn on [backgroundColor]. */
    data class RandomProfile(@DrawableRes val id: Int, val backgroundColor: Color) : ProfileImage
}
