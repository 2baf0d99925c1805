/*
 * Static helper that stores a GoodsIntentFactory into a RecommendationHerbActivity's
 * viewModelFactory field, replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view;

import app.navigation.GoodsIntentFactory;

public abstract class RecommendationHerbFieldInjector {
  public static void injectViewModelFactory(RecommendationHerbActivity instance, GoodsIntentFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
