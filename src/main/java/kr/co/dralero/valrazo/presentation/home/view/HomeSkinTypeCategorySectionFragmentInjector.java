/*
 * Single method accepting a HomeSkinTypeCategorySectionFragment whose members get set.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeSkinTypeCategorySectionFragmentInjector {

    void injectHomeSkinTypeCategorySectionFragment(HomeSkinTypeCategorySectionFragment homeSkinTypeCategorySectionFragment);
}
