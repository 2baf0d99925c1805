package navigation

/** Starts the editors' contents; the subscribed editors' screen holds one but calls none of it. */
interface HwaHaePlusLauncher
