package di

/**
 * Injected into ShoppingHomeFragment (see ShoppingHomeFragmentInjector); no code calls a member of
 * it, so it has none.
 */
class ShoppingHomeDependency
