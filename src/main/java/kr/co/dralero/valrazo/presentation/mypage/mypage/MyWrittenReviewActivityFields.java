/*
 * Static setters that assign, unchanged, a LaunchIntentFactory and two URL strings to fields of a
 * given MyWrittenReviewActivity; each call overwrites the previous value.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import app.navigation.LaunchIntentFactory;

public abstract class MyWrittenReviewActivityFields {

  public static void setCreateValraZoSimpleWebActivityIntent(MyWrittenReviewActivity myWrittenReviewActivity,
      LaunchIntentFactory launchIntentFactory) {
    myWrittenReviewActivity.createValraZoSimpleWebActivityIntent = launchIntentFactory;
  }

  public static void setReviewGuideUrl(MyWrittenReviewActivity myWrittenReviewActivity,
      String reviewGuideUrl) {
    myWrittenReviewActivity.reviewGuideUrl = reviewGuideUrl;
  }

  /**
   * Kept apart from reviewGuideUrl; the two strings go to distinct fields.
   */
  public static void setWebViewUrl(MyWrittenReviewActivity myWrittenReviewActivity, String webViewUrl) {
    myWrittenReviewActivity.webViewUrl = webViewUrl;
  }
}
