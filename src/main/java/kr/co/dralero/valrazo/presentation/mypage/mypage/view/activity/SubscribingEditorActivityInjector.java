package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * Hilt_SubscribingEditorActivity casts the result of q() to this, so the object q() returns must
 * implement it.
 */
public interface SubscribingEditorActivityInjector {
    void injectSubscribingEditorActivity(SubscribingEditorActivity subscribingEditorActivity);
}
