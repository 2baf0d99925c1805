package app.user

/**
 * A user's details as the app layer holds them.
 */
class UserDetail
