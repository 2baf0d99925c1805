package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting q(); called once per activity from WishListActivityBase.
 */
public interface WishListEntryPoint {
    void injectWishList(
            WishListActivity activity);
}
