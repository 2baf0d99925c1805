/*
 * Hilt_ShoppingHomeFragment.inject casts its component to this type and passes the fragment to it.
 */
package kr.co.dralero.valrazo.presentation.shopping.view;

public interface ShoppingHomeFragmentComponent {
    void inject(ShoppingHomeFragment fragment);
}
