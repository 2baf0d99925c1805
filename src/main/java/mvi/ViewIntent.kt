package mvi

/**
 * What a screen asks its view model to do; a screen's intents implement it.
 */
interface ViewIntent
