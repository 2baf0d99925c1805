package profilemapper

import androidx.compose.ui.graphics.Color
import gender.Gender
import profile.ProfileImage.RandomProfile
import resources.DrawableResources

/**
 * Picks the picture shown for a user with no profile photo: the same user always gets the same one
 * (chosen by the user id), on a background of their gender's colour.
 */
object RandomProfileMapper {
    private val pictures = listOf(
        DrawableResources.random_profile_1,
        DrawableResources.random_profile_2,
        DrawableResources.random_profile_3,
    )

    fun map(userId: Int, gender: Gender): RandomProfile {
        val background = when (gender) {
            Gender.FEMALE -> Color(0xFFFDE7EE)
            Gender.MALE -> Color(0xFFE3F0FD)
        }
        return RandomProfile(pictures[Math.floorMod(userId, pictures.size)], background)
    }
}
