package mvi

/**
 * A state or one-off event that a view model hands to its screen.
 */
interface MviState
