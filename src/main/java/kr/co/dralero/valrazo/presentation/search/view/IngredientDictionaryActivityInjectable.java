package kr.co.dralero.valrazo.presentation.search.view;

/** The component that IngredientDictionaryHiltActivity's generatedComponent() returns must implement this. */
public interface IngredientDictionaryActivityInjectable {

    void injectIngredientDictionaryActivity(IngredientDictionaryActivity activity);
}
