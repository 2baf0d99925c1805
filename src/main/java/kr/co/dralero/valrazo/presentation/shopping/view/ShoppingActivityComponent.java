/*
 * Hilt_ShoppingActivity.inject casts its component to this type and passes the activity to it.
 */
package kr.co.dralero.valrazo.presentation.shopping.view;

public interface ShoppingActivityComponent {
    void inject(ShoppingActivity activity);
}
