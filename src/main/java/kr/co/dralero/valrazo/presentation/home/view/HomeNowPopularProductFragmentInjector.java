/*
 * Single method taking a HomeNowPopularProductFragment whose members are to be set.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeNowPopularProductFragmentInjector {

    void injectHomeNowPopularProductFragment(HomeNowPopularProductFragment homeNowPopularProductFragment);
}
