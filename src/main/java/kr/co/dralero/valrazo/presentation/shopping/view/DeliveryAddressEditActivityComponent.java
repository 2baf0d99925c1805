package kr.co.dralero.valrazo.presentation.shopping.view;

/**
 * Single injection entry point for DeliveryAddressEditActivity.
 */
public interface DeliveryAddressEditActivityComponent {
    void inject(DeliveryAddressEditActivity activity);
}
