/*
 * Static helpers that assign injected collaborators to fields of a SignUpActivity, one field per
 * method. Each stores its argument as given, so a null is kept, and because every method writes a
 * distinct field, the order of calls does not matter.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.LaunchIntentFactory;
import app.navigation.MainTabIntentFactory;
import app.navigation.TermsIntentFactory;
import cr.SignInManager;

public abstract class SignUpActivityMembers {
  public static void injectSessionStore(SignUpActivity instance, TermsIntentFactory sessionStore) {
    instance.termsIntentFactory = sessionStore;
  }

  public static void injectConfigProvider(SignUpActivity instance,
      LaunchIntentFactory configProvider) {
    instance.launchIntentFactory = configProvider;
  }

  public static void injectDeepLinkNavigator(SignUpActivity instance,
      InternalLinkManager deepLinkNavigator) {
    instance.internalLinkManager = deepLinkNavigator;
  }

  /**
   * Writes mainIntent, a MainTabIntentFactory, which is the same field and type that
   * AfterCompleteSignUpActivityMembers sets on its activity.
   */
  public static void injectApiService(SignUpActivity instance, MainTabIntentFactory apiService) {
    instance.mainIntent = apiService;
  }

  public static void injectBrazeManager(SignUpActivity instance, BrazeTracker brazeManager) {
    instance.brazeTracker = brazeManager;
  }

  public static void injectPreferenceStore(SignUpActivity instance,
      SignInManager preferenceStore) {
    instance.signInManager = preferenceStore;
  }

  /**
   * Stores the sign-up source, the only String field set by these helpers.
   */
  public static void injectSignUpSource(SignUpActivity instance, String signUpSource) {
    instance.signUpSource = signUpSource;
  }
}
