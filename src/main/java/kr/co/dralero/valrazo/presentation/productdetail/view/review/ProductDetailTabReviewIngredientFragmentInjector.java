package kr.co.dralero.valrazo.presentation.productdetail.view.review;

/**
 * Entry point through which a component injects ProductDetailTabReviewIngredientFragment's fields.
 */
public interface ProductDetailTabReviewIngredientFragmentInjector {
    void inject(ProductDetailTabReviewIngredientFragment productDetailTabReviewIngredientFragment);
}
