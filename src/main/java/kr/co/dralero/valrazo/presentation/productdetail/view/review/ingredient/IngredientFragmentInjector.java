package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient;

/** Entry point through which a component injects IngredientFragment (its Hilt base casts the component to it). */
public interface IngredientFragmentInjector {
    void inject(IngredientFragment ingredientFragment);
}
