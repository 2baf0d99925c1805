/*
 * Static helper that stores a SurveyIntentFactory in an EmailSignUpFragment's surveyIntentFactory
 * field, unchecked.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

import app.navigation.SurveyIntentFactory;

public abstract class EmailSignUpFragmentMembers {
  public static void injectNavigation(EmailSignUpFragment instance, SurveyIntentFactory navigation) {
    instance.surveyIntentFactory = navigation;
  }
}
