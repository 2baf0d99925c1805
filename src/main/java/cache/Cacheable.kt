package cache

/**
 * Marks an ApiService endpoint whose answer may be cached.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable
