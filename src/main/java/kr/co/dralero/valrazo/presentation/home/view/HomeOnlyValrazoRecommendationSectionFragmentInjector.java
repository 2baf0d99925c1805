package kr.co.dralero.valrazo.presentation.home.view;

/**
 * A single entry point that takes the HomeOnlyValrazoRecommendationSectionFragment instance to
 * receive its fields.
 */
public interface HomeOnlyValrazoRecommendationSectionFragmentInjector {

    void injectHomeOnlyValrazoRecommendationSectionFragment(HomeOnlyValrazoRecommendationSectionFragment homeOnlyValrazoRecommendationSectionFragment);
}
