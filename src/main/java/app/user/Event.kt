package app.user

/**
 * A one-time event carrying a value (see app.repository.UserRepository).
 */
class Event<T>(val value: T)
