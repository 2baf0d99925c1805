package on

import signup.UserService

/**
 * The user service's answer: the [user] that the [userRequest] signed up.
 */
class UserResponse(val userRequest: UserRequest, val user: UserService)
