package util

/**
 * Pairs two values.
 */
object PairFactory {
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
}
