package zp

/**
 * A one-time event that a view model sends to its screen; each screen's events implement it.
 */
interface ViewEvent
