package app.common

/**
 * Thrown by a member that a class does not support.
 */
class UnsupportedOperationError : UnsupportedOperationException()
