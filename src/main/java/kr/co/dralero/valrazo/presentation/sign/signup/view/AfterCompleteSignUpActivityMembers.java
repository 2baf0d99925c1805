/*
 * Static helpers that assign injected intent factories to fields of an
 * AfterCompleteSignUpActivity. Each method stores its one argument in one field without checking
 * it.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

import app.navigation.ContextIntentFactoryE;
import app.navigation.MainTabIntentFactory;
import app.navigation.WishIntentFactory;

public abstract class AfterCompleteSignUpActivityMembers {
  /**
   * Stores the WishIntentFactory in createStarterMissionHomeWebIntent, and a null argument is kept
   * as is.
   */
  public static void injectAnalytics(AfterCompleteSignUpActivity instance, WishIntentFactory analytics) {
    instance.createStarterMissionHomeWebIntent = analytics;
  }

  public static void injectUserRepository(AfterCompleteSignUpActivity instance,
      ContextIntentFactoryE userRepository) {
    instance.createUserOptionSelectIntent = userRepository;
  }

  public static void injectApiService(AfterCompleteSignUpActivity instance,
      MainTabIntentFactory apiService) {
    instance.mainIntent = apiService;
  }
}
