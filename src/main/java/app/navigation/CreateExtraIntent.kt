package app.navigation

/**
 * Injected into the my page tab, which opens nothing through it: it has no members.
 */
interface CreateExtraIntent
