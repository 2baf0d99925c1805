package di

/** What the link policies' factories implement: each provides a new policy through its static provide(). */
interface ComponentProvider
