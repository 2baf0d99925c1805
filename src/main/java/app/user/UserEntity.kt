package app.user

/**
 * The signed-in user as the app layer holds it.
 */
class UserEntity
