/*
 * A no-argument action that finishes the held RecommendationHerbActivity when invoked.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

class FinishActivityAction(private val activity: RecommendationHerbActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
