package mvi

/**
 * A one-off effect (navigation, message) that a view model sends its screen.
 */
interface UiEffect
