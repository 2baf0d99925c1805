/*
 * Static setters that each assign one dependency straight into an IngredientFilterActivity field:
 * an ingredient repository, a search repository or a user-id use case. They keep no state and
 * check nothing, so null is stored as is and call order does not matter.
 */
package kr.co.dralero.valrazo.presentation.search;

import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2;

import ingredient.IngredientRepository;

import search.SearchRepository;

public abstract class IngredientFilterActivityInjection {

  public static void injectIngredientRepository(IngredientFilterActivity activity, IngredientRepository ingredientRepository) {
    activity.ingredientRepository = ingredientRepository;
  }

  public static void injectSearchRepository(IngredientFilterActivity activity, SearchRepository searchRepository) {
    activity.searchRepository = searchRepository;
  }

  public static void injectGetUserIdUseCase(IngredientFilterActivity activity, GetUserIdUseCase2 getUserIdUseCase) {
    activity.getUserIdUseCase = getUserIdUseCase;
  }
}
