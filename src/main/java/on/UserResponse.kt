package on

/**
 * The user service's answer.
 */
class UserResponse
