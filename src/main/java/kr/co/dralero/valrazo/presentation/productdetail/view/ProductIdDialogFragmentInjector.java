package kr.co.dralero.valrazo.presentation.productdetail.view;

/**
 * HiltBottomSheetFragment casts its component to this to inject ProductIdDialogFragment.
 */
public interface ProductIdDialogFragmentInjector {
    void inject(ProductIdDialogFragment productIdDialogFragment);
}
