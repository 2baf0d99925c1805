/*
 * One method receiving a HomeRecommendationSectionFragment whose dependency fields get filled.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeRecommendationSectionFragmentInjector {

    void injectHomeRecommendationSectionFragment(HomeRecommendationSectionFragment homeRecommendationSectionFragment);
}
