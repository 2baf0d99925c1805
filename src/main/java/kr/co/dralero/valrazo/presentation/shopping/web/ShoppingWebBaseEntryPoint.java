package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from
 * ComponentManagedActivity.inject.
 */
public interface ShoppingWebBaseEntryPoint {
    void injectShoppingWebBase(
            ShoppingWebBaseActivity activity);
}
