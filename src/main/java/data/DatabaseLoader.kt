package data

/**
 * Injected into ValraZo (see ValraZoFieldSetters); no code calls a member of it, so it has none.
 */
class DatabaseLoader
