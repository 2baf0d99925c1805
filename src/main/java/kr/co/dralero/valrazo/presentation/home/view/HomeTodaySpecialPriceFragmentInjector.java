/*
 * One method accepting a HomeTodaySpecialPriceFragment whose members are to be set.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeTodaySpecialPriceFragmentInjector {

    void injectHomeTodaySpecialPriceFragment(HomeTodaySpecialPriceFragment homeTodaySpecialPriceFragment);
}
