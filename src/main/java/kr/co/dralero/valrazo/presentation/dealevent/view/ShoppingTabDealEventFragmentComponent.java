package kr.co.dralero.valrazo.presentation.dealevent.view;

/**
 * Single injection entry point for ShoppingTabDealEventFragment.
 */
public interface ShoppingTabDealEventFragmentComponent {
    void inject(ShoppingTabDealEventFragment fragment);
}
