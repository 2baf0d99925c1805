/*
 * Declares one method that receives a HomeFragment so its members can be set.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeFragmentInjector {

    void injectHomeFragment(HomeFragment homeFragment);
}
