package `in`

/**
 * Splits ids into requests of at most [size] ids of each kind.
 */
object PointIdSplitter {
    fun split(ids: PointIds, size: Int): List<PointIds> {
        val brandChunks = ids.brandIds.chunked(size)
        val productChunks = ids.productIds.chunked(size)
        return List(maxOf(brandChunks.size, productChunks.size)) { index ->
            PointIds(
                brandIds = brandChunks.getOrElse(index) { emptyList() },
                productIds = productChunks.getOrElse(index) { emptyList() }
            )
        }
    }
}
