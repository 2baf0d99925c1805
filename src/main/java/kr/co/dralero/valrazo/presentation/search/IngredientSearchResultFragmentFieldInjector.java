/*
 * Static setters that assign an EventIntentFactory and a SearchRepository to fields of an
 * IngredientSearchResultFragment; each stores its argument directly, with no checks.
 */
package kr.co.dralero.valrazo.presentation.search;

import app.navigation.EventIntentFactory;

import repository.SearchRepository;

public abstract class IngredientSearchResultFragmentFieldInjector {
    public static void injectCreateIngredientInfoIntent(IngredientSearchResultFragment object,
            EventIntentFactory createIngredientInfoIntent) {
        object.createIngredientInfoIntent = createIngredientInfoIntent;
    }

    public static void injectIngredientRepository(IngredientSearchResultFragment object,
            SearchRepository ingredientRepository) {
        object.ingredientRepository = ingredientRepository;
    }
}
