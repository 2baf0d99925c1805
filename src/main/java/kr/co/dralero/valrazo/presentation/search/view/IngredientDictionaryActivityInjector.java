/*
 * Static helper that writes the UserDataManager dependency into an IngredientDictionaryActivity's
 * userDataManager field.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import kr.co.dralero.valrazo.data.user.UserDataManager;

public abstract class IngredientDictionaryActivityInjector {

    public static void injectFirstDependency(IngredientDictionaryActivity instance,
                                             UserDataManager userDataManager) {
        instance.userDataManager = userDataManager;
    }
}
