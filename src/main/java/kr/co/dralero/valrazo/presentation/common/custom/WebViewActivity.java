package kr.co.dralero.valrazo.presentation.common.custom;

import android.webkit.WebView;

import java.lang.reflect.Method;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * webview 를 사용하는 activity 에 대해서 공통으로 처리해야 하는 것들을 모은 추상 클래스
 * onPause, onResume 등의 처리
 */
public abstract class WebViewActivity extends BaseActivity {
  public abstract WebView webView();
  /**
   * WebView 클래스의 특정 메서드를 invoke 합니다.
   *
   * @param webView Target WebView
   * @param methodName 메서드 이름, "onPause" 처럼 전달
   */
  public final void invokeWebViewMethod(WebView webView, String methodName) {
    try {
      // Finds only public methods without parameters; any lookup or invocation failure is caught
      // below and not rethrown.
      Method method = WebView.class.getMethod(methodName);
      method.invoke(webView);
    } catch (Exception ex) {
      logging.AppLogger.e(ex);
    }
  }

  @Override
  public void onPause() {
      // Pauses the WebView before the activity's own pause handling; onResume runs in the reverse
      // order, after super.onResume.
      invokeWebViewMethod(webView(), "onPause");
      super.onPause();
  }

  @Override
  public void onResume() {
      super.onResume();
      webView().onResume();
      invokeWebViewMethod(webView(), "onResume");
  }
}
