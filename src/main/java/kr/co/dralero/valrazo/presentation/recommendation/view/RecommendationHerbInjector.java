/*
 * Component contract whose one method injects a RecommendationHerbActivity;
 * BaseRecommendationHerbActivity casts to it.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view;

public interface RecommendationHerbInjector {
  void injectRecommendationHerbActivity(RecommendationHerbActivity recommendationHerbActivity);
}
