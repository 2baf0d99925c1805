package kr.co.dralero.valrazo.presentation.shopping.view;

/**
 * Single injection entry point for BottomShoppingFragment.
 */
public interface BottomShoppingFragmentComponent {
    void inject(BottomShoppingFragment fragment);
}
