package on

import signup.UserService

/**
 * Result of a user lookup.
 */
sealed class UserResult {
    data class Success(val user: UserService?) : UserResult()
}
