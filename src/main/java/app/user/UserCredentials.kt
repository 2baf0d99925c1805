package app.user

/**
 * A type of the user repository (app.repository.UserRepository).
 */
class UserCredentials
