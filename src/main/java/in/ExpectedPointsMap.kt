package `in`

/**
 * Expected points by id.
 */
data class ExpectedPointsMap(
    val pointList: List<Point>,
    val noEtdPointList: List<Point>
) {
    data class Point(val id: Int, val point: Int)

    /** Points of both lists by id. */
    val points: Map<Int, Int>
        get() = (pointList + noEtdPointList).associate { it.id to it.point }

    /** The points of the first list (products, options) by id. */
    val productPoints: Map<Int, Int>
        get() = pointList.associate { it.id to it.point }

    /** The points of the second list (goods sold without options) by id. */
    val brandPoints: Map<Int, Int>
        get() = noEtdPointList.associate { it.id to it.point }
}
