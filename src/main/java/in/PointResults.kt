package `in`

/**
 * Joins the answers of split requests into one.
 */
object PointResults {
    fun combine(results: List<ExpectedPointsMap>): ExpectedPointsMap =
        ExpectedPointsMap(
            pointList = results.flatMap { it.pointList },
            noEtdPointList = results.flatMap { it.noEtdPointList }
        )
}
