package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient;

/**
 * Entry point through which a component injects the ingredient tab's sheets (IngredientBaseFragment).
 */
public interface IngredientBaseFragmentInjector {
    void inject(IngredientBaseFragment ingredientBaseFragment);
}
