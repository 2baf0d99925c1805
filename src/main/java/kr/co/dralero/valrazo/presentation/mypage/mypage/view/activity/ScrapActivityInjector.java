package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * Hilt_ScrapActivity casts the result of generatedComponent() to this, so the object
 * generatedComponent() returns must implement it.
 */
public interface ScrapActivityInjector {
    void injectScrapActivity(ScrapActivity scrapActivity);
}
