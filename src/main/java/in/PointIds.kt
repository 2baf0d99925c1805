package `in`

/**
 * The ids whose expected points are asked for: brandIds go out as product ids, productIds as
 * option ids.
 */
data class PointIds(
    val brandIds: List<Int>,
    val productIds: List<Int>
)
