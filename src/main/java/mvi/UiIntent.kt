package mvi

/**
 * What a Compose screen asks its view model to do.
 */
interface UiIntent
