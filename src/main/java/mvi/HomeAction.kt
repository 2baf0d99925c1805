package mvi

/**
 * What a view model does for an intent (BaseViewModel3's mapIntent turns one into the other).
 */
interface HomeAction
