package app.model

import app.user.UserProfile
import com.google.gson.annotations.SerializedName

/**
 * An answer that may carry a user's profile.
 */
data class UserPayload(@SerializedName("profile") val profile: UserProfile?)
