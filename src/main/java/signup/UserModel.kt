package signup

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the user that an e-mail check found.
 */
data class UserModel(@SerializedName("user") val user: UserService?)
