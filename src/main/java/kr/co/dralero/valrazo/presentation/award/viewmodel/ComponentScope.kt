package kr.co.dralero.valrazo.presentation.award.viewmodel

/** The award detail's requests to its components. */
object ComponentScope {
    /** The expected points of an award's category are asked for. */
    data class ExpectedPointsRequest(val awardId: Int, val categoryCode: String)
}
