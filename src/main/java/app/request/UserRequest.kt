package app.request

/**
 * A user's feedback request.
 */
class UserRequest
