package di

/**
 * A dependency that the component hands to some search fragments; no file says what it gives, and
 * the fragments use none of it.
 */
interface FragmentDependency
