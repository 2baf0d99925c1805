/*
 * Assigns the passed PointIntentFactory to the pointIntentFactory field of a given
 * QuestionActivity.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import app.navigation.PointIntentFactory;

public abstract class QuestionActivityFields {

  public static void setPointIntentFactory(QuestionActivity questionActivity,
      PointIntentFactory pointIntentFactory) {
    questionActivity.pointIntentFactory = pointIntentFactory;
  }
}
