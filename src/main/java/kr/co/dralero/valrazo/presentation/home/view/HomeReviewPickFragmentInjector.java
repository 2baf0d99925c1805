/*
 * One method accepting a HomeReviewPickFragment whose members are to be assigned.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeReviewPickFragmentInjector {

    void injectHomeReviewPickFragment(HomeReviewPickFragment homeReviewPickFragment);
}
