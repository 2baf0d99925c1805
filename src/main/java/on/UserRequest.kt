package on

/**
 * A request to the user service.
 */
class UserRequest
