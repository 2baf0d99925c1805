/*
 * Hands a UserDataManager to an IngredientDictionaryEntranceFragment by writing its userData field
 * directly, storing even null as is.
 */
package kr.co.dralero.valrazo.presentation.search;

import kr.co.dralero.valrazo.data.user.UserDataManager;

public abstract class IngredientDictionaryEntranceFragmentInjection {

  public static void injectUserData(IngredientDictionaryEntranceFragment fragment, UserDataManager userData) {
    fragment.userData = userData;
  }
}
