/*
 * Static setters that write five dependencies into an SRCHIngredientInsertFragment: three
 * navigation intent factories, a search repository and a user repository. Each assigns its
 * argument to the matching field with no check, so null is stored and a repeated call overwrites
 * the earlier value. Nothing here makes sure that all five are set.
 */
package kr.co.dralero.valrazo.presentation.search;

import app.navigation.EventIntentFactory;
import app.navigation.ListPairIntentFactory;
import app.navigation.SettingsIntentFactory;

import kr.co.dralero.valrazo.data.user.UserRepositoryImpl;

import search.SearchRepository;

public abstract class SRCHIngredientInsertFragmentInjection {

  public static void injectEventIntentFactory(SRCHIngredientInsertFragment fragment, EventIntentFactory eventIntentFactory) {
    fragment.eventIntentFactory = eventIntentFactory;
  }

  public static void injectListPairIntentFactory(SRCHIngredientInsertFragment fragment, ListPairIntentFactory listPairIntentFactory) {
    fragment.listPairIntentFactory = listPairIntentFactory;
  }

  public static void injectSettingsIntentFactory(SRCHIngredientInsertFragment fragment, SettingsIntentFactory settingsIntentFactory) {
    fragment.settingsIntentFactory = settingsIntentFactory;
  }

  public static void injectSearchRepository(SRCHIngredientInsertFragment fragment, SearchRepository searchRepository) {
    fragment.searchRepository = searchRepository;
  }

  /**
   * The parameter is the concrete UserRepositoryImpl type, so another implementation cannot be
   * passed here.
   */
  public static void injectUserRepository(SRCHIngredientInsertFragment fragment, UserRepositoryImpl userRepository) {
    fragment.userRepository = userRepository;
  }
}
