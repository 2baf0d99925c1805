package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from WishListActivityBase.
 */
public interface WishListEntryPoint {
    void injectWishList(
            WishListActivity activity);
}
