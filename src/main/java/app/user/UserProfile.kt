package app.user

/**
 * A user's profile as the app layer holds it.
 */
class UserProfile
